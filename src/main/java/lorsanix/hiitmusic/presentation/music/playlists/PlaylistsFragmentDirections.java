/*
 * Supplies the navigation actions available from the playlists screen as NavDirections objects
 * that a NavController can follow.
 */
package lorsanix.hiitmusic.presentation.music.playlists;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MusicaGraphDirections;
import lorsanix.hiitmusic.R;

public class PlaylistsFragmentDirections {
  private PlaylistsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPlaylistListFragmentToPlaylistSelectedLocalFragment() {
    // Carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_playlistListFragment_to_PlaylistSelectedLocalFragment);
  }

  @NonNull
  public static MusicaGraphDirections.ActionGlobalPlaylistListFragment actionGlobalPlaylistListFragment() {
    return MusicaGraphDirections.actionGlobalPlaylistListFragment();
  }
}
