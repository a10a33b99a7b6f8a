/*
 * Lists the navigation actions reachable from the new crono screen. One action is local to this
 * screen. Every other method forwards to MainGraphDirections, so the graph-wide global actions can
 * be called from here with the same arguments.
 */
package lorsanix.hiitmusic.presentation.newcrono;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

public class CronoFragmentNewDirections {
  private CronoFragmentNewDirections() {
  }

  /**
   * The only action defined for this screen itself; it carries no arguments.
   */
  @NonNull
  public static NavDirections actionCronoFragmentToEndSessionFragment() {
    return new ActionOnlyNavDirections(R.id.action_cronoFragment_to_endSessionFragment);
  }

  /**
   * Global actions without arguments come back as plain NavDirections.
   */
  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  /**
   * Passes the event object through unchanged to the global details action.
   */
  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(@NonNull Eventokt evento) {
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  /**
   * Argument order matters: the shared routine comes first and its detail second, as the global
   * action expects.
   */
  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt rutinaCompartida, @NonNull RutinaNewkt rutinaCompartidaDetail) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(rutinaCompartida, rutinaCompartidaDetail);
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

  /**
   * Passes the user id string straight through.
   */
  @NonNull
  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String usuarioId) {
    return MainGraphDirections.actionToPerfilDetailsFragment(usuarioId);
  }

  /**
   * Needs both the user id and a list type string, forwarded in that order.
   */
  @NonNull
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String usuarioId, @NonNull String tipoLista) {
    return MainGraphDirections.actionToPerfilListaFragment(usuarioId, tipoLista);
  }

  @NonNull
  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }
}
