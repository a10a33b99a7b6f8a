/*
 * Builds the navigation directions that leave the crono screen. One action is specific to this
 * screen and carries five arguments to the end-session destination. The other factories forward to
 * the graph-wide MainGraphDirections, so this screen offers the same shared routes as the rest of
 * the graph. A caller gets a NavDirections from a static factory, can adjust it with chained
 * setters, and hands it to the navigation library, which reads getActionId and getArguments. Each
 * argument is stored once in a map keyed by its Bundle name, and the setters, getters, equals,
 * hashCode and toString all read that same map.
 */
package lorsanix.hiitmusic.presentation.crono;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

import java.util.HashMap;

public class CronoFragmentDirections {
    /**
     * The private constructor means the class is only used through its static factories and is
     * never instantiated.
     */
    private CronoFragmentDirections() {}

    @NonNull
    public static ActionCronoFragmentToEndSessionFragment actionCronoFragmentToEndSessionFragment(@NonNull String eventoId, int tiempoTotal, @NonNull String nombreEnLog, @NonNull String nombreEvento, @NonNull String colorEvento) {
        // The action's constructor is private, so this factory is the only way to build one, and
        // every null check runs here before the object exists.
        return new ActionCronoFragmentToEndSessionFragment(eventoId, tiempoTotal, nombreEnLog, nombreEvento, colorEvento);
    }

    @NonNull
    public static NavDirections actionToComunidad() {
        // Forwards to the shared graph action, so the result is a plain NavDirections whose action
        // id comes from MainGraphDirections, not from this file.
        return MainGraphDirections.actionToNewComunidadFragment();
    }

    @NonNull
    public static NavDirections actionToListaMusica() {
        return MainGraphDirections.actionToListaMusica();
    }

    @NonNull
    public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(@NonNull Eventokt evento) {
        return MainGraphDirections.actionToEventoDetails(evento);
    }

    @NonNull
    public static NavDirections actionToCrono() {
        return MainGraphDirections.actionToCrono();
    }

    @NonNull
    public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(@NonNull RutinaCompartidakt rutinaCompartida, @Nullable RutinaNewkt rutina) {
        return MainGraphDirections.actionToCompartidaDetailsFragment(rutinaCompartida, rutina);
    }

    @NonNull
    public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(@NonNull RutinaNewkt rutina) {
        return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
    }

    @NonNull
    public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(@NonNull String perfilId) {
        return MainGraphDirections.actionToPerfilDetailsFragment(perfilId);
    }

    @NonNull
    public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(@NonNull String perfilId, @NonNull String nombre) {
        return MainGraphDirections.actionToPerfilListaFragment(perfilId, nombre);
    }

    @NonNull
    public static NavDirections actionOptionsFragment() {
        return MainGraphDirections.actionOptionsFragment();
    }

    @NonNull
    public static NavDirections actionGlobalHomeFragment() {
        return MainGraphDirections.actionGlobalHomeFragment();
    }

    public static class ActionCronoFragmentToEndSessionFragment implements NavDirections {
        /**
         * The map is raw and untyped. Its values are either Strings or a boxed Integer, and its
         * keys must match exactly the strings read in getArguments and in the getters, or a value
         * would silently go missing.
         */
        private final HashMap arguments = new HashMap();

