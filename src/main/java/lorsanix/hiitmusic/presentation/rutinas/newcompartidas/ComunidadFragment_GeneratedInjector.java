/*
 * Declares the entry point that the fragment-scoped Hilt component, installed in
 * FragmentComponent, uses to fill the injected fields of a ComunidadFragment.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComunidadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComunidadFragment_GeneratedInjector {
  void injectComunidadFragment(ComunidadFragment comunidadFragment);
}
