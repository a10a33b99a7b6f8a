/*
 * Declares the method Hilt calls to inject dependencies into a ComentariosFragment.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

public interface ComentariosFragment_GeneratedInjector {
  void injectComentariosFragment(ComentariosFragment comentariosFragment);
}
