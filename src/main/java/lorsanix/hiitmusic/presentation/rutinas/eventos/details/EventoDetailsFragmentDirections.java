/*
 * Lists the navigation actions reachable from the event details screen. Each of the ten static
 * methods forwards to the method of the same name on MainGraphDirections, returns its result
 * unchanged and passes any arguments in the same order. The private constructor keeps the class
 * from being instantiated.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos.details;

import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

public class EventoDetailsFragmentDirections {
  private EventoDetailsFragmentDirections() {
  }

  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      Eventokt evento) {
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  /**
   * Both routine arguments pass through untouched, compartida first and then exampleRutina; this
   * class adds no null checks of its own.
   */
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      RutinaCompartidakt compartida, RutinaNewkt exampleRutina) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(compartida, exampleRutina);
  }

  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      RutinaNewkt rutinaNewkt) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutinaNewkt);
  }

  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      String safeString) {
    return MainGraphDirections.actionToPerfilDetailsFragment(safeString);
  }

  /**
   * safeString and entry go through in that order; since both are String, swapping them at a call
   * site would still compile.
   */
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      String safeString, String entry) {
    return MainGraphDirections.actionToPerfilListaFragment(safeString, entry);
  }

  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }
}
