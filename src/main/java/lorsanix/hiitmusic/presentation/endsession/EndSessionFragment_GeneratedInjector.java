/*
 * Interface through which the end-session fragment receives its dependencies.
 */
package lorsanix.hiitmusic.presentation.endsession;

public interface EndSessionFragment_GeneratedInjector {
  void injectEndSessionFragment(EndSessionFragment endSessionFragment);
}
