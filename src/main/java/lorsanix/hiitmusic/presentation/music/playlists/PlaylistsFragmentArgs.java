/*
 * Holds the single boolean navigation argument playlistError for the playlists screen in a
 * key-value map. It converts that value to and from a Bundle and a SavedStateHandle. fromBundle
 * and fromSavedStateHandle read the key and store false when it is absent, and toBundle and
 * toSavedStateHandle write it back under the same key, so a round trip keeps the value. The
 * Builder fills its own map, and build copies that map into a new instance. equals, hashCode and
 * toString all read the value through getPlaylistError.
 */
package lorsanix.hiitmusic.presentation.music.playlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlaylistsFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by the argument name "playlistError". Both factory methods always put the
   * key, but an instance built from an empty Builder has none.
   */
  private final HashMap arguments = new HashMap();

  private PlaylistsFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder changes do not reach an instance that is already built.
   */
  private PlaylistsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PlaylistsFragmentArgs fromBundle(Bundle bundle) {
    PlaylistsFragmentArgs __result = new PlaylistsFragmentArgs();
    // Sets the class loader before any read, so values unparcel with this app's classes.
    bundle.setClassLoader(PlaylistsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("playlistError")) {
      boolean playlistError;
      playlistError = bundle.getBoolean("playlistError");
      __result.arguments.put("playlistError", playlistError);
    } else {
      // An absent key defaults to false, so fromBundle(new Bundle()) yields playlistError=false.
      __result.arguments.put("playlistError", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PlaylistsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PlaylistsFragmentArgs __result = new PlaylistsFragmentArgs();
    if (savedStateHandle.contains("playlistError")) {
      boolean playlistError;
      playlistError = savedStateHandle.get("playlistError");
      __result.arguments.put("playlistError", playlistError);
    } else {
      // Uses the same default as fromBundle, so both sources agree when the key is missing.
      __result.arguments.put("playlistError", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getPlaylistError() {
    // Unboxes the stored Boolean, so the key must be present. It is present after either factory
    // method, or after setPlaylistError on the Builder.
    return (boolean) arguments.get("playlistError");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("playlistError")) {
      boolean playlistError = (boolean) arguments.get("playlistError");
      __result.putBoolean("playlistError", playlistError);
    } else {
      // Writes false when the key is missing, so the bundle always carries the argument.
      __result.putBoolean("playlistError", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("playlistError")) {
      boolean playlistError = (boolean) arguments.get("playlistError");
      __result.set("playlistError", playlistError);
    } else {
      __result.set("playlistError", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlaylistsFragmentArgs that = (PlaylistsFragmentArgs) object;
    // Instances differ if only one of them holds the key; this is checked before the values are
    // compared.
    if (arguments.containsKey("playlistError") != that.arguments.containsKey("playlistError")) {
      return false;
    }
    if (getPlaylistError() != that.getPlaylistError()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in 1 for true or 0 for false, giving 32 for true and 31 for false,
    // which matches equals on the value.
    result = 31 * result + (getPlaylistError() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaylistsFragmentArgs{"
        + "playlistError=" + getPlaylistError()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's map, so a caller can change one value and build
     * a new instance.
     */
    public Builder(PlaylistsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public PlaylistsFragmentArgs build() {
      PlaylistsFragmentArgs result = new PlaylistsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPlaylistError(boolean playlistError) {
      this.arguments.put("playlistError", playlistError);
      return this;
    }

    /**
     * Reads the value being built. setPlaylistError must have been called, or the copied instance
     * must hold the key.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getPlaylistError() {
      return (boolean) arguments.get("playlistError");
    }
  }
}
