/*
 * Builds the navigation actions that leave the share-form screen. Two actions belong to this
 * screen: ActionVolver carries one routine, and ActionCompartidaExito carries a shared routine, a
 * routine and a success flag. The other factories forward to MainGraphDirections for destinations
 * reachable from anywhere in the graph. Each action keeps its arguments in a HashMap keyed by
 * argument name. getArguments copies them into a Bundle, choosing putParcelable or putSerializable
 * by declared type, and getActionId gives the action resource that the NavController follows.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.io.Serializable;
import java.util.HashMap;

public class FormularioCompartirFragmentDirections {
    /**
     * The private constructor leaves only the static factory methods; no instance of this holder
     * is ever made.
     */
    private FormularioCompartirFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException when rutina is null, because the ActionVolver constructor
     * rejects it.
     */
    public static ActionVolver actionVolver(RutinaNewkt rutina) {
        return new ActionVolver(rutina);
    }

    /**
     * Unlike actionVolver, this accepts null for both arguments and stores them as given.
     */
    public static ActionCompartidaExito actionCompartidaExito(RutinaCompartidakt rutinaCompartida,
            RutinaNewkt rutinaNew) {
        return new ActionCompartidaExito(rutinaCompartida, rutinaNew);
    }

    /**
     * Each factory from here down returns the same global action that MainGraphDirections builds,
     * so this screen can reach those destinations too.
     */
    public static NavDirections actionToListaMusica() {
        return MainGraphDirections.actionToListaMusica();
    }

    public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(Eventokt evento) {
        return MainGraphDirections.actionToEventoDetails(evento);
    }

    public static NavDirections actionToCrono() {
        return MainGraphDirections.actionToCrono();
    }

    public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
            RutinaCompartidakt rutinasCompartida, RutinaNewkt rutina) {
        return MainGraphDirections.actionToCompartidaDetailsFragment(rutinasCompartida, rutina);
    }

    public static NavDirections actionToNewComunidadFragment() {
        return MainGraphDirections.actionToNewComunidadFragment();
    }

    public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
            RutinaNewkt rutina) {
        return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
    }

    public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(String userId) {
        return MainGraphDirections.actionToPerfilDetailsFragment(userId);
    }

    public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(String userId,
            String type) {
        return MainGraphDirections.actionToPerfilListaFragment(userId, type);
    }

    public static NavDirections actionOptionsFragment() {
        return MainGraphDirections.actionOptionsFragment();
    }

    public static NavDirections actionGlobalHomeFragment() {
        return MainGraphDirections.actionGlobalHomeFragment();
    }

    public static class ActionVolver implements NavDirections {
        /**
         * Maps argument name to value; the same keys are written into the Bundle and read by the
         * getters, so all three places must agree.
         */
        private final HashMap arguments = new HashMap();

        private ActionVolver(RutinaNewkt rutina) {
            if (rutina == null) {
                throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("rutina", rutina);
            }
        }

        /**
         * Replaces the stored routine and returns this for chaining; null is rejected as in the
         * constructor.
         */
        public FormularioCompartirFragmentDirections.ActionVolver setRutina(RutinaNewkt rutina) {
            if (rutina == null) {
                throw new IllegalArgumentException("Argument \"rutina\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("rutina", rutina);
                return this;
            }
        }

        /**
         * Builds a fresh Bundle on each call. "rutina" is always present after construction, so
         * the bundle always carries it.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("rutina")) {
                RutinaNewkt rutina = (RutinaNewkt) this.arguments.get("rutina");
                // The check tests the declared class RutinaNewkt, not the runtime object. Because
                // | does not short-circuit, a null value also takes this branch and is stored as a
                // null Parcelable.
                if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) | rutina == null) {
                    __result.putParcelable("rutina", (Parcelable) Parcelable.class.cast(rutina));
                } else {
                    // A non-null routine whose class is neither Parcelable nor Serializable throws
                    // here, when getArguments is called rather than when the action is built.
                    if (!Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
                        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("rutina", (Serializable) Serializable.class.cast(rutina));
                }
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_volver;
        }

        public RutinaNewkt getRutina() {
            return (RutinaNewkt) this.arguments.get("rutina");
        }

        /**
         * Equal only when both actions hold "rutina" or both lack it, the routines are equal
         * (null-safe), and the action ids match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FormularioCompartirFragmentDirections.ActionVolver that = (FormularioCompartirFragmentDirections.ActionVolver) object;
                if (this.arguments.containsKey("rutina") != that.arguments.containsKey("rutina")) {
                    return false;
                } else if (this.getRutina() != null ? !this.getRutina().equals(that.getRutina()) : that.getRutina() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Hashes the routine and then the action id with multiplier 31, the same values equals
         * compares, so equal actions hash alike.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRutina() != null ? this.getRutina().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionVolver(actionId=" + this.getActionId() + "){rutina=" + this.getRutina() + "}";
        }
    }

    public static class ActionCompartidaExito implements NavDirections {
        /**
         * Holds three arguments. "compartida_exito" is absent until setCompartidaExito is called.
         */
        private final HashMap arguments = new HashMap();

        /**
         * There are no null checks, so both keys are always present after construction, possibly
         * with null values.
         */
        private ActionCompartidaExito(RutinaCompartidakt rutinaCompartida, RutinaNewkt rutinaNew) {
            this.arguments.put("rutinaCompartida", rutinaCompartida);
            this.arguments.put("rutinaNew", rutinaNew);
        }

        /**
         * Stores an explicit flag, which replaces the default of true that getArguments and the
         * getter otherwise report.
         */
        public FormularioCompartirFragmentDirections.ActionCompartidaExito setCompartidaExito(boolean compartidaExito) {
            this.arguments.put("compartida_exito", compartidaExito);
            return this;
        }

        public FormularioCompartirFragmentDirections.ActionCompartidaExito setRutinaCompartida(RutinaCompartidakt rutinaCompartida) {
            this.arguments.put("rutinaCompartida", rutinaCompartida);
            return this;
        }

        public FormularioCompartirFragmentDirections.ActionCompartidaExito setRutinaNew(RutinaNewkt rutinaNew) {
            this.arguments.put("rutinaNew", rutinaNew);
            return this;
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When the flag was never set the bundle gets true, as the getter below does.
            if (this.arguments.containsKey("compartida_exito")) {
                boolean compartidaExito = (Boolean) this.arguments.get("compartida_exito");
                __result.putBoolean("compartida_exito", compartidaExito);
            } else {
                __result.putBoolean("compartida_exito", true);
            }

            if (this.arguments.containsKey("rutinaCompartida")) {
                RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) this.arguments.get("rutinaCompartida");
                // As in ActionVolver, a null shared routine goes to putParcelable and is stored as
                // null; a non-null one of a type that is neither Parcelable nor Serializable
                // throws.
                if (Parcelable.class.isAssignableFrom(RutinaCompartidakt.class) | rutinaCompartida == null) {
                    __result.putParcelable("rutinaCompartida", (Parcelable) Parcelable.class.cast(rutinaCompartida));
                } else {
                    if (!Serializable.class.isAssignableFrom(RutinaCompartidakt.class)) {
                        throw new UnsupportedOperationException(RutinaCompartidakt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("rutinaCompartida", (Serializable) Serializable.class.cast(rutinaCompartida));
                }
            }

            if (this.arguments.containsKey("rutinaNew")) {
                RutinaNewkt rutinaNew = (RutinaNewkt) this.arguments.get("rutinaNew");
                if (Parcelable.class.isAssignableFrom(RutinaNewkt.class) | rutinaNew == null) {
                    __result.putParcelable("rutinaNew", (Parcelable) Parcelable.class.cast(rutinaNew));
                } else {
                    if (!Serializable.class.isAssignableFrom(RutinaNewkt.class)) {
                        throw new UnsupportedOperationException(RutinaNewkt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("rutinaNew", (Serializable) Serializable.class.cast(rutinaNew));
                }
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_compartida_exito;
        }

        /**
         * Unboxes the stored Boolean; reads true, the argument's default, when setCompartidaExito
         * was never called.
         */
        public boolean getCompartidaExito() {
            return !this.arguments.containsKey("compartida_exito") || (Boolean) this.arguments.get("compartida_exito");
        }

        public RutinaCompartidakt getRutinaCompartida() {
            return (RutinaCompartidakt) this.arguments.get("rutinaCompartida");
        }

        public RutinaNewkt getRutinaNew() {
            return (RutinaNewkt) this.arguments.get("rutinaNew");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FormularioCompartirFragmentDirections.ActionCompartidaExito that = (FormularioCompartirFragmentDirections.ActionCompartidaExito) object;
                // Presence of the flag is compared before its value. So an action with the flag
                // explicitly set to true is not equal to one that never set it, even though both
                // read true.
                if (this.arguments.containsKey("compartida_exito") != that.arguments.containsKey("compartida_exito")) {
                    return false;
                } else if (this.getCompartidaExito() != that.getCompartidaExito()) {
                    return false;
                } else if (this.arguments.containsKey("rutinaCompartida") != that.arguments.containsKey("rutinaCompartida")) {
                    return false;
                } else if (this.getRutinaCompartida() != null ? !this.getRutinaCompartida().equals(that.getRutinaCompartida()) : that.getRutinaCompartida() != null) {
                    return false;
                } else if (this.arguments.containsKey("rutinaNew") != that.arguments.containsKey("rutinaNew")) {
                    return false;
                } else if (this.getRutinaNew() != null ? !this.getRutinaNew().equals(that.getRutinaNew()) : that.getRutinaNew() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Uses the getter, so an unset flag and an explicit true both add 1. Actions that
            // equals calls equal still hash alike.
            result = 31 * result + (this.getCompartidaExito() ? 1 : 0);
            result = 31 * result + (this.getRutinaCompartida() != null ? this.getRutinaCompartida().hashCode() : 0);
            result = 31 * result + (this.getRutinaNew() != null ? this.getRutinaNew().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCompartidaExito(actionId=" + this.getActionId() + "){compartidaExito=" + this.getCompartidaExito() + ", rutinaCompartida=" + this.getRutinaCompartida() + ", rutinaNew=" + this.getRutinaNew() + "}";
        }
    }
}
