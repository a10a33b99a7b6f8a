/*
 * Holds five navigation arguments in a string-keyed map and converts them to and from a Bundle or
 * a SavedStateHandle. Instances come only from fromBundle, fromSavedStateHandle or Builder.build.
 * Each of these paths checks that all five keys are present and that the four strings are
 * non-null, throwing IllegalArgumentException otherwise, so every instance carries all five
 * values. The typed getters read values back from the map, and toBundle and toSavedStateHandle
 * write the same keys out again. equals and hashCode compare by value, so two instances made from
 * the same inputs match.
 */
package lorsanix.hiitmusic.presentation.endsession;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EndSessionFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument names used in every method here. Values are String, except tiempoTotal,
   * which is stored as a boxed Integer. The map is a raw type, which is why the unchecked warnings
   * are suppressed throughout the class.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the two factory methods call this, and each fills every key before returning.
   */
  private EndSessionFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so later setter calls on the builder leave
   * this instance unchanged.
   */
  @SuppressWarnings("unchecked")
  private EndSessionFragmentArgs(HashMap argumentMap) {
    this.arguments.putAll(argumentMap);
  }

  /**
   * Reads the keys in a fixed order and throws IllegalArgumentException at the first one that is
   * absent or, for the strings, null. In that case no instance is returned, so a half-filled
   * object never escapes.
   */
  @SuppressWarnings("unchecked")
  public static EndSessionFragmentArgs fromBundle(Bundle bundle) {
    EndSessionFragmentArgs __result = new EndSessionFragmentArgs();
    // Lets the bundle resolve any classes it unparcels through this class's loader, and does so
    // before any value is read.
    bundle.setClassLoader(EndSessionFragmentArgs.class.getClassLoader());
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
      // The containsKey check above guarantees the key exists. If it holds a value of another
      // type, Bundle.getInt falls back to 0 instead of failing.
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
   * Applies the same presence and null checks as fromBundle, but reads from a SavedStateHandle. It
   * needs API level 23 (M) or newer.
   */
  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public static EndSessionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EndSessionFragmentArgs __result = new EndSessionFragmentArgs();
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
      // Assigning to an int unboxes the stored value. A null entry therefore throws
      // NullPointerException, and a non-Integer entry throws ClassCastException, instead of the
      // IllegalArgumentException used for the strings.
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
   * Returns null only if the key is absent, and every construction path rules that out.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getEventoId() {
    return (String) arguments.get("eventoId");
  }

  /**
   * Unboxes the stored Integer. This relies on the key being present, which every construction
   * path ensures.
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
   * Writes each present key with the name and type that fromBundle expects, so
   * fromBundle(args.toBundle()) yields an instance equal to args.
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
   * Mirrors toBundle for a SavedStateHandle, using the same keys so that fromSavedStateHandle can
   * read the result back. Requires API level 23.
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
   * Compares key presence and then the value for each of the five arguments in turn, returning
   * false at the first difference. The string checks are null-safe and treat two null values as
   * equal.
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
    EndSessionFragmentArgs that = (EndSessionFragmentArgs) object;
    if (arguments.containsKey("eventoId") != that.arguments.containsKey("eventoId")) {
      return false;
    }
    if (getEventoId() != null ? !getEventoId().equals(that.getEventoId()) : that.getEventoId() != null) {
      return false;
    }
    if (arguments.containsKey("tiempoTotal") != that.arguments.containsKey("tiempoTotal")) {
      return false;
    }
    // Compares as primitives after both sides are unboxed.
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
   * Folds the five values with the usual multiply-by-31 scheme, using 0 for a null string.
   * Example: with eventoId "a" (hash 97) and tiempoTotal 30, the result goes 1, then 31 + 97 =
   * 128, then 31 × 128 + 30 = 3998, before the three remaining strings are folded in. It uses the
   * same values as equals, so equal instances hash alike.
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
   * Built from the getters, so it prints all five values in declaration order.
   */
  @Override
  public String toString() {
    return "EndSessionFragmentArgs{"
        + "eventoId=" + getEventoId()
        + ", tiempoTotal=" + getTiempoTotal()
        + ", nombreEnLog=" + getNombreEnLog()
        + ", nombreEvento=" + getNombreEvento()
        + ", colorEvento=" + getColorEvento()
        + "}";
  }

  /**
   * Mutable helper for assembling or editing arguments. Each setter validates its input and
   * returns this so calls can be chained, and build() snapshots the current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EndSessionFragmentArgs original) {
      // Copies the entries, so edits made through this builder never reach original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks the arguments in parameter order and throws IllegalArgumentException on the first
     * null string. tiempoTotal is a primitive and needs no check.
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
     * Each call returns a new instance with its own copy of the map, so one builder can be reused
     * to produce several variants.
     */
    @NonNull
    public EndSessionFragmentArgs build() {
      EndSessionFragmentArgs result = new EndSessionFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null, so the non-null rule that the factories enforce also holds for instances built
     * here.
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
     * Autoboxes the int to Integer for storage in the map.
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
     * Reads from the builder's own map, so it reflects any setter calls made since construction.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getEventoId() {
      return (String) arguments.get("eventoId");
    }

    /**
     * Unboxes the value, which is always present because both constructors fill this key, either
     * directly or by copying from an existing instance.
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
