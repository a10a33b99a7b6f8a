/*
 * Carries the two navigation arguments for the music settings screen, a boolean Mode and a
 * non-null playlist id, in one map keyed by their argument names. Instances come only from
 * fromBundle, fromSavedStateHandle or Builder.build, and each of these fills both keys. toBundle
 * and toSavedStateHandle write the values back under the same names. Builder copies the map both
 * when it is created and when build runs, so later builder calls never change an instance that was
 * already built.
 */
package lorsanix.hiitmusic.presentation.music;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MusicSettingsFragmentArgs implements NavArgs {
  /**
   * This is a raw map from argument name to boxed value. The string keys must match the ones used
   * in every reader and writer below.
   */
  private final HashMap arguments = new HashMap();

  private MusicSettingsFragmentArgs() {
  }

  private MusicSettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MusicSettingsFragmentArgs fromBundle(Bundle bundle) {
    MusicSettingsFragmentArgs __result = new MusicSettingsFragmentArgs();
    // Sets the class loader before any read, so that values unparcel with this app's classes.
    bundle.setClassLoader(MusicSettingsFragmentArgs.class.getClassLoader());
    // Mode has no default, so a bundle without it is rejected rather than read as false.
    if (bundle.containsKey("Mode")) {
      boolean mode;
      mode = bundle.getBoolean("Mode");
      __result.arguments.put("Mode", mode);
    } else {
      throw new IllegalArgumentException("Required argument \"Mode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id_playlist")) {
      String idPlaylist;
      idPlaylist = bundle.getString("id_playlist");
      // A key that is present but holds null is rejected, since the id is declared non-null.
      if (idPlaylist == null) {
        throw new IllegalArgumentException("Argument \"id_playlist\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id_playlist", idPlaylist);
    } else {
      throw new IllegalArgumentException("Required argument \"id_playlist\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MusicSettingsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MusicSettingsFragmentArgs __result = new MusicSettingsFragmentArgs();
    if (savedStateHandle.contains("Mode")) {
      boolean mode;
      // The stored value is unboxed to boolean here, so a null under Mode throws
      // NullPointerException instead of the IllegalArgumentException below.
      mode = savedStateHandle.get("Mode");
      __result.arguments.put("Mode", mode);
    } else {
      throw new IllegalArgumentException("Required argument \"Mode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("id_playlist")) {
      String idPlaylist;
      idPlaylist = savedStateHandle.get("id_playlist");
      if (idPlaylist == null) {
        throw new IllegalArgumentException("Argument \"id_playlist\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id_playlist", idPlaylist);
    } else {
      throw new IllegalArgumentException("Required argument \"id_playlist\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getMode() {
    // Unboxing is safe here because every construction path stores Mode.
    return (boolean) arguments.get("Mode");
  }

  @SuppressWarnings("unchecked")
  public String getIdPlaylist() {
    return (String) arguments.get("id_playlist");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both checks always pass for these instances, because every construction path stores both
    // keys.
    if (arguments.containsKey("Mode")) {
      boolean mode = (boolean) arguments.get("Mode");
      __result.putBoolean("Mode", mode);
    }
    if (arguments.containsKey("id_playlist")) {
      String idPlaylist = (String) arguments.get("id_playlist");
      __result.putString("id_playlist", idPlaylist);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Mode")) {
      boolean mode = (boolean) arguments.get("Mode");
      __result.set("Mode", mode);
    }
    if (arguments.containsKey("id_playlist")) {
      String idPlaylist = (String) arguments.get("id_playlist");
      __result.set("id_playlist", idPlaylist);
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
    MusicSettingsFragmentArgs that = (MusicSettingsFragmentArgs) object;
    // Key presence is compared before the values, so an instance missing a key never equals one
    // that has it.
    if (arguments.containsKey("Mode") != that.arguments.containsKey("Mode")) {
      return false;
    }
    if (getMode() != that.getMode()) {
      return false;
    }
    if (arguments.containsKey("id_playlist") != that.arguments.containsKey("id_playlist")) {
      return false;
    }
    // Compares the playlist ids in a null-safe way.
    if (getIdPlaylist() != null ? !getIdPlaylist().equals(that.getIdPlaylist()) : that.getIdPlaylist() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For Mode true this step gives 31 * 1 + 1 = 32, and the next step yields 31 * 32 = 992 plus
    // the id's hash.
    result = 31 * result + (getMode() ? 1 : 0);
    result = 31 * result + (getIdPlaylist() != null ? getIdPlaylist().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MusicSettingsFragmentArgs{"
        + "Mode=" + getMode()
        + ", idPlaylist=" + getIdPlaylist()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map, so any change made through the builder leaves the original instance
     * untouched.
     */
    public Builder(MusicSettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean mode, String idPlaylist) {
      this.arguments.put("Mode", mode);
      // Mode is stored before the null check, but when the check throws no builder is returned.
      if (idPlaylist == null) {
        throw new IllegalArgumentException("Argument \"id_playlist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id_playlist", idPlaylist);
    }

    public MusicSettingsFragmentArgs build() {
      // The private constructor copies this map, so the builder can be changed and built again
      // without affecting earlier results.
      MusicSettingsFragmentArgs result = new MusicSettingsFragmentArgs(arguments);
      return result;
    }

    public MusicSettingsFragmentArgs.Builder setMode(boolean mode) {
      this.arguments.put("Mode", mode);
      return this;
    }

    public MusicSettingsFragmentArgs.Builder setIdPlaylist(String idPlaylist) {
      // Rejects null just as the constructor does, which keeps the non-null id rule for every
      // built instance.
      if (idPlaylist == null) {
        throw new IllegalArgumentException("Argument \"id_playlist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id_playlist", idPlaylist);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getMode() {
      return (boolean) arguments.get("Mode");
    }

    @SuppressWarnings("unchecked")
    public String getIdPlaylist() {
      return (String) arguments.get("id_playlist");
    }
  }
}
