/*
 * Declares the single hook that fills a ListaRutinasFragment's injected dependencies.
 */
package lorsanix.hiitmusic.presentation.rutinas.listarutinas;

public interface ListaRutinasFragment_GeneratedInjector {
  void injectListaRutinasFragment(ListaRutinasFragment listaRutinasFragment);
}
