/*
 * Holds the single required navigation argument idPerfil, a non-null String, and converts it to
 * and from a Bundle or a SavedStateHandle. Both factory methods read the key and throw
 * IllegalArgumentException if it is missing or its value is null. Otherwise they store the value
 * in an untyped map, which backs the getter, the two converters, equals, hashCode and toString.
 * The Builder keeps its own map and copies it into a new instance on build, so Builder changes
 * made later do not reach instances already built.
 */
package lorsanix.hiitmusic.presentation.perfiles;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PerfilDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every path stores only a String under idPerfil, and the
   * getters rely on that when they cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle, fromSavedStateHandle or Builder.build.
   */
  private PerfilDetailsFragmentArgs() {
  }

  /**
   * Copies the entries, so the new instance does not share the Builder's map.
   */
  private PerfilDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PerfilDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PerfilDetailsFragmentArgs __result = new PerfilDetailsFragmentArgs();
    // The class loader is set before any read, so the Bundle unparcels its values with this app's
    // classes.
    bundle.setClassLoader(PerfilDetailsFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null both throw, each with its own message. For example, a
    // Bundle holding only idPerfil="abc" gives getIdPerfil() == "abc".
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
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PerfilDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PerfilDetailsFragmentArgs __result = new PerfilDetailsFragmentArgs();
    // Applies the same presence and null checks as fromBundle, reading the value from the handle
    // without setting a class loader.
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
    return __result;
  }

  @NonNull
  public String getIdPerfil() {
    return (String) arguments.get("idPerfil");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path either stores idPerfil or throws, so this check always passes and
    // the Bundle always holds that one entry.
    if (arguments.containsKey("idPerfil")) {
      String idPerfil = (String) arguments.get("idPerfil");
      __result.putString("idPerfil", idPerfil);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("idPerfil")) {
      String idPerfil = (String) arguments.get("idPerfil");
      __result.set("idPerfil", idPerfil);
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
    PerfilDetailsFragmentArgs that = (PerfilDetailsFragmentArgs) object;
    // Compares key presence first, then the values with null-tolerant equality, so two instances
    // holding equal idPerfil strings are equal.
    if (arguments.containsKey("idPerfil") != that.arguments.containsKey("idPerfil")) {
      return false;
    }
    if (getIdPerfil() != null ? !getIdPerfil().equals(that.getIdPerfil()) : that.getIdPerfil() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the value with the multiplier 31. For idPerfil "a" (hash 97), the
    // result is 31*1+97 = 128, so equal args give equal hashes.
    result = 31 * result + (getIdPerfil() != null ? getIdPerfil().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PerfilDetailsFragmentArgs{"
        + "idPerfil=" + getIdPerfil()
        + "}";
  }

  /**
   * Mutable builder. The setter rejects null and returns this, so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits made through this Builder leave the original unchanged.
     */
    public Builder(PerfilDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
    }

    @NonNull
    public PerfilDetailsFragmentArgs build() {
      // Can be called more than once. Each call snapshots the current map into a new instance.
      PerfilDetailsFragmentArgs result = new PerfilDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdPerfil(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      return this;
    }

    @NonNull
    public String getIdPerfil() {
      return (String) arguments.get("idPerfil");
    }
  }
}
