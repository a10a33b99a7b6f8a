/*
 * Holds the two required navigation arguments of the profile list destination, idPerfil and
 * followingOFollower, both non-null Strings. fromBundle and fromSavedStateHandle read idPerfil
 * first and followingOFollower second, throwing IllegalArgumentException on a missing key or a
 * null value. So a source lacking both keys reports only idPerfil. The values live in an untyped
 * map used by the getters, by toBundle and toSavedStateHandle, and by equals, hashCode and
 * toString. The Builder applies the same null checks, keeps its own map, and build copies that map
 * into a new instance.
 */
package lorsanix.hiitmusic.presentation.perfiles;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PerfilListFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Every path stores only Strings here, and the getters rely on
   * that when they cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from the two factory methods or Builder.build.
   */
  private PerfilListFragmentArgs() {
  }

  /**
   * Copies the entries, so a Builder reused after build does not change this instance.
   */
  private PerfilListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PerfilListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PerfilListFragmentArgs __result = new PerfilListFragmentArgs();
    // The class loader is set first, so the Bundle unparcels its values with this app's classes.
    bundle.setClassLoader(PerfilListFragmentArgs.class.getClassLoader());
    // Example: a Bundle with idPerfil="u1" and followingOFollower="x" makes the getters return
    // "u1" and "x". Remove followingOFollower and the second branch throws the "missing" message
    // after idPerfil has been read.
    if (bundle.containsKey("idPerfil")) {
      String idPerfil;
      idPerfil = bundle.getString("idPerfil");
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idPerfil", idPerfil);
    } else {
      throw new IllegalArgumentException("Required argument \"idPerfil\" is missing and does not have an android:defaultValue");
    }
    // Reached only once idPerfil has passed both of its checks.
    if (bundle.containsKey("followingOFollower")) {
      String followingOFollower;
      followingOFollower = bundle.getString("followingOFollower");
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("followingOFollower", followingOFollower);
    } else {
      throw new IllegalArgumentException("Required argument \"followingOFollower\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PerfilListFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PerfilListFragmentArgs __result = new PerfilListFragmentArgs();
    // Same order and checks as fromBundle, reading values straight from the handle without a class
    // loader step.
    if (savedStateHandle.contains("idPerfil")) {
      String idPerfil;
      idPerfil = savedStateHandle.get("idPerfil");
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idPerfil", idPerfil);
    } else {
      throw new IllegalArgumentException("Required argument \"idPerfil\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("followingOFollower")) {
      String followingOFollower;
      followingOFollower = savedStateHandle.get("followingOFollower");
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("followingOFollower", followingOFollower);
    } else {
      throw new IllegalArgumentException("Required argument \"followingOFollower\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getIdPerfil() {
    return (String) arguments.get("idPerfil");
  }

  @NonNull
  public String getFollowingOFollower() {
    return (String) arguments.get("followingOFollower");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each construction path stores both keys or throws, so both checks pass and the Bundle always
    // gets two entries.
    if (arguments.containsKey("idPerfil")) {
      String idPerfil = (String) arguments.get("idPerfil");
      __result.putString("idPerfil", idPerfil);
    }
    if (arguments.containsKey("followingOFollower")) {
      String followingOFollower = (String) arguments.get("followingOFollower");
      __result.putString("followingOFollower", followingOFollower);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Builds a new handle on each call, so later changes to that handle do not reach this object.
    if (arguments.containsKey("idPerfil")) {
      String idPerfil = (String) arguments.get("idPerfil");
      __result.set("idPerfil", idPerfil);
    }
    if (arguments.containsKey("followingOFollower")) {
      String followingOFollower = (String) arguments.get("followingOFollower");
      __result.set("followingOFollower", followingOFollower);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PerfilListFragmentArgs that = (PerfilListFragmentArgs) object;
    // Compares presence and then value for each argument, idPerfil first. There is no action id
    // here, so the two arguments alone decide equality.
    if (arguments.containsKey("idPerfil") != that.arguments.containsKey("idPerfil")) {
      return false;
    }
    if (getIdPerfil() != null ? !getIdPerfil().equals(that.getIdPerfil()) : that.getIdPerfil() != null) {
      return false;
    }
    if (arguments.containsKey("followingOFollower") != that.arguments.containsKey("followingOFollower")) {
      return false;
    }
    if (getFollowingOFollower() != null ? !getFollowingOFollower().equals(that.getFollowingOFollower()) : that.getFollowingOFollower() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: "a" (97) and "b" (98) give 31*1+97 = 128, then 31*128+98 = 4066.
    int result = 1;
    result = 31 * result + (getIdPerfil() != null ? getIdPerfil().hashCode() : 0);
    result = 31 * result + (getFollowingOFollower() != null ? getFollowingOFollower().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PerfilListFragmentArgs{"
        + "idPerfil=" + getIdPerfil()
        + ", followingOFollower=" + getFollowingOFollower()
        + "}";
  }

  /**
   * Mutable builder. Its setters reject null and return this, so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so a caller can change one argument and keep the other.
     */
    public Builder(PerfilListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * idPerfil is validated before followingOFollower, so when both are null the exception names
     * idPerfil.
     */
    public Builder(@NonNull String idPerfil, @NonNull String followingOFollower) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("followingOFollower", followingOFollower);
    }

    @NonNull
    public PerfilListFragmentArgs build() {
      // Each build call takes a snapshot of the map. Setter calls after it affect only later
      // builds.
      PerfilListFragmentArgs result = new PerfilListFragmentArgs(arguments);
      return result;
    }

    /**
     * A null value throws before the map is touched, so the previous value stays in place.
     */
    @NonNull
    public Builder setIdPerfil(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      return this;
    }

    @NonNull
    public Builder setFollowingOFollower(@NonNull String followingOFollower) {
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("followingOFollower", followingOFollower);
      return this;
    }

    @NonNull
    public String getIdPerfil() {
      return (String) arguments.get("idPerfil");
    }

    @NonNull
    public String getFollowingOFollower() {
      return (String) arguments.get("followingOFollower");
    }
  }
}
