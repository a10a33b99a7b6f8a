/*
 * Declares the one hook that injects dependencies into a given HistorialFragment.
 */
package lorsanix.hiitmusic.presentation.menu.historial;

public interface HistorialFragment_GeneratedInjector {
  void injectHistorialFragment(HistorialFragment historialFragment);
}
