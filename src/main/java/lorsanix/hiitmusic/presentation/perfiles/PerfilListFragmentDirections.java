/*
 * Builds the navigation actions available from the profile list screen, each as a NavDirections
 * object that a NavController can follow. One action is local and carries a profile id in its own
 * nested class. The rest forward to MainGraphDirections, so they return the same objects that any
 * screen of the main graph gets. A caller picks a static method, may adjust the returned object,
 * and hands it to navigation, which reads getActionId and getArguments.
 */
package lorsanix.hiitmusic.presentation.perfiles;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.util.HashMap;

public class PerfilListFragmentDirections {
  /**
   * The private constructor keeps the class to its static factory methods.
   */
  private PerfilListFragmentDirections() {
  }

  @NonNull
  public static ActionPerfilListFragmentToPerfilDetailsFragment actionPerfilListFragmentToPerfilDetailsFragment(
      @NonNull String idPerfil) {
    // The nested constructor rejects a null id, so a bad argument fails here rather than on the
    // destination screen.
    return new ActionPerfilListFragmentToPerfilDetailsFragment(idPerfil);
  }

  @NonNull
  public static NavDirections actionToListaMusica() {
    // These delegates add no logic of their own; any argument handling happens inside
    // MainGraphDirections.
    return MainGraphDirections.actionToListaMusica();
  }

  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      @Nullable Eventokt evento) {
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt compartida, @NonNull RutinaNewkt rutina) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(compartida, rutina);
  }

  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @NonNull RutinaNewkt rutina) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String idPerfil) {
    return MainGraphDirections.actionToPerfilDetailsFragment(idPerfil);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String idPerfil, @NonNull String idLista) {
    return MainGraphDirections.actionToPerfilListaFragment(idPerfil, idLista);
  }

  @NonNull
  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }

  public static class ActionPerfilListFragmentToPerfilDetailsFragment implements NavDirections {
    /**
     * The constructor always stores "idPerfil" and setIdPerfil only replaces it, so the key is
     * present for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    private ActionPerfilListFragmentToPerfilDetailsFragment(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
    }

    @NonNull
    public ActionPerfilListFragmentToPerfilDetailsFragment setIdPerfil(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the returned Bundle does not change this
      // object's stored id.
      Bundle __result = new Bundle();
      // Because the key is always present, the bundle always carries the id as a string under the
      // name the destination reads.
      if (arguments.containsKey("idPerfil")) {
        String idPerfil = (String) arguments.get("idPerfil");
        __result.putString("idPerfil", idPerfil);
      }
      return __result;
    }

    @NonNull
    public String getIdPerfil() {
      return (String) arguments.get("idPerfil");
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
      ActionPerfilListFragmentToPerfilDetailsFragment that = (ActionPerfilListFragmentToPerfilDetailsFragment) object;
      // Two actions are equal only if both hold the id key, the ids match by String.equals, and
      // the action ids match.
      if (arguments.containsKey("idPerfil") != that.arguments.containsKey("idPerfil")) {
        return false;
      }
      if (getIdPerfil() != null ? !getIdPerfil().equals(that.getIdPerfil()) : that.getIdPerfil() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: for id hash h and action id A the result is 31*(31*1 + h) + A = 961 + 31h + A,
      // with int overflow wrapping silently.
      result = 31 * result + (getIdPerfil() != null ? getIdPerfil().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPerfilListFragmentToPerfilDetailsFragment(actionId=" + getActionId() + "){"
          + "idPerfil=" + getIdPerfil()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id feeds equals, hashCode and toString as well as the navigation lookup.
      return R.id.action_perfilListFragment_to_perfilDetailsFragment;
    }
  }
}
