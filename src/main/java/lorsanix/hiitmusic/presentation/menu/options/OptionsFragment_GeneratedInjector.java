package lorsanix.hiitmusic.presentation.menu.options;

/**
 * Declares the one hook that injects dependencies into a given OptionsFragment.
 */
public interface OptionsFragment_GeneratedInjector {
  void injectOptionsFragment(OptionsFragment optionsFragment);
}
