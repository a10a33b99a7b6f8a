/*
 * Builds the music graph's single direction: a global action to the playlist list that carries an
 * optional playlistError flag. The flag stays out of the private map until the chaining setter
 * stores it, and getArguments writes it to the Bundle either way, as false when unset. Equality,
 * hashing and toString read the flag through its getter and add the fixed action id.
 */
package lorsanix.hiitmusic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MusicaGraphDirections {
  private MusicaGraphDirections() {
  }

  @NonNull
  public static ActionGlobalPlaylistListFragment actionGlobalPlaylistListFragment() {
    return new ActionGlobalPlaylistListFragment();
  }

  public static class ActionGlobalPlaylistListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so an instance from the factory has no flag until setPlaylistError is
     * called.
     */
    private ActionGlobalPlaylistListFragment() {
    }

    @NonNull
    public ActionGlobalPlaylistListFragment setPlaylistError(boolean playlistError) {
      // Stored as a boxed Boolean, which the unboxing casts below rely on.
      this.arguments.put("playlistError", playlistError);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes false when the flag is absent, so the destination always gets the key.
      if (arguments.containsKey("playlistError")) {
        boolean playlistError = (boolean) arguments.get("playlistError");
        __result.putBoolean("playlistError", playlistError);
      } else {
        __result.putBoolean("playlistError", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getPlaylistError() {
      // Falls back to false, the argument's default, when playlistError was never set.
      if (!arguments.containsKey("playlistError")) {
        return false;
      }
      return (boolean) arguments.get("playlistError");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPlaylistListFragment that = (ActionGlobalPlaylistListFragment) object;
      // Presence counts here but not in hashCode. An instance given setPlaylistError(false) and
      // one never set both read false, yet they compare unequal while hashing the same.
      if (arguments.containsKey("playlistError") != that.arguments.containsKey("playlistError")) {
        return false;
      }
      if (getPlaylistError() != that.getPlaylistError()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPlaylistError() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPlaylistListFragment(actionId=" + getActionId() + "){"
          + "playlistError=" + getPlaylistError()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_playlistListFragment;
    }
  }
}
