/*
 * Builds the navigation directions for the main graph. Each static factory returns one of two
 * things: a plain ActionOnlyNavDirections when the action takes no arguments, or an instance of a
 * nested class that carries arguments. Each nested class keeps its arguments in a private HashMap.
 * It rejects null for non-null arguments in both the constructor and the setters, and copies the
 * map into a new Bundle whenever getArguments is called. Setters return the same instance, so
 * callers can chain extra arguments before passing the object to navigation. Equality and hashing
 * look at argument values and the fixed action id, and equality also checks which keys are
 * present.
 */
package lorsanix.hiitmusic;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class MainGraphDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private MainGraphDirections() {
  }

  @NonNull
  public static NavDirections actionToListaMusica() {
    return new ActionOnlyNavDirections(R.id.action_ToListaMusica);
  }

  @NonNull
  public static ActionToEventoDetails actionToEventoDetails(@NonNull Eventokt evento) {
    return new ActionToEventoDetails(evento);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return new ActionOnlyNavDirections(R.id.action_ToCrono);
  }

  /**
   * Both routine arguments may be null. The compartida_exito flag is not a parameter here; it must
   * be added with setCompartidaExito on the returned object, or the Bundle carries false.
   */
  @NonNull
  public static ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @Nullable RutinaCompartidakt rutinaCompartida, @Nullable RutinaNewkt rutinaNew) {
    return new ActionToCompartidaDetailsFragment(rutinaCompartida, rutinaNew);
  }

  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return new ActionOnlyNavDirections(R.id.action_ToNewComunidadFragment);
  }

  @NonNull
  public static ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @NonNull RutinaNewkt rutina) {
    return new ActionToMiRutinaDetailsFragment(rutina);
  }

  @NonNull
  public static ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String idPerfil) {
    return new ActionToPerfilDetailsFragment(idPerfil);
  }

  @NonNull
  public static ActionToPerfilListaFragment actionToPerfilListaFragment(@NonNull String idPerfil,
      @NonNull String followingOFollower) {
    return new ActionToPerfilListaFragment(idPerfil, followingOFollower);
  }

  @NonNull
  public static NavDirections actionOptionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_OptionsFragment);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_HomeFragment);
  }

  /**
   * Directions to the event details destination, with one required Eventokt argument.
   */
  public static class ActionToEventoDetails implements NavDirections {
    /**
     * Maps argument name to value. The same strings are used as Bundle keys in getArguments, so a
     * key changed here changes the Bundle key as well.
     */
    private final HashMap arguments = new HashMap();

    private ActionToEventoDetails(@NonNull Eventokt evento) {
      // Enforces @NonNull at runtime, since Java callers can ignore the annotation. Without this
      // check, a null would reach the Bundle and the @NonNull getter.
      if (evento == null) {
        throw new IllegalArgumentException("Argument \"evento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("evento", evento);
    }

    /**
     * Replaces the stored event and returns this for chaining, with the same null rule as the
     * constructor.
     */
    @NonNull
    public ActionToEventoDetails setEvento(@NonNull Eventokt evento) {
      if (evento == null) {
        throw new IllegalArgumentException("Argument \"evento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("evento", evento);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a later setter call shows up in the next Bundle
      // but not in one already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("evento")) {
        Eventokt evento = (Eventokt) arguments.get("evento");
        // Picks the Bundle write from the declared class, not the runtime value. It uses
        // putParcelable if Eventokt implements Parcelable or the value is null, which
        // putParcelable accepts. Otherwise it uses putSerializable if Eventokt is Serializable,
        // and otherwise it throws. For example, if Eventokt implements only Serializable and
        // evento is non-null, the first test fails and putSerializable runs.
        if (Parcelable.class.isAssignableFrom(Eventokt.class) || evento == null) {
          __result.putParcelable("evento", (Parcelable) Parcelable.class.cast(evento));
        } else if (Serializable.class.isAssignableFrom(Eventokt.class)) {
          __result.putSerializable("evento", (Serializable) Serializable.class.cast(evento));
        } else {
          throw new UnsupportedOperationException(Eventokt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Eventokt getEvento() {
      return (Eventokt) arguments.get("evento");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToEventoDetails that = (ActionToEventoDetails) object;
      if (arguments.containsKey("evento") != that.arguments.containsKey("evento")) {
        return false;
      }
      // Compares values with equals, and treats two nulls as equal.
      if (getEvento() != null ? !getEvento().equals(that.getEvento()) : that.getEvento() != null) {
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
      // Uses the usual 31-multiplier scheme: start at 1, fold in the event hash (0 for null), then
      // the action id. The result is 31 * (31 + h) + actionId, so equal objects give equal hashes.
      result = 31 * result + (getEvento() != null ? getEvento().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToEventoDetails(actionId=" + getActionId() + "){"
          + "evento=" + getEvento()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ToEventoDetails;
    }
  }

  /**
   * Directions to the shared-routine details destination: two nullable routine arguments and an
   * optional boolean flag.
   */
  public static class ActionToCompartidaDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToCompartidaDetailsFragment(@Nullable RutinaCompartidakt rutinaCompartida,
        @Nullable RutinaNewkt rutinaNew) {
      // Both keys are stored even when the value is null. containsKey is therefore true for both,
      // and getArguments always writes both keys.
      this.arguments.put("rutinaCompartida", rutinaCompartida);
      this.arguments.put("rutinaNew", rutinaNew);
    }

    @NonNull
    public ActionToCompartidaDetailsFragment setRutinaCompartida(
        @Nullable RutinaCompartidakt rutinaCompartida) {
      this.arguments.put("rutinaCompartida", rutinaCompartida);
      return this;
    }

    @NonNull
    public ActionToCompartidaDetailsFragment setRutinaNew(@Nullable RutinaNewkt rutinaNew) {
      this.arguments.put("rutinaNew", rutinaNew);
      return this;
    }

    @NonNull
    public ActionToCompartidaDetailsFragment setCompartidaExito(boolean compartida_exito) {
      // Stored as a boxed Boolean. The unboxing cast in getArguments and the getter relies on this
      // key holding only a Boolean.
      this.arguments.put("compartida_exito", compartida_exito);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("rutinaCompartida")) {
        RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) arguments.get("rutinaCompartida");
        // Same declared-class rule as for the event: Parcelable or null goes to putParcelable, a
        // Serializable class goes to putSerializable, and any other class throws.
        if (Parcelable.class.isAssignableFrom(RutinaCompartidakt.class) || rutinaCompartida == null) {
          __result.putParcelable("rutinaCompartida", (Parcelable) Parcelable.class.cast(rutinaCompartida));
        } else if (Serializable.class.isAssignableFrom(RutinaCompartidakt.class)) {
          __result.putSerializable("rutinaCompartida", (Serializable) Serializable.class.cast(rutinaCompartida));
        } else {
          throw new UnsupportedOperationException(RutinaCompartidakt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same selection for the second routine, written under its own key.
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
      // When the flag was never set, false is written, so the destination always finds the key in
      // the Bundle.
      if (arguments.containsKey("compartida_exito")) {
        boolean compartida_exito = (boolean) arguments.get("compartida_exito");
        __result.putBoolean("compartida_exito", compartida_exito);
      } else {
        __result.putBoolean("compartida_exito", false);
      }
      return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public RutinaCompartidakt getRutinaCompartida() {
      return (RutinaCompartidakt) arguments.get("rutinaCompartida");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public RutinaNewkt getRutinaNew() {
      return (RutinaNewkt) arguments.get("rutinaNew");
    }

    @SuppressWarnings("unchecked")
    public boolean getCompartidaExito() {
      // A missing entry reads as false, matching the Bundle default. Equality and hashing use this
      // getter too.
      return arguments.containsKey("compartida_exito") && (boolean) arguments.get("compartida_exito");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCompartidaDetailsFragment that = (ActionToCompartidaDetailsFragment) object;
      // Key presence is compared before values, because the getter returns null both for a missing
      // key and for a stored null.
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
      // Presence counts here but not in hashCode. An instance given setCompartidaExito(false) and
      // one never given the flag both read false, yet they are unequal here and still hash to the
      // same value.
      if (arguments.containsKey("compartida_exito") != that.arguments.containsKey("compartida_exito")) {
        return false;
      }
      if (getCompartidaExito() != that.getCompartidaExito()) {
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
      result = 31 * result + (getRutinaCompartida() != null ? getRutinaCompartida().hashCode() : 0);
      result = 31 * result + (getRutinaNew() != null ? getRutinaNew().hashCode() : 0);
      // The flag contributes 1 for true and 0 for false, then the action id is folded in last.
      result = 31 * result + (getCompartidaExito() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so an unset flag prints as false.
      return "ActionToCompartidaDetailsFragment(actionId=" + getActionId() + "){"
          + "rutinaCompartida=" + getRutinaCompartida()
          + ", rutinaNew=" + getRutinaNew()
          + ", compartidaExito=" + getCompartidaExito()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ToCompartidaDetailsFragment;
    }
  }

  /**
   * Directions to the user's own routine details destination, with one required RutinaNewkt
   * argument.
   */
  public static class ActionToMiRutinaDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMiRutinaDetailsFragment(@NonNull RutinaNewkt rutina) {
      // Runtime guard for the @NonNull parameter, so getRutina never returns null for an instance
      // built here.
      if (rutina == null) {
        throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rutina", rutina);
    }

    @NonNull
    public ActionToMiRutinaDetailsFragment setRutina(@NonNull RutinaNewkt rutina) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("rutina")) {
        RutinaNewkt rutina = (RutinaNewkt) arguments.get("rutina");
        // Same declared-class choice between Parcelable and Serializable as the other routine
        // arguments; any other class throws on this call.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public RutinaNewkt getRutina() {
      return (RutinaNewkt) arguments.get("rutina");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMiRutinaDetailsFragment that = (ActionToMiRutinaDetailsFragment) object;
      // Key presence is checked first, then the routine values with equals, then the action id.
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
      int result = 1;
      // The hash is 31 * (31 + routineHash) + actionId, with 0 used for a null routine.
      result = 31 * result + (getRutina() != null ? getRutina().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToMiRutinaDetailsFragment(actionId=" + getActionId() + "){"
          + "rutina=" + getRutina()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ToMiRutinaDetailsFragment;
    }
  }

  /**
   * Directions to profile details, carrying one required String id.
   */
  public static class ActionToPerfilDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToPerfilDetailsFragment(@NonNull String idPerfil) {
      // Rejects null so that the @NonNull getter and the Bundle entry always hold a real String.
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
    }

    @NonNull
    public ActionToPerfilDetailsFragment setIdPerfil(@NonNull String idPerfil) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("idPerfil")) {
        String idPerfil = (String) arguments.get("idPerfil");
        // A String goes straight into putString, so no Parcelable or Serializable choice is
        // needed.
        __result.putString("idPerfil", idPerfil);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getIdPerfil() {
      return (String) arguments.get("idPerfil");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPerfilDetailsFragment that = (ActionToPerfilDetailsFragment) object;
      // Because the constructor always stores the key, this presence check matters only for
      // instances compared with one of the same class.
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
      // For example, an id with hash h gives 31 * (31 + h) + actionId.
      result = 31 * result + (getIdPerfil() != null ? getIdPerfil().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToPerfilDetailsFragment(actionId=" + getActionId() + "){"
          + "idPerfil=" + getIdPerfil()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ToPerfilDetailsFragment;
    }
  }

  /**
   * Directions to a profile list, with two required Strings: a profile id and the
   * followingOFollower value.
   */
  public static class ActionToPerfilListaFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToPerfilListaFragment(@NonNull String idPerfil,
        @NonNull String followingOFollower) {
      // The checks run in parameter order, so a null idPerfil throws before followingOFollower is
      // looked at, and no instance is returned either way.
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      if (followingOFollower == null) {
        throw new IllegalArgumentException("Argument \"followingOFollower\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("followingOFollower", followingOFollower);
    }

    @NonNull
    public ActionToPerfilListaFragment setIdPerfil(@NonNull String idPerfil) {
      if (idPerfil == null) {
        throw new IllegalArgumentException("Argument \"idPerfil\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idPerfil", idPerfil);
      return this;
    }

    @NonNull
    public ActionToPerfilListaFragment setFollowingOFollower(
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("idPerfil")) {
        String idPerfil = (String) arguments.get("idPerfil");
        __result.putString("idPerfil", idPerfil);
      }
      // Passed through exactly as given; the code shown does not limit which strings are accepted.
      if (arguments.containsKey("followingOFollower")) {
        String followingOFollower = (String) arguments.get("followingOFollower");
        __result.putString("followingOFollower", followingOFollower);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getIdPerfil() {
      return (String) arguments.get("idPerfil");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFollowingOFollower() {
      return (String) arguments.get("followingOFollower");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPerfilListaFragment that = (ActionToPerfilListaFragment) object;
      // Each argument is compared by presence and then by value, in the order idPerfil,
      // followingOFollower, action id.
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
      int result = 1;
      // Folds both strings in argument order, so swapping the two values usually changes the hash:
      // 31 * (31 * (31 + h1) + h2) + actionId.
      result = 31 * result + (getIdPerfil() != null ? getIdPerfil().hashCode() : 0);
      result = 31 * result + (getFollowingOFollower() != null ? getFollowingOFollower().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToPerfilListaFragment(actionId=" + getActionId() + "){"
          + "idPerfil=" + getIdPerfil()
          + ", followingOFollower=" + getFollowingOFollower()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ToPerfilListaFragment;
    }
  }
}
