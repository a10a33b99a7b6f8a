/*
 * Carries the one required "rutina" argument of the routine-details screen and converts it between
 * a Bundle, a SavedStateHandle and a typed object. FromBundle and fromSavedStateHandle read the
 * argument and throw IllegalArgumentException when the key is absent or the value is null.
 * ToBundle and toSavedStateHandle write it back under the same key. Builder creates new instances
 * or copies existing ones. Equality, hash code and text output depend only on the stored
 * RutinaNewkt.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class MiRutinaDetailsFragmentArgs implements NavArgs {
  /**
   * This raw map goes from argument name to value. "rutina" is the only key ever stored, and every
   * read and write must spell it the same way.
   */
  private final HashMap arguments = new HashMap();

  private MiRutinaDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MiRutinaDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MiRutinaDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MiRutinaDetailsFragmentArgs __result = new MiRutinaDetailsFragmentArgs();
    // The class loader is set before any read so the bundle can rebuild the app's own RutinaNewkt
    // type.
    bundle.setClassLoader(MiRutinaDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rutina")) {
      // This checks at run time that RutinaNewkt can travel in a Bundle. If the type implements
      // neither Parcelable nor Serializable, UnsupportedOperationException is thrown instead of
      // reading.
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class)
          || Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        // Bundle.get returns Object, so the value is cast; a stored value of another type fails
        // here with ClassCastException.
        RutinaNewkt rutina = (RutinaNewkt) bundle.get("rutina");
        if (rutina == null) {
          throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("rutina", rutina);
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error rather than a default, because the argument declares no default
      // value.
      throw new IllegalArgumentException("Required argument \"rutina\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MiRutinaDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MiRutinaDetailsFragmentArgs __result = new MiRutinaDetailsFragmentArgs();
    if (savedStateHandle.contains("rutina")) {
      // Unlike fromBundle, this path sets no class loader and makes no Parcelable or Serializable
      // check; the stored value is taken as it is.
      RutinaNewkt rutina = savedStateHandle.get("rutina");
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rutina", rutina);
    } else {
      throw new IllegalArgumentException("Required argument \"rutina\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public RutinaNewkt getRutina() {
    // The factory methods and Builder always store a non-null value, so any instance they produce
    // returns a non-null rutina.
    return (RutinaNewkt) arguments.get("rutina");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("rutina")) {
      RutinaNewkt rutina = (RutinaNewkt) arguments.get("rutina");
      // Parcelable is preferred whenever RutinaNewkt implements it. A null value also takes this
      // branch, because Parcelable.class.cast(null) returns null whatever the type.
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutina == null) {
        __result.putParcelable("rutina", Parcelable.class.cast(rutina));
      } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        // Serializable is used only when RutinaNewkt is not Parcelable.
        __result.putSerializable("rutina", Serializable.class.cast(rutina));
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rutina")) {
      RutinaNewkt rutina = (RutinaNewkt) arguments.get("rutina");
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutina == null) {
        // The same type choice is made as in toBundle, but the value is written into a fresh
        // SavedStateHandle.
        __result.set("rutina", Parcelable.class.cast(rutina));
      } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        __result.set("rutina", Serializable.class.cast(rutina));
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MiRutinaDetailsFragmentArgs that = (MiRutinaDetailsFragmentArgs) object;
    // Two instances differ if only one of them holds the key, even before the values are compared.
    if (arguments.containsKey("rutina") != that.arguments.containsKey("rutina")) {
      return false;
    }
    // The comparison is null-aware: the values match when both are null or when equals() holds
    // between them.
    if (getRutina() != null ? !getRutina().equals(that.getRutina()) : that.getRutina() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The rutina's hash is mixed into a starting value of 1 with a factor of 31, so instances that
    // are equal give equal hashes; for example, a null rutina gives 31*1+0 = 31.
    result = 31 * result + (getRutina() != null ? getRutina().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MiRutinaDetailsFragmentArgs{"
        + "rutina=" + getRutina()
        + "}";
  }

  /**
   * This is a mutable holder. Build() copies its map, so one builder can produce several instances
   * that do not affect one another.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RutinaNewkt rutina) {
      // This rejects null at once, before anything is stored, so fromBundle's non-null rule also
      // holds for built instances.
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
    }

    public Builder(@NonNull MiRutinaDetailsFragmentArgs original) {
      // The original's map is copied, so later setRutina calls on this builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MiRutinaDetailsFragmentArgs build() {
      MiRutinaDetailsFragmentArgs result = new MiRutinaDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRutina(@NonNull RutinaNewkt rutina) {
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      // This replaces any earlier value and returns the builder so calls can be chained.
      this.arguments.put("rutina", rutina);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RutinaNewkt getRutina() {
      return (RutinaNewkt) arguments.get("rutina");
    }
  }
}
