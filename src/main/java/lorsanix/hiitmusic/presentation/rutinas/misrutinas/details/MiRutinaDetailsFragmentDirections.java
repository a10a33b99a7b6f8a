/*
 * Lists the navigation actions available from the routine-details screen.
 * ActionFormularioCompartir is defined here: it carries a required RutinaNewkt under "rutina" and
 * reports the id R.id.action_formularioCompartir. The other static methods forward unchanged to
 * MainGraphDirections for the graph's shared destinations. No state is kept between calls;
 * actionFormularioCompartir builds a new action object each time.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.MainGraphDirections.ActionToCompartidaDetailsFragment;
import lorsanix.hiitmusic.MainGraphDirections.ActionToEventoDetails;
import lorsanix.hiitmusic.MainGraphDirections.ActionToMiRutinaDetailsFragment;
import lorsanix.hiitmusic.MainGraphDirections.ActionToPerfilDetailsFragment;
import lorsanix.hiitmusic.MainGraphDirections.ActionToPerfilListaFragment;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class MiRutinaDetailsFragmentDirections {
  /**
   * The constructor is private; only the static methods are meant to be used.
   */
  private MiRutinaDetailsFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static ActionFormularioCompartir actionFormularioCompartir(
      @NonNull RutinaNewkt rutina) {
    // The null check sits in the action's constructor, so passing a null rutina throws
    // IllegalArgumentException from this call.
    return new ActionFormularioCompartir(rutina);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @CheckResult
  @NonNull
  public static ActionToEventoDetails actionToEventoDetails(@Nullable Eventokt evento) {
    // Evento may be null; it is passed through unchanged.
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  @CheckResult
  @NonNull
  public static ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt compartida, @NonNull RutinaNewkt rutina) {
    // Both values are forwarded in the same order, compartida then rutina, with no check here.
    return MainGraphDirections.actionToCompartidaDetailsFragment(compartida, rutina);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @CheckResult
  @NonNull
  public static ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @Nullable RutinaNewkt rutina) {
    // A null rutina is accepted by this global action, unlike actionFormularioCompartir, which
    // rejects it.
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
  }

  @CheckResult
  @NonNull
  public static ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @Nullable String perfilId) {
    return MainGraphDirections.actionToPerfilDetailsFragment(perfilId);
  }

  @CheckResult
  @NonNull
  public static ActionToPerfilListaFragment actionToPerfilListaFragment(@Nullable String perfilId,
      @Nullable String listaId) {
    // The two ids may be null and must stay in the order profile, then list.
    return MainGraphDirections.actionToPerfilListaFragment(perfilId, listaId);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }

  /**
   * An action object that the navigator reads through getActionId() and getArguments(). It stays
   * mutable, because setRutina can replace the argument after it is created.
   */
  public static class ActionFormularioCompartir implements NavDirections {
    /**
     * The map holds a single entry, "rutina", from construction onward.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only actionFormularioCompartir creates instances, and it always passes through this null
     * check.
     */
    private ActionFormularioCompartir(@NonNull RutinaNewkt rutina) {
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFormularioCompartir setRutina(@NonNull RutinaNewkt rutina) {
      // This keeps the same non-null rule as the constructor, so the map can never hold a null
      // rutina.
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a bundle already returned keeps the old value after
      // a later setRutina.
      Bundle __result = new Bundle();
      if (arguments.containsKey("rutina")) {
        RutinaNewkt rutina = (RutinaNewkt) arguments.get("rutina");
        // Parcelable is preferred when RutinaNewkt implements it, and Serializable is the
        // fallback. A type that is neither fails with UnsupportedOperationException at the moment
        // the arguments are asked for.
        if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) || rutina == null) {
          __result.putParcelable("rutina", Parcelable.class.cast(rutina));
        } else if (Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
          __result.putSerializable("rutina", Serializable.class.cast(rutina));
        } else {
          throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RutinaNewkt getRutina() {
      return (RutinaNewkt) arguments.get("rutina");
    }

    @Override
    public int getActionId() {
      // The id is a fixed resource constant, and it takes part in both equality and the hash.
      return R.id.action_formularioCompartir;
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
      ActionFormularioCompartir that = (ActionFormularioCompartir) object;
      // Actions differ if only one of them holds the key, even before the values are compared.
      if (arguments.containsKey("rutina") != that.arguments.containsKey("rutina")) {
        return false;
      }
      if (getRutina() != null ? !getRutina().equals(that.getRutina()) : that.getRutina() != null) {
        return false;
      }
      // Both objects report the same constant id here, but the check keeps equals in line with
      // hashCode, which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRutina() != null ? getRutina().hashCode() : 0);
      // For a null rutina the result is (31*1+0)*31 + id, which is 961 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and then the rutina, using the rutina's own toString.
      return "ActionFormularioCompartir(actionId=" + getActionId() + "){"
          + "rutina=" + getRutina()
          + "}";
    }
  }
}
