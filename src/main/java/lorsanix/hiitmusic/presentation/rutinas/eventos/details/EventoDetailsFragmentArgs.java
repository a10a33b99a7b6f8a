/*
 * Carries the single navigation argument evento, an Eventokt, to the event details screen. It
 * reads the value out of a Bundle or a SavedStateHandle, writes it back to either form, and
 * compares instances by that value; Builder makes new instances or edited copies. Every path that
 * yields an instance either stores a non-null evento or throws, so getEvento returns non-null for
 * instances made here.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import lorsanix.hiitmusic.domain.model.Eventokt;

import java.io.Serializable;
import java.util.HashMap;

public class EventoDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the only key used is "evento".
   */
  private final HashMap arguments = new HashMap();

  private EventoDetailsFragmentArgs() {
  }

  private EventoDetailsFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EventoDetailsFragmentArgs fromBundle(Bundle bundle) {
    EventoDetailsFragmentArgs __result = new EventoDetailsFragmentArgs();
    // Set before reading so the bundle can load the app's Eventokt class when it unparcels the
    // value.
    bundle.setClassLoader(EventoDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("evento")) {
      // Eventokt is fixed, so this check gives the same answer on every call; it only decides
      // between reading the value and throwing UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Eventokt.class) || Serializable.class.isAssignableFrom(Eventokt.class)) {
      // A value of another type stored under "evento" fails here with ClassCastException.
      Eventokt evento = (Eventokt) bundle.get("evento");
      if (evento == null) {
        throw new IllegalArgumentException("Argument \"evento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evento", evento);
      } else {
        throw new UnsupportedOperationException(Eventokt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"evento\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EventoDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    EventoDetailsFragmentArgs __result = new EventoDetailsFragmentArgs();
    if (savedStateHandle.contains("evento")) {
      // Unlike fromBundle, there is no class-loader step or Parcelable check here; the handle's
      // stored object is cast directly.
      Eventokt evento = (Eventokt) savedStateHandle.get("evento");
      if (evento == null) {
        throw new IllegalArgumentException("Argument \"evento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evento", evento);
    } else {
      throw new IllegalArgumentException("Required argument \"evento\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Eventokt getEvento() {
    return (Eventokt) arguments.get("evento");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no "evento" key the returned bundle is empty, though instances built by this class
    // always have the key.
    if (arguments.containsKey("evento")) {
      Eventokt evento = (Eventokt) arguments.get("evento");
      // A null value also takes this branch: Parcelable.class.cast(null) returns null, so the
      // bundle stores null under "evento" instead of throwing.
      if (Parcelable.class.isAssignableFrom(Eventokt.class) || evento == null) {
        __result.putParcelable("evento", Parcelable.class.cast(evento));
      } else if (Serializable.class.isAssignableFrom(Eventokt.class)) {
        __result.putSerializable("evento", Serializable.class.cast(evento));
      } else {
        throw new UnsupportedOperationException(Eventokt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("evento")) {
      Eventokt evento = (Eventokt) arguments.get("evento");
      if (Parcelable.class.isAssignableFrom(Eventokt.class) || evento == null) {
        __result.set("evento", Parcelable.class.cast(evento));
      } else if (Serializable.class.isAssignableFrom(Eventokt.class)) {
        __result.set("evento", Serializable.class.cast(evento));
      } else {
        throw new UnsupportedOperationException(Eventokt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    EventoDetailsFragmentArgs that = (EventoDetailsFragmentArgs) object;
    // Key presence is compared first, so an instance lacking "evento" never equals one holding it,
    // even when the held value is null.
    if (arguments.containsKey("evento") != that.arguments.containsKey("evento")) {
      return false;
    }
    if (getEvento() != null ? !getEvento().equals(that.getEvento()) : that.getEvento() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only evento feeds the hash, matching equals: the result is 31 plus evento's hash code, or 31
    // when evento is null.
    result = 31 * result + (getEvento() != null ? getEvento().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventoDetailsFragmentArgs{"
        + "evento=" + getEvento()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder's own map; build copies it into the new instance, so later setEvento calls on a
     * reused builder leave args that were already built unchanged.
     */
    private final HashMap arguments = new HashMap();

    public Builder(Eventokt evento) {
      if (evento == null) {
        throw new IllegalArgumentException("Argument \"evento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("evento", evento);
    }

    public Builder(EventoDetailsFragmentArgs original) {
      // Copies the map entries but not the Eventokt object, so the builder and the original share
      // the same evento reference until setEvento replaces it.
      this.arguments.putAll(original.arguments);
    }

    public EventoDetailsFragmentArgs build() {
      EventoDetailsFragmentArgs result = new EventoDetailsFragmentArgs(arguments);
      return result;
    }

    public Builder setEvento(Eventokt evento) {
      if (evento == null) {
        throw new IllegalArgumentException("Argument \"evento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("evento", evento);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Eventokt getEvento() {
      return (Eventokt) arguments.get("evento");
    }
  }
}
