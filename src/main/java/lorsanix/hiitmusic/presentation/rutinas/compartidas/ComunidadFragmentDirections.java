/*
 * Gathers the navigation actions reachable from the community screen as static factories, each
 * returning the NavDirections a NavController needs. One action goes to the friend search screen
 * by its own action id. Every other method forwards its arguments unchanged to the matching global
 * action in MainGraphDirections, so callers reach shared destinations through this class alone.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.model.Eventokt;
import lorsanix.hiitmusic.model.RutinaCompartidakt;
import lorsanix.hiitmusic.model.RutinaNewkt;

public class ComunidadFragmentDirections {
  /**
   * Private constructor: the class holds only static factories and is never instantiated.
   */
  private ComunidadFragmentDirections() {
  }

  /**
   * Carries no arguments, so the action id alone picks the destination.
   */
  public static NavDirections actionComunidadFragmentToAmigosSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_comunidadFragment_to_amigosSearchFragment);
  }

  public static NavDirections actionToComunidad() {
    return MainGraphDirections.actionToComunidad();
  }

  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(Eventokt args) {
    return MainGraphDirections.actionToEventoDetails(args);
  }

  /**
   * Arguments reach MainGraphDirections in the same order. Swapping two Strings here, such as key
   * and spotifyId, would still compile yet send the wrong values.
   */
  public static MainGraphDirections.ActionToCrono actionToCrono(String titulo, int tiempo,
      String key, String spotifyId, String spotifyImg) {
    return MainGraphDirections.actionToCrono(titulo, tiempo, key, spotifyId, spotifyImg);
  }

  /**
   * Passes both the shared routine and the routine itself through to the details destination.
   */
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      RutinaCompartidakt rutinaCompartida, RutinaNewkt rutina) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(rutinaCompartida, rutina);
  }

  public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      RutinaNewkt rutina) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
  }

  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      String username) {
    return MainGraphDirections.actionToPerfilDetailsFragment(username);
  }

  /**
   * The tipo string and the username are forwarded as given, and no check is made on either.
   */
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      String tipo, String username) {
    return MainGraphDirections.actionToPerfilListaFragment(tipo, username);
  }

  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  /**
   * Returns the global home action, which takes no arguments.
   */
  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }
}
