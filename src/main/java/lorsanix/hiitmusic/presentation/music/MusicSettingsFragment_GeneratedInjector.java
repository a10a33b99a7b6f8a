package lorsanix.hiitmusic.presentation.music;

/**
 * Declares the one hook that injects dependencies into a given MusicSettingsFragment.
 */
public interface MusicSettingsFragment_GeneratedInjector {
  void injectMusicSettingsFragment(MusicSettingsFragment musicSettingsFragment);
}
