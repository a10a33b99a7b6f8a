package lorsanix.hiitmusic.presentation.rutinas.compartidas;

/**
 * Contract used to inject dependencies into ComunidadFragment.
 */
public interface ComunidadFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given fragment instance.
   */
  void injectComunidadFragment(ComunidadFragment comunidadFragment);
}
