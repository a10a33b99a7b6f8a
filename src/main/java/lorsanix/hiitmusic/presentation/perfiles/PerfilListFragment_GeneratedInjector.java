package lorsanix.hiitmusic.presentation.perfiles;

/**
 * Contract used to inject dependencies into PerfilListFragment; the fragment must be set up for
 * injection before it uses them.
 */
public interface PerfilListFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given fragment instance.
   */
  void injectPerfilListFragment(PerfilListFragment perfilListFragment);
}