        private ActionCronoFragmentToEndSessionFragment(@NonNull String eventoId, int tiempoTotal, @NonNull String nombreEnLog, @NonNull String nombreEvento, @NonNull String colorEvento) {
            // Each string is checked just before it is stored, so the first null argument throws
            // IllegalArgumentException and no action is returned. If both eventoId and colorEvento
            // are null, the message names eventoId because it is checked first.
            if (eventoId == null) {
                throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("eventoId", eventoId);
            // The int is autoboxed to Integer here and unboxed again by getTiempoTotal and
            // getArguments. It has no null check and no range check, so zero or negative values
            // are stored as-is.
            arguments.put("tiempoTotal", tiempoTotal);
            if (nombreEnLog == null) {
                throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
            }
            arguments.put("nombreEnLog", nombreEnLog);
            if (nombreEvento == null) {
                throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
            }
            arguments.put("nombreEvento", nombreEvento);
            if (colorEvento == null) {
                throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
            }
            arguments.put("colorEvento", colorEvento);
        }

        @NonNull
        public ActionCronoFragmentToEndSessionFragment setEventoId(@NonNull String eventoId) {
            if (eventoId == null) {
                throw new IllegalArgumentException("Argument \"eventoId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("eventoId", eventoId);
            return this;
        }

        @NonNull
        public ActionCronoFragmentToEndSessionFragment setTiempoTotal(int tiempoTotal) {
            // Accepts any int without validation, which matches the constructor's handling.
            arguments.put("tiempoTotal", tiempoTotal);
            return this;
        }

        @NonNull
        public ActionCronoFragmentToEndSessionFragment setNombreEnLog(@NonNull String nombreEnLog) {
            if (nombreEnLog == null) {
                throw new IllegalArgumentException("Argument \"nombreEnLog\" is marked as non-null but was passed a null value.");
            }
            arguments.put("nombreEnLog", nombreEnLog);
            return this;
        }

        @NonNull
        public ActionCronoFragmentToEndSessionFragment setNombreEvento(@NonNull String nombreEvento) {
            if (nombreEvento == null) {
                throw new IllegalArgumentException("Argument \"nombreEvento\" is marked as non-null but was passed a null value.");
            }
            arguments.put("nombreEvento", nombreEvento);
            return this;
        }

        @NonNull
        public ActionCronoFragmentToEndSessionFragment setColorEvento(@NonNull String colorEvento) {
            if (colorEvento == null) {
                throw new IllegalArgumentException("Argument \"colorEvento\" is marked as non-null but was passed a null value.");
            }
            arguments.put("colorEvento", colorEvento);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on every call, so changing the returned Bundle does not touch
            // the stored arguments. The constructor puts all five keys and nothing removes them,
            // so every containsKey guard here passes and each Bundle holds all five entries.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("eventoId")) {
                String eventoId = (String) arguments.get("eventoId");
                __outBundle.putString("eventoId", eventoId);
            }
            if (arguments.containsKey("tiempoTotal")) {
                // Casting the stored Object to int unboxes the Integer that was put in the map.
                int tiempoTotal = (int) arguments.get("tiempoTotal");
                __outBundle.putInt("tiempoTotal", tiempoTotal);
            }
            if (arguments.containsKey("nombreEnLog")) {
                String nombreEnLog = (String) arguments.get("nombreEnLog");
                __outBundle.putString("nombreEnLog", nombreEnLog);
            }
            if (arguments.containsKey("nombreEvento")) {
                String nombreEvento = (String) arguments.get("nombreEvento");
                __outBundle.putString("nombreEvento", nombreEvento);
            }
            if (arguments.containsKey("colorEvento")) {
                String colorEvento = (String) arguments.get("colorEvento");
                __outBundle.putString("colorEvento", colorEvento);
            }
            return __outBundle;
        }

        @NonNull
        public String getEventoId() {
            return (String) arguments.get("eventoId");
        }

        @SuppressWarnings("unchecked")
        public int getTiempoTotal() {
            // Unboxing would throw NullPointerException if the key were absent. The constructor
            // always stores tiempoTotal, so that cannot happen for any instance.
            return (int) arguments.get("tiempoTotal");
        }

        @NonNull
        public String getNombreEnLog() {
            return (String) arguments.get("nombreEnLog");
        }

        @NonNull
        public String getNombreEvento() {
            return (String) arguments.get("nombreEvento");
        }

        @NonNull
        public String getColorEvento() {
            return (String) arguments.get("colorEvento");
        }

        @Override
        public boolean equals(Object object) {
            // Two actions are equal when, for each argument in turn, both have or both lack the
            // key and the values match, and finally their action ids match. The exact getClass
            // test means a subclass instance never equals this class.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCronoFragmentToEndSessionFragment that = (ActionCronoFragmentToEndSessionFragment) object;
            if (arguments.containsKey("eventoId") != that.arguments.containsKey("eventoId")) {
                return false;
            }
            // This null-tolerant comparison treats two null values as equal. The constructor and
            // setters reject nulls, though, so in practice it compares two non-null strings.
            if (getEventoId() != null ? !getEventoId().equals(that.getEventoId()) : that.getEventoId() != null) {
                return false;
            }
            if (arguments.containsKey("tiempoTotal") != that.arguments.containsKey("tiempoTotal")) {
                return false;
            }
            // The primitive int is compared with !=, so 90 equals 90 regardless of whether the
            // boxed Integer objects are the same.
            if (getTiempoTotal() != that.getTiempoTotal()) {
                return false;
            }
            if (arguments.containsKey("nombreEnLog") != that.arguments.containsKey("nombreEnLog")) {
                return false;
            }
            if (getNombreEnLog() != null ? !getNombreEnLog().equals(that.getNombreEnLog()) : that.getNombreEnLog() != null) {
                return false;
            }
            if (arguments.containsKey("nombreEvento") != that.arguments.containsKey("nombreEvento")) {
                return false;
            }
            if (getNombreEvento() != null ? !getNombreEvento().equals(that.getNombreEvento()) : that.getNombreEvento() != null) {
                return false;
            }
            if (arguments.containsKey("colorEvento") != that.arguments.containsKey("colorEvento")) {
                return false;
            }
            if (getColorEvento() != null ? !getColorEvento().equals(that.getColorEvento()) : that.getColorEvento() != null) {
                return false;
            }
            // The action id is a fixed resource constant, so this check only matters for classes
            // whose id could differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash combines the same fields as equals, in the same order, multiplying by 31 at
            // each step, so equal actions hash equally. For example, starting from 1 with an
            // eventoId of "a" (hash 97) gives 31+97=128, and then tiempoTotal 5 gives
            // 31*128+5=3973. Large products wrap around silently in int arithmetic.
            int result = 1;
            result = 31 * result + (getEventoId() != null ? getEventoId().hashCode() : 0);
            result = 31 * result + getTiempoTotal();
            result = 31 * result + (getNombreEnLog() != null ? getNombreEnLog().hashCode() : 0);
            result = 31 * result + (getNombreEvento() != null ? getNombreEvento().hashCode() : 0);
            result = 31 * result + (getColorEvento() != null ? getColorEvento().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and all five argument values, for readable logging of a pending
            // navigation.
            return "ActionCronoFragmentToEndSessionFragment(actionId=" + getActionId() + "){"
                + "eventoId=" + getEventoId()
                + ", tiempoTotal=" + getTiempoTotal()
                + ", nombreEnLog=" + getNombreEnLog()
                + ", nombreEvento=" + getNombreEvento()
                + ", colorEvento=" + getColorEvento()
                + "}";
        }

        @Override
        @IdRes
        public int getActionId() {
            // The navigation library uses this resource id to find the end-session destination in
            // the graph. equals and hashCode also include it.
            return R.id.action_cronoFragment_to_endSessionFragment;
        }
    }
}
