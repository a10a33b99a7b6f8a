/*
 * Carries the same five keys, with the same presence and non-null rules, as
 * EndSessionFragmentArgs, and moves them between a map, a Bundle and a SavedStateHandle for its
 * navigation destination. Every instance is produced by fromBundle, fromSavedStateHandle or
 * Builder.build, and each of these rejects a missing key or a null string with
 * IllegalArgumentException. Callers read values through the typed getters, and toBundle or
 * toSavedStateHandle re-serialize them under identical key names. Value-based equals and hashCode
 * let two argument sets with the same contents compare equal.
 */
package lorsanix.hiitmusic.presentation.newcrono;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CronoFragmentNewArgs implements NavArgs {
  /**
   * Each argument name maps to its value: a String for four keys and a boxed Integer for
   * tiempoTotal. The raw HashMap is the reason for the unchecked-warning suppressions.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only inside fromBundle and fromSavedStateHandle, which populate all five keys before
   * handing the object out.
   */
  private CronoFragmentNewArgs() {
  }

  /**
   * Called from Builder.build. putAll gives this instance its own entries, so the builder can keep
   * changing without affecting it.
   */
  @SuppressWarnings("unchecked")
  private CronoFragmentNewArgs(HashMap argumentMap) {
    this.arguments.putAll(argumentMap);
  }

  /**
   * Walks the keys in order and stops with IllegalArgumentException at the first missing key or
   * null string. A failed read leaves no partly filled object behind.
   */
  @SuppressWarnings("unchecked")
  public static CronoFragmentNewArgs fromBundle(Bundle bundle) {
    CronoFragmentNewArgs __result = new CronoFragmentNewArgs();
    // Sets the loader the bundle uses when it unparcels classes, before the first value is read.
    bundle.setClassLoader(CronoFragmentNewArgs.class.getClassLoader());
    if (bundle.containsKey("eventoId")) {
      String eventoId;
      eventoId = bundle.getString("eventoId");
      if (eventoId == null) {
        throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventoId", eventoId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventoId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tiempoTotal")) {
      int tiempoTotal;
      // Presence was already confirmed. A value of the wrong type comes back from Bundle.getInt as
      // 0, not as an error.
      tiempoTotal = bundle.getInt("tiempoTotal");
      __result.arguments.put("tiempoTotal", tiempoTotal);
    } else {
      throw new IllegalArgumentException("Required argument \"tiempoTotal\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nombreEnLog")) {
      String nombreEnLog;
      nombreEnLog = bundle.getString("nombreEnLog");
      if (nombreEnLog == null) {
        throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nombreEnLog", nombreEnLog);
    } else {
      throw new IllegalArgumentException("Required argument \"nombreEnLog\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nombreEvento")) {
      String nombreEvento;
      nombreEvento = bundle.getString("nombreEvento");
      if (nombreEvento == null) {
        throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nombreEvento", nombreEvento);
    } else {
      throw new IllegalArgumentException("Required argument \"nombreEvento\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("colorEvento")) {
      String colorEvento;
      colorEvento = bundle.getString("colorEvento");
      if (colorEvento == null) {
        throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("colorEvento", colorEvento);
    } else {
      throw new IllegalArgumentException("Required argument \"colorEvento\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Uses the same checks and key order as fromBundle, with a SavedStateHandle as the source.
   * Annotated for API level 23 (M) and up.
   */
  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public static CronoFragmentNewArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CronoFragmentNewArgs __result = new CronoFragmentNewArgs();
    if (savedStateHandle.contains("eventoId")) {
      String eventoId;
      eventoId = savedStateHandle.get("eventoId");
      if (eventoId == null) {
        throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventoId", eventoId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventoId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tiempoTotal")) {
      int tiempoTotal;
      // The int assignment unboxes whatever the handle holds. A null entry raises
      // NullPointerException and a non-Integer raises ClassCastException, not
      // IllegalArgumentException.
      tiempoTotal = savedStateHandle.get("tiempoTotal");
      __result.arguments.put("tiempoTotal", tiempoTotal);
    } else {
      throw new IllegalArgumentException("Required argument \"tiempoTotal\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("nombreEnLog")) {
      String nombreEnLog;
      nombreEnLog = savedStateHandle.get("nombreEnLog");
      if (nombreEnLog == null) {
        throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nombreEnLog", nombreEnLog);
    } else {
      throw new IllegalArgumentException("Required argument \"nombreEnLog\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("nombreEvento")) {
      String nombreEvento;
      nombreEvento = savedStateHandle.get("nombreEvento");
      if (nombreEvento == null) {
        throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nombreEvento", nombreEvento);
    } else {
      throw new IllegalArgumentException("Required argument \"nombreEvento\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("colorEvento")) {
      String colorEvento;
      colorEvento = savedStateHandle.get("colorEvento");
      if (colorEvento == null) {
        throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("colorEvento", colorEvento);
    } else {
      throw new IllegalArgumentException("Required argument \"colorEvento\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Null is possible only when the key is missing, which cannot happen through the shown ways of
   * creating an instance.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getEventoId() {
    return (String) arguments.get("eventoId");
  }

  /**
   * Unboxing here depends on tiempoTotal being in the map, which every creation path guarantees.
   */
  @SuppressWarnings("unchecked")
  public int getTiempoTotal() {
    return (int) arguments.get("tiempoTotal");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNombreEnLog() {
    return (String) arguments.get("nombreEnLog");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNombreEvento() {
    return (String) arguments.get("nombreEvento");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getColorEvento() {
    return (String) arguments.get("colorEvento");
  }

  /**
   * Copies each stored key into a new Bundle under the name and type fromBundle reads, so the two
   * methods round-trip to an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("eventoId")) {
      String eventoId = (String) arguments.get("eventoId");
      __result.putString("eventoId", eventoId);
    }
    if (arguments.containsKey("tiempoTotal")) {
      int tiempoTotal = (int) arguments.get("tiempoTotal");
      __result.putInt("tiempoTotal", tiempoTotal);
    }
    if (arguments.containsKey("nombreEnLog")) {
      String nombreEnLog = (String) arguments.get("nombreEnLog");
      __result.putString("nombreEnLog", nombreEnLog);
    }
    if (arguments.containsKey("nombreEvento")) {
      String nombreEvento = (String) arguments.get("nombreEvento");
      __result.putString("nombreEvento", nombreEvento);
    }
    if (arguments.containsKey("colorEvento")) {
      String colorEvento = (String) arguments.get("colorEvento");
      __result.putString("colorEvento", colorEvento);
    }
    return __result;
  }

  /**
   * Same output as toBundle but into a SavedStateHandle, readable again by fromSavedStateHandle.
   * Needs API level 23.
   */
  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("eventoId")) {
      String eventoId = (String) arguments.get("eventoId");
      __result.set("eventoId", eventoId);
    }
    if (arguments.containsKey("tiempoTotal")) {
      int tiempoTotal = (int) arguments.get("tiempoTotal");
      __result.set("tiempoTotal", tiempoTotal);
    }
    if (arguments.containsKey("nombreEnLog")) {
      String nombreEnLog = (String) arguments.get("nombreEnLog");
      __result.set("nombreEnLog", nombreEnLog);
    }
    if (arguments.containsKey("nombreEvento")) {
      String nombreEvento = (String) arguments.get("nombreEvento");
      __result.set("nombreEvento", nombreEvento);
    }
    if (arguments.containsKey("colorEvento")) {
      String colorEvento = (String) arguments.get("colorEvento");
      __result.set("colorEvento", colorEvento);
    }
    return __result;
  }

  /**
   * For each argument, checks first whether both sides hold the key and then whether the values
   * match, exiting at the first mismatch. Null strings on both sides count as equal.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CronoFragmentNewArgs that = (CronoFragmentNewArgs) object;
    if (arguments.containsKey("eventoId") != that.arguments.containsKey("eventoId")) {
      return false;
    }
    if (getEventoId() != null ? !getEventoId().equals(that.getEventoId()) : that.getEventoId() != null) {
      return false;
    }
    if (arguments.containsKey("tiempoTotal") != that.arguments.containsKey("tiempoTotal")) {
      return false;
    }
    // Both sides are unboxed and compared as ints.
    if (getTiempoTotal() != that.getTiempoTotal()) {
      return false;
    }
    if (arguments.containsKey("nombreEnLog") != that.arguments.containsKey("nombreEnLog")) {
      return false;
    }
    if (getNombreEnLog() != null ? !getNombreEnLog().equals(that.getNombreEnLog()) : that.getNombreEnLog() != null) {
      return false;
    }
    if (arguments.containsKey("nombreEvento") != that.arguments.containsKey("nombreEvento")) {
      return false;
    }
    if (getNombreEvento() != null ? !getNombreEvento().equals(that.getNombreEvento()) : that.getNombreEvento() != null) {
      return false;
    }
    if (arguments.containsKey("colorEvento") != that.arguments.containsKey("colorEvento")) {
      return false;
    }
    if (getColorEvento() != null ? !getColorEvento().equals(that.getColorEvento()) : that.getColorEvento() != null) {
      return false;
    }
    return true;
  }

  /**
   * Starts at 1 and, for each value in order, multiplies by 31 and adds that value's hash (0 for
   * null, the int itself for tiempoTotal). Example: eventoId "a" (hash 97), then tiempoTotal 5
   * gives 31 × 1 + 97 = 128, then 31 × 128 + 5 = 3973, and the remaining strings continue from
   * there. The same five values drive equals, so equal objects share a hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEventoId() != null ? getEventoId().hashCode() : 0);
    result = 31 * result + getTiempoTotal();
    result = 31 * result + (getNombreEnLog() != null ? getNombreEnLog().hashCode() : 0);
    result = 31 * result + (getNombreEvento() != null ? getNombreEvento().hashCode() : 0);
    result = 31 * result + (getColorEvento() != null ? getColorEvento().hashCode() : 0);
    return result;
  }

  /**
   * Lists the five values through their getters, in the same order as the fields are declared.
   */
  @Override
  public String toString() {
    return "CronoFragmentNewArgs{"
        + "eventoId=" + getEventoId()
        + ", tiempoTotal=" + getTiempoTotal()
        + ", nombreEnLog=" + getNombreEnLog()
        + ", nombreEvento=" + getNombreEvento()
        + ", colorEvento=" + getColorEvento()
        + "}";
  }

  /**
   * Lets callers assemble a new argument set or adjust a copy of an existing one. Setters
   * validate, store and return this for chaining, and build() takes a snapshot.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CronoFragmentNewArgs original) {
      // The copy is independent: changes made here are not seen by original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Validates parameters left to right and stops at the first null string with
     * IllegalArgumentException. The primitive tiempoTotal is stored unchecked.
     */
    @SuppressWarnings("unchecked")
    public Builder(@Nullable String eventoId, int tiempoTotal, @Nullable String nombreEnLog,
            @Nullable String nombreEvento, @Nullable String colorEvento) {
      if (eventoId == null) {
        throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventoId", eventoId);
      this.arguments.put("tiempoTotal", tiempoTotal);
      if (nombreEnLog == null) {
        throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nombreEnLog", nombreEnLog);
      if (nombreEvento == null) {
        throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nombreEvento", nombreEvento);
      if (colorEvento == null) {
        throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("colorEvento", colorEvento);
    }

    /**
     * Returns a fresh instance holding a copy of the current map. The builder stays usable, and
     * later changes to it do not alter what was returned.
     */
    @NonNull
    public CronoFragmentNewArgs build() {
      CronoFragmentNewArgs result = new CronoFragmentNewArgs(arguments);
      return result;
    }

    /**
     * Throwing on null here keeps the non-null guarantee for instances that come from build().
     */
    @NonNull
    public Builder setEventoId(@Nullable String eventoId) {
      if (eventoId == null) {
        throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventoId", eventoId);
      return this;
    }

    /**
     * The int is autoboxed to Integer when stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTiempoTotal(int tiempoTotal) {
      this.arguments.put("tiempoTotal", tiempoTotal);
      return this;
    }

    @NonNull
    public Builder setNombreEnLog(@Nullable String nombreEnLog) {
      if (nombreEnLog == null) {
        throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nombreEnLog", nombreEnLog);
      return this;
    }

    @NonNull
    public Builder setNombreEvento(@Nullable String nombreEvento) {
      if (nombreEvento == null) {
        throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nombreEvento", nombreEvento);
      return this;
    }

    @NonNull
    public Builder setColorEvento(@Nullable String colorEvento) {
      if (colorEvento == null) {
        throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("colorEvento", colorEvento);
      return this;
    }

    /**
     * Reads the builder's current map, including changes made by setters after construction.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getEventoId() {
      return (String) arguments.get("eventoId");
    }

    /**
     * Unboxes safely because both constructors put this key in the map, either from the parameter
     * or copied from an existing instance.
     */
    @SuppressWarnings("unchecked")
    public int getTiempoTotal() {
      return (int) arguments.get("tiempoTotal");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNombreEnLog() {
      return (String) arguments.get("nombreEnLog");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNombreEvento() {
      return (String) arguments.get("nombreEvento");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getColorEvento() {
      return (String) arguments.get("colorEvento");
    }
  }
}
