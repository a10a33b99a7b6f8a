/*
 * Lists, as static factory methods, the navigation actions that can start from the shared-routine
 * details screen. Two of these actions belong to this screen and are built as nested NavDirections
 * types. These types hold their arguments in a map, reject null inputs and pack the values into a
 * Bundle in getArguments. Every other method forwards to MainGraphDirections, so the graph-wide
 * actions are reachable through this class with the same argument lists. Each action object pairs
 * a fixed action id from R.id with its Bundle, exposed through getActionId and getArguments.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class CompartidaDetailsFragmentDirections {
  /**
   * Private so that the class offers only its static methods.
   */
  private CompartidaDetailsFragmentDirections() {
  }

  /**
   * Returns a new action carrying rutina; a null rutina makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionDejarDeCompartir actionDejarDeCompartir(@NonNull RutinaNewkt rutina) {
    return new ActionDejarDeCompartir(rutina);
  }

  /**
   * All four arguments are required and are checked in parameter order, so the first null one
   * decides the exception message.
   */
  @NonNull
  public static ActionToComentariosFragment actionToComentariosFragment(
      @NonNull String idRutina, @NonNull String rutinaName, @NonNull PerfilCompletoKt miPerfil,
      @NonNull String keyAutor) {
    return new ActionToComentariosFragment(idRutina, rutinaName, miPerfil, keyAutor);
  }

  /**
   * From here on each action is delegated to MainGraphDirections, which defines its action id and
   * argument keys.
   */
  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      @NonNull Eventokt event) {
    return MainGraphDirections.actionToEventoDetails(event);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  /**
   * Even the route to another screen of this same type is delegated; it takes the two objects that
   * CompartidaDetailsFragmentArgs then requires.
   */
  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt rutinaCompartida, @NonNull RutinaNewkt rutinaNew) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(rutinaCompartida, rutinaNew);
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
      @NonNull String idPerfil, @NonNull String tipoLista) {
    return MainGraphDirections.actionToPerfilListaFragment(idPerfil, tipoLista);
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
   * Holds the single required argument rutina; the constructor is private, so instances come only
   * from actionDejarDeCompartir.
   */
  public static class ActionDejarDeCompartir implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDejarDeCompartir(@NonNull RutinaNewkt rutina) {
      // The explicit check is needed because @NonNull is only an annotation and is not enforced at
      // run time; without it a null would be stored and later written to the Bundle.
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDejarDeCompartir setRutina(@NonNull RutinaNewkt rutina) {
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes made later through setRutina show up in the
      // next result; Parcelable is tried before Serializable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("rutina")) {
        RutinaNewkt rutina = (RutinaNewkt) arguments.get("rutina");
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
    public RutinaNewkt getRutina() {
      return (RutinaNewkt) arguments.get("rutina");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // Requires the same class, the same presence and value of rutina and the same action id; the
      // id is a constant here, so only rutina can differ.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDejarDeCompartir that = (ActionDejarDeCompartir) object;
      if (arguments.containsKey("rutina") != that.arguments.containsKey("rutina")) {
        return false;
      }
      if (getRutina() != null ? !getRutina().equals(that.getRutina()) : that.getRutina() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With h as rutina's hash, the result is 31 * (31 + h) plus the action id; a null rutina
      // contributes 0.
      int result = 1;
      result = 31 * result + (getRutina() != null ? getRutina().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDejarDeCompartir(actionId=" + getActionId() + "){"
          + "rutina=" + getRutina()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource id of this action, which navigation uses to find the destination; it is the
      // same for every instance.
      return R.id.action_dejar_de_compartir;
    }
  }

  /**
   * Carries four required arguments, three strings and a PerfilCompletoKt, each stored under its
   * parameter name, which is also its key in the Bundle.
   */
  public static class ActionToComentariosFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToComentariosFragment(@NonNull String idRutina, @NonNull String rutinaName,
        @NonNull PerfilCompletoKt miPerfil, @NonNull String keyAutor) {
      // Each value is checked and stored before the next one is examined; if one throws, the
      // partly filled object is never returned.
      if (idRutina == null) {
        throw new IllegalArgumentException("Argument \"idRutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idRutina", idRutina);
      if (rutinaName == null) {
        throw new IllegalArgumentException("Argument \"rutinaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutinaName", rutinaName);
      if (miPerfil == null) {
        throw new IllegalArgumentException("Argument \"miPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("miPerfil", miPerfil);
      if (keyAutor == null) {
        throw new IllegalArgumentException("Argument \"keyAutor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyAutor", keyAutor);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToComentariosFragment setIdRutina(@NonNull String idRutina) {
      // The setters share the constructor's null rule, overwrite only their own key and return
      // this for chaining.
      if (idRutina == null) {
        throw new IllegalArgumentException("Argument \"idRutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idRutina", idRutina);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToComentariosFragment setRutinaName(@NonNull String rutinaName) {
      if (rutinaName == null) {
        throw new IllegalArgumentException("Argument \"rutinaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutinaName", rutinaName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToComentariosFragment setMiPerfil(@NonNull PerfilCompletoKt miPerfil) {
      if (miPerfil == null) {
        throw new IllegalArgumentException("Argument \"miPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("miPerfil", miPerfil);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToComentariosFragment setKeyAutor(@NonNull String keyAutor) {
      if (keyAutor == null) {
        throw new IllegalArgumentException("Argument \"keyAutor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyAutor", keyAutor);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The strings go in with putString; only miPerfil needs the Parcelable or Serializable
      // choice. A key absent from the map is left out of the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idRutina")) {
        String idRutina = (String) arguments.get("idRutina");
        __result.putString("idRutina", idRutina);
      }
      if (arguments.containsKey("rutinaName")) {
        String rutinaName = (String) arguments.get("rutinaName");
        __result.putString("rutinaName", rutinaName);
      }
      if (arguments.containsKey("miPerfil")) {
        PerfilCompletoKt miPerfil = (PerfilCompletoKt) arguments.get("miPerfil");
        // A null miPerfil takes the Parcelable branch, since casting null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(PerfilCompletoKt.class) || miPerfil == null) {
          __result.putParcelable("miPerfil", (Parcelable) Parcelable.class.cast(miPerfil));
        } else if (Serializable.class.isAssignableFrom(PerfilCompletoKt.class)) {
          __result.putSerializable("miPerfil", (Serializable) Serializable.class.cast(miPerfil));
        } else {
          throw new UnsupportedOperationException(PerfilCompletoKt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("keyAutor")) {
        String keyAutor = (String) arguments.get("keyAutor");
        __result.putString("keyAutor", keyAutor);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdRutina() {
      return (String) arguments.get("idRutina");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRutinaName() {
      return (String) arguments.get("rutinaName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PerfilCompletoKt getMiPerfil() {
      return (PerfilCompletoKt) arguments.get("miPerfil");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKeyAutor() {
      return (String) arguments.get("keyAutor");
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
      ActionToComentariosFragment that = (ActionToComentariosFragment) object;
      // Compares the four arguments in declaration order, each first by presence and then by value
      // with two nulls equal, and finally compares the action id.
      if (arguments.containsKey("idRutina") != that.arguments.containsKey("idRutina")) {
        return false;
      }
      if (getIdRutina() != null ? !getIdRutina().equals(that.getIdRutina()) : that.getIdRutina() != null) {
        return false;
      }
      if (arguments.containsKey("rutinaName") != that.arguments.containsKey("rutinaName")) {
        return false;
      }
      if (getRutinaName() != null ? !getRutinaName().equals(that.getRutinaName()) : that.getRutinaName() != null) {
        return false;
      }
      if (arguments.containsKey("miPerfil") != that.arguments.containsKey("miPerfil")) {
        return false;
      }
      if (getMiPerfil() != null ? !getMiPerfil().equals(that.getMiPerfil()) : that.getMiPerfil() != null) {
        return false;
      }
      if (arguments.containsKey("keyAutor") != that.arguments.containsKey("keyAutor")) {
        return false;
      }
      if (getKeyAutor() != null ? !getKeyAutor().equals(that.getKeyAutor()) : that.getKeyAutor() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the four values and then the action id, in the same order as equals, so equal
      // objects hash alike; each null value contributes 0.
      int result = 1;
      result = 31 * result + (getIdRutina() != null ? getIdRutina().hashCode() : 0);
      result = 31 * result + (getRutinaName() != null ? getRutinaName().hashCode() : 0);
      result = 31 * result + (getMiPerfil() != null ? getMiPerfil().hashCode() : 0);
      result = 31 * result + (getKeyAutor() != null ? getKeyAutor().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToComentariosFragment(actionId=" + getActionId() + "){"
          + "idRutina=" + getIdRutina()
          + ", rutinaName=" + getRutinaName()
          + ", miPerfil=" + getMiPerfil()
          + ", keyAutor=" + getKeyAutor()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_to_comentariosFragment;
    }
  }
}
