/*
 * Declares one method that takes a PerfilDetailsFragment and injects its dependencies.
 */
package lorsanix.hiitmusic.presentation.perfiles;

public interface PerfilDetailsFragment_GeneratedInjector {
  void injectPerfilDetailsFragment(PerfilDetailsFragment perfilDetailsFragment);
}
