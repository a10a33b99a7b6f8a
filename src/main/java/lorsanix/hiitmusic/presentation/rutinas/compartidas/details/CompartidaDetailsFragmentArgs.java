/*
 * Carries the three navigation arguments of the shared-routine details screen in one key-to-value
 * map: a RutinaCompartidakt, a RutinaNewkt and the boolean compartida_exito. fromBundle and
 * fromSavedStateHandle fill the map from the two Android containers, require both object keys and
 * default the flag to false. toBundle and toSavedStateHandle write the map back under the same key
 * strings, so each read and write pair round-trips. Builder fills its own map and build copies it
 * into a new instance. equals, hashCode and toString all read through the typed getters, so they
 * see exactly what the map holds.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class CompartidaDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value; the key strings here must match the ones the Bundle and
   * SavedStateHandle methods use, or containsKey fails and the readers throw for the two required
   * keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; only the two static readers use it, and they then fill the map key
   * by key.
   */
  private CompartidaDetailsFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later setter calls on that Builder do not change an instance
   * already built.
   */
  private CompartidaDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CompartidaDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CompartidaDetailsFragmentArgs __result = new CompartidaDetailsFragmentArgs();
    // Sets the class loader before any read so the Bundle can unparcel the app's own model
    // classes, which the default loader may not find.
    bundle.setClassLoader(CompartidaDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rutinaCompartida")) {
      RutinaCompartidakt rutinaCompartida;
      // Checks at run time that the declared type can travel in a Bundle; if it is neither
      // Parcelable nor Serializable, the read aborts with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(RutinaCompartidakt.class) || Serializable.class.isAssignableFrom(RutinaCompartidakt.class)) {
        rutinaCompartida = (RutinaCompartidakt) bundle.get("rutinaCompartida");
      } else {
        throw new UnsupportedOperationException(RutinaCompartidakt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("rutinaCompartida", rutinaCompartida);
    } else {
      // Neither object argument has a default, so a Bundle missing either key is rejected;
      // rutinaCompartida is checked first, so its message is the one thrown when both are absent.
      throw new IllegalArgumentException("Required argument \"rutinaCompartida\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rutinaNew")) {
      RutinaNewkt rutinaNew;
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        rutinaNew = (RutinaNewkt) bundle.get("rutinaNew");
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("rutinaNew", rutinaNew);
    } else {
      throw new IllegalArgumentException("Required argument \"rutinaNew\" is missing and does not have an android:defaultValue");
    }
    // compartida_exito is optional: when it is absent, false is stored, so every result of
    // fromBundle holds a value for the flag.
    if (bundle.containsKey("compartida_exito")) {
      boolean compartidaExito;
      compartidaExito = bundle.getBoolean("compartida_exito");
      __result.arguments.put("compartida_exito", compartidaExito);
    } else {
      __result.arguments.put("compartida_exito", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CompartidaDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Mirrors fromBundle for a SavedStateHandle but sets no class loader and does no Parcelable or
    // Serializable check; the value is cast to the declared type where it is assigned.
    CompartidaDetailsFragmentArgs __result = new CompartidaDetailsFragmentArgs();
    if (savedStateHandle.contains("rutinaCompartida")) {
      RutinaCompartidakt rutinaCompartida;
      rutinaCompartida = savedStateHandle.get("rutinaCompartida");
      __result.arguments.put("rutinaCompartida", rutinaCompartida);
    } else {
      throw new IllegalArgumentException("Required argument \"rutinaCompartida\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("rutinaNew")) {
      RutinaNewkt rutinaNew;
      rutinaNew = savedStateHandle.get("rutinaNew");
      __result.arguments.put("rutinaNew", rutinaNew);
    } else {
      throw new IllegalArgumentException("Required argument \"rutinaNew\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("compartida_exito")) {
      boolean compartidaExito;
      compartidaExito = savedStateHandle.get("compartida_exito");
      __result.arguments.put("compartida_exito", compartidaExito);
    } else {
      __result.arguments.put("compartida_exito", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RutinaCompartidakt getRutinaCompartida() {
    // Returns whatever the map holds; after either static reader the key is always present, since
    // both throw when it is missing.
    return (RutinaCompartidakt) arguments.get("rutinaCompartida");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RutinaNewkt getRutinaNew() {
    return (RutinaNewkt) arguments.get("rutinaNew");
  }

  @SuppressWarnings("unchecked")
  public boolean getCompartidaExito() {
    // Unboxes the stored Boolean; instances from the two readers always hold one because of the
    // false default.
    return (boolean) arguments.get("compartida_exito");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map and prefers Parcelable over Serializable; a null value
    // takes the Parcelable branch because a null reference casts to any type.
    if (arguments.containsKey("rutinaCompartida")) {
      RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) arguments.get("rutinaCompartida");
      if (Parcelable.class.isAssignableFrom(RutinaCompartidakt.class) || rutinaCompartida == null) {
        __result.putParcelable("rutinaCompartida", (Parcelable) Parcelable.class.cast(rutinaCompartida));
      } else if (Serializable.class.isAssignableFrom(RutinaCompartidakt.class)) {
        __result.putSerializable("rutinaCompartida", (Serializable) Serializable.class.cast(rutinaCompartida));
      } else {
        throw new UnsupportedOperationException(RutinaCompartidakt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("rutinaNew")) {
      RutinaNewkt rutinaNew = (RutinaNewkt) arguments.get("rutinaNew");
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutinaNew == null) {
        __result.putParcelable("rutinaNew", (Parcelable) Parcelable.class.cast(rutinaNew));
      } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        __result.putSerializable("rutinaNew", (Serializable) Serializable.class.cast(rutinaNew));
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("compartida_exito")) {
      boolean compartidaExito = (boolean) arguments.get("compartida_exito");
      __result.putBoolean("compartida_exito", compartidaExito);
    } else {
      // When the flag was never set, as with a Builder given only the two objects, false is
      // written, the same default fromBundle applies on the receiving side.
      __result.putBoolean("compartida_exito", false);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same choices as toBundle, but each value goes into a new SavedStateHandle through set, ready
    // to be read back by fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rutinaCompartida")) {
      RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) arguments.get("rutinaCompartida");
      if (Parcelable.class.isAssignableFrom(RutinaCompartidakt.class) || rutinaCompartida == null) {
        __result.set("rutinaCompartida", (Parcelable) Parcelable.class.cast(rutinaCompartida));
      } else if (Serializable.class.isAssignableFrom(RutinaCompartidakt.class)) {
        __result.set("rutinaCompartida", (Serializable) Serializable.class.cast(rutinaCompartida));
      } else {
        throw new UnsupportedOperationException(RutinaCompartidakt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("rutinaNew")) {
      RutinaNewkt rutinaNew = (RutinaNewkt) arguments.get("rutinaNew");
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutinaNew == null) {
        __result.set("rutinaNew", (Parcelable) Parcelable.class.cast(rutinaNew));
      } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        __result.set("rutinaNew", (Serializable) Serializable.class.cast(rutinaNew));
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("compartida_exito")) {
      boolean compartidaExito = (boolean) arguments.get("compartida_exito");
      __result.set("compartida_exito", compartidaExito);
    } else {
      __result.set("compartida_exito", false);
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
    CompartidaDetailsFragmentArgs that = (CompartidaDetailsFragmentArgs) object;
    // Instances are equal when each key is present in both or absent in both and the values match,
    // with two nulls counting as equal; the flag is compared by its unboxed value.
    if (arguments.containsKey("rutinaCompartida") != that.arguments.containsKey("rutinaCompartida")) {
      return false;
    }
    if (getRutinaCompartida() != null ? !getRutinaCompartida().equals(that.getRutinaCompartida()) : that.getRutinaCompartida() != null) {
      return false;
    }
    if (arguments.containsKey("rutinaNew") != that.arguments.containsKey("rutinaNew")) {
      return false;
    }
    if (getRutinaNew() != null ? !getRutinaNew().equals(that.getRutinaNew()) : that.getRutinaNew() != null) {
      return false;
    }
    if (arguments.containsKey("compartida_exito") != that.arguments.containsKey("compartida_exito")) {
      return false;
    }
    if (getCompartidaExito() != that.getCompartidaExito()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values with the multiplier 31, in the same order as equals; for example, two
    // null objects and false give 1, then 31, then 961, then 29791, and true instead gives 29792.
    int result = 1;
    result = 31 * result + (getRutinaCompartida() != null ? getRutinaCompartida().hashCode() : 0);
    result = 31 * result + (getRutinaNew() != null ? getRutinaNew().hashCode() : 0);
    result = 31 * result + (getCompartidaExito() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CompartidaDetailsFragmentArgs{"
        + "rutinaCompartida=" + getRutinaCompartida()
        + ", rutinaNew=" + getRutinaNew()
        + ", compartidaExito=" + getCompartidaExito()
        + "}";
  }

  /**
   * Starts from the two required objects or from a copy of an existing instance's map; each setter
   * overwrites one key and returns the same Builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RutinaCompartidakt rutinaCompartida, @NonNull RutinaNewkt rutinaNew) {
      this.arguments.put("rutinaCompartida", rutinaCompartida);
      this.arguments.put("rutinaNew", rutinaNew);
    }

    public Builder(@NonNull CompartidaDetailsFragmentArgs original) {
      // Copies the entries, so changes made through this Builder never reach the original's map.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CompartidaDetailsFragmentArgs build() {
      // Each call passes the current map to a new instance, which copies it, so one Builder can
      // produce several independent instances.
      CompartidaDetailsFragmentArgs result = new CompartidaDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRutinaCompartida(@NonNull RutinaCompartidakt rutinaCompartida) {
      this.arguments.put("rutinaCompartida", rutinaCompartida);
      return this;
    }

    @NonNull
    public Builder setRutinaNew(@NonNull RutinaNewkt rutinaNew) {
      this.arguments.put("rutinaNew", rutinaNew);
      return this;
    }

    @NonNull
    public Builder setCompartidaExito(boolean compartidaExito) {
      // Stores the flag boxed; until this is called, a Builder made from the two objects holds no
      // compartida_exito key.
      this.arguments.put("compartida_exito", compartidaExito);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RutinaCompartidakt getRutinaCompartida() {
      return (RutinaCompartidakt) arguments.get("rutinaCompartida");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RutinaNewkt getRutinaNew() {
      return (RutinaNewkt) arguments.get("rutinaNew");
    }

    @SuppressWarnings("unchecked")
    public boolean getCompartidaExito() {
      return (boolean) arguments.get("compartida_exito");
    }
  }
}
