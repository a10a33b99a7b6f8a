/*
 * Supplies the ViewModel key string from KeyModule.provide as a Dagger Factory. create returns one
 * shared instance.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComentariosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComentariosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null.
    return Preconditions.checkNotNullFromProvides(ComentariosViewModel_HiltModules.KeyModule.provide());
  }

  // The holder creates the single shared instance on first use of create.
  private static final class InstanceHolder {
    private static final ComentariosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComentariosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
