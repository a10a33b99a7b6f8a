/*
 * Provides the navigation actions available from the profile details destination. One action is
 * defined locally: the move to the profile list, an
 * ActionPerfilFragmentDetailsToPerfilListFragment holding two required String arguments. The other
 * static methods return the matching global actions from MainGraphDirections unchanged. Navigation
 * reads getActionId from the returned NavDirections to find the target and getArguments for the
 * Bundle. The local action checks for null in its constructor and setters, keeps its arguments in
 * an untyped map, and includes the action id in equals and hashCode.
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

public class PerfilDetailsFragmentDirections {
  /**
   * Private because only the static members are meant to be used.
   */
  private PerfilDetailsFragmentDirections() {
  }

  /**
   * The only action defined in this class. It throws IllegalArgumentException if either String is
   * null.
   */
  @NonNull
  public static ActionPerfilFragmentDetailsToPerfilListFragment actionPerfilFragmentDetailsToPerfilListFragment(
      @NonNull String idPerfil, @NonNull String followingOFollower) {
    return new ActionPerfilFragmentDetailsToPerfilListFragment(idPerfil, followingOFollower);
  }

  /**
   * This method and those after it return whatever MainGraphDirections gives, so the same global
   * actions can be reached through this class.
   */
  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      @NonNull Eventokt eventoSerializable) {
    return MainGraphDirections.actionToEventoDetails(eventoSerializable);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  /**
   * rutinaNew may be null while rutinaSerializable may not. Both are passed on exactly as given.
   */
  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt rutinaSerializable, @Nullable RutinaNewkt rutinaNew) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(rutinaSerializable, rutinaNew);
  }

  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @NonNull RutinaNewkt rutinaNew) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutinaNew);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String idPerfil) {
    return MainGraphDirections.actionToPerfilDetailsFragment(idPerfil);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String idPerfil, @NonNull String followingOFollower) {
    return MainGraphDirections.actionToPerfilListaFragment(idPerfil, followingOFollower);
  }

  @NonNull
  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }

  /**
   * Arguments are stored by name in a raw map and copied into a fresh Bundle on each getArguments
   * call. A setter called afterwards does not change a Bundle already returned.
   */
  public static class ActionPerfilFragmentDetailsToPerfilListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * idPerfil is checked and stored before followingOFollower is checked, so when both are null
     * the exception names idPerfil.
     */
    private ActionPerfilFragmentDetailsToPerfilListFragment(@NonNull String idPerfil,
        @NonNull String followingOFollower) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("followingOFollower", followingOFollower);
    }

    /**
     * Changes this action in place and returns it for chaining. A null value throws before the map
     * is touched, so the previous value stays.
     */
    @NonNull
    public ActionPerfilFragmentDetailsToPerfilListFragment setIdPerfil(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      return this;
    }

    @NonNull
    public ActionPerfilFragmentDetailsToPerfilListFragment setFollowingOFollower(
        @NonNull String followingOFollower) {
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("followingOFollower", followingOFollower);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor stores both keys or throws, and setters only replace values, so the Bundle
      // always holds exactly two String entries.
      Bundle __result = new Bundle();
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

    @NonNull
    public String getIdPerfil() {
      return (String) arguments.get("idPerfil");
    }

    @NonNull
    public String getFollowingOFollower() {
      return (String) arguments.get("followingOFollower");
    }

    /**
     * Checks each key's presence and value in turn, idPerfil first, and then compares the action
     * id, which is fixed for this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPerfilFragmentDetailsToPerfilListFragment that = (ActionPerfilFragmentDetailsToPerfilListFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: idPerfil "a" (97) and followingOFollower "b" (98) give 31*1+97 = 128, then
      // 31*128+98 = 4066, then 31*4066 = 126046 plus the action id's int value.
      int result = 1;
      result = 31 * result + (getIdPerfil() != null ? getIdPerfil().hashCode() : 0);
      result = 31 * result + (getFollowingOFollower() != null ? getFollowingOFollower().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPerfilFragmentDetailsToPerfilListFragment(actionId=" + getActionId() + "){"
          + "idPerfil=" + getIdPerfil()
          + ", followingOFollower=" + getFollowingOFollower()
          + "}";
    }

    /**
     * The target of this action is identified only by this resource id from R.
     */
    @Override
    public int getActionId() {
      return R.id.action_perfilFragmentDetails_to_perfilListFragment;
    }
  }
}
