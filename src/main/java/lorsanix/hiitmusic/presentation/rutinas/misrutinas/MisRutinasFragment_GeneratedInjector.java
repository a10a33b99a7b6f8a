/*
 * Declares the single hook that fills a MisRutinasFragment's injected dependencies.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas;

public interface MisRutinasFragment_GeneratedInjector {
  void injectMisRutinasFragment(MisRutinasFragment misRutinasFragment);
}
