/*
 * Gives the music settings screen the graph-wide action to the playlist list by delegating to
 * MusicaGraphDirections.
 */
package lorsanix.hiitmusic.presentation.music;

import lorsanix.hiitmusic.MusicaGraphDirections;

public class MusicSettingsFragmentDirections {
  private MusicSettingsFragmentDirections() {
  }

  public static MusicaGraphDirections.ActionGlobalPlaylistListFragment actionGlobalPlaylistListFragment(
      ) {
    return MusicaGraphDirections.actionGlobalPlaylistListFragment();
  }
}
