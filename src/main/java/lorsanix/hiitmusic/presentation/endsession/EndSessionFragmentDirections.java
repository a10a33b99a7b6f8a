/*
 * Lists the navigation actions that can start from the end-of-session screen. Only the move to the
 * home fragment is specific to this screen. Every other method hands off to the global actions in
 * MainGraphDirections, so callers reach them through this class with the same arguments.
 */
package lorsanix.hiitmusic.presentation.endsession;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

public class EndSessionFragmentDirections {
  private EndSessionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEndSessionFragmentToHomeFragment() {
    // Carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_endSessionFragment_to_HomeFragment);
  }

  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      @NonNull Eventokt fragArg) {
    return MainGraphDirections.actionToEventoDetails(fragArg);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  /**
   * The shared routine may be null, but rutina is required.
   */
  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @Nullable RutinaCompartidakt fragArg, @NonNull RutinaNewkt rutina) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(fragArg, rutina);
  }

  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @Nullable RutinaNewkt fragArg) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(fragArg);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String userId) {
    return MainGraphDirections.actionToPerfilDetailsFragment(userId);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String userId, @NonNull String idLista) {
    return MainGraphDirections.actionToPerfilListaFragment(userId, idLista);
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
