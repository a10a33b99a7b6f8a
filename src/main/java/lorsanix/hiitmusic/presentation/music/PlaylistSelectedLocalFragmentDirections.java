/*
 * Builds the navigation actions that leave the selected playlist's song list, for use with
 * NavController.navigate. The settings action carries a Bundle with the mode and the playlist id.
 * The player action carries no arguments.
 */
package lorsanix.hiitmusic.presentation.music;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.R;

/**
 * Navigation out of the selected playlist's songs: to its music settings (mode and playlist id) and
 * to the song trim player.
 */
public class PlaylistSelectedLocalFragmentDirections {
  /**
   * Only the static factories below are used; the class is never instantiated.
   */
  private PlaylistSelectedLocalFragmentDirections() {
  }

  @NonNull
  public static ActionListaMusicaFragmentToMusicSettings actionListaMusicaFragmentToMusicSettings(
      boolean Mode, @NonNull String idPlaylist) {
    return new ActionListaMusicaFragmentToMusicSettings(Mode, idPlaylist);
  }

  @NonNull
  public static NavDirections actionPlaylistSelectedLocalFragmentToMp3playerBottomDialogFragment() {
    // Only the action id is passed; the trim player receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_PlaylistSelectedLocalFragment_to_mp3playerBottomDialogFragment);
  }

  public static class ActionListaMusicaFragmentToMusicSettings implements NavDirections {
    private final Bundle arguments = new Bundle();

    private ActionListaMusicaFragmentToMusicSettings(boolean Mode, @NonNull String idPlaylist) {
      // Java callers can ignore @NonNull, so a null id is refused here instead of reaching the
      // settings screen.
      if (idPlaylist == null) {
        throw new IllegalArgumentException("Argument \"id_playlist\" is marked as non-null but was passed a null value.");
      }
      // The keys "Mode" and "id_playlist" must match the names the settings screen reads its
      // arguments by.
      arguments.putBoolean("Mode", Mode);
      arguments.putString("id_playlist", idPlaylist);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      return arguments;
    }

    @Override
    public int getActionId() {
      // The NavController resolves this action id in the graph to reach the settings screen.
      return R.id.action_listaMusicaFragment_to_musicSettings;
    }
  }
}
