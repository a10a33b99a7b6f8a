/*
 * Carries the one required argument of the sharing form screen, a RutinaNewkt routine, between
 * navigation and the screen. The routine can be read from a Bundle or a SavedStateHandle and
 * written back to either; in every case it is stored under the key "rutina" and must be Parcelable
 * or Serializable. Builder creates or copies an instance and can replace the routine, and equality
 * and hashing depend on the routine alone.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class FormularioCompartirFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every public way of building an instance leaves "rutina"
   * in it with a non-null routine.
   */
  private final HashMap arguments = new HashMap();

  private FormularioCompartirFragmentArgs() {
  }

  private FormularioCompartirFragmentArgs(HashMap argumentsMap) {
    // The map is copied, so changing a Builder after build does not alter the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FormularioCompartirFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FormularioCompartirFragmentArgs __result = new FormularioCompartirFragmentArgs();
    // The class loader is set before reading so the bundle can unparcel the app's own RutinaNewkt
    // class.
    bundle.setClassLoader(FormularioCompartirFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rutina")) {
      // The type check runs at runtime; a routine type that is neither Parcelable nor Serializable
      // throws UnsupportedOperationException even when the key exists.
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        RutinaNewkt rutina = (RutinaNewkt) bundle.get("rutina");
        if (rutina == null) {
          throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("rutina", rutina);
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"rutina\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FormularioCompartirFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FormularioCompartirFragmentArgs __result = new FormularioCompartirFragmentArgs();
    // Unlike fromBundle, the stored value is cast directly with no Parcelable or Serializable
    // check; a missing key or a null value throws IllegalArgumentException.
    if (savedStateHandle.contains("rutina")) {
      RutinaNewkt rutina = (RutinaNewkt) savedStateHandle.get("rutina");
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
    return (RutinaNewkt) arguments.get("rutina");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("rutina")) {
      RutinaNewkt rutina = (RutinaNewkt) arguments.get("rutina");
      // Parcelable wins when the type is both; a null routine also takes this branch and is
      // written as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutina == null) {
        __result.putParcelable("rutina", (Parcelable) Parcelable.class.cast(rutina));
      } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        __result.putSerializable("rutina", (Serializable) Serializable.class.cast(rutina));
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
      // The same choice as toBundle, Parcelable first and then Serializable, so a handle and a
      // bundle built from one instance store the value the same way.
      if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutina == null) {
        __result.set("rutina", (Parcelable) Parcelable.class.cast(rutina));
      } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
        __result.set("rutina", (Serializable) Serializable.class.cast(rutina));
      } else {
        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    FormularioCompartirFragmentArgs that = (FormularioCompartirFragmentArgs) object;
    if (arguments.containsKey("rutina") != that.arguments.containsKey("rutina")) {
      return false;
    }
    // Routines are compared with their own equals, so two separate objects with equal content give
    // equal args.
    if (getRutina() != null ? !getRutina().equals(that.getRutina()) : that.getRutina() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a routine with hash code 5 gives 31*1 + 5 = 36; a null routine gives 31.
    result = 31 * result + (getRutina() != null ? getRutina().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FormularioCompartirFragmentArgs{"
        + "rutina=" + getRutina()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull FormularioCompartirFragmentArgs original) {
      // Copying the map lets the builder change the routine without touching the original args.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull RutinaNewkt rutina) {
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
    }

    @NonNull
    public FormularioCompartirFragmentArgs build() {
      FormularioCompartirFragmentArgs result = new FormularioCompartirFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRutina(@NonNull RutinaNewkt rutina) {
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RutinaNewkt getRutina() {
      return (RutinaNewkt) arguments.get("rutina");
    }
  }
}
