/*
 * Supplies the static navigation actions for the community screen. One action goes only to the
 * friend-search destination. All the others are pass-throughs that return exactly what
 * MainGraphDirections builds for the graph-wide actions. Callers hand the result to a
 * NavController, and the typed results carry the arguments each destination needs, such as an
 * event, a shared routine with its source routine, or profile ids.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

public class ComunidadFragmentDirections {
  /**
   * The private constructor keeps the class static-only, so it is never instantiated.
   */
  private ComunidadFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewComunidadFragmentToAmigosSearchFragment() {
    // Action-only directions carry just the action id with an empty argument bundle, so the search
    // screen gets no data from this call.
    return new ActionOnlyNavDirections(R.id.action_newComunidadFragment_to_amigosSearchFragment);
  }

  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      @NonNull Eventokt evento) {
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt compartida, @NonNull RutinaNewkt rutinaorigen) {
    // Both arguments are forwarded in this order: the shared routine first, then the routine it
    // came from.
    return MainGraphDirections.actionToCompartidaDetailsFragment(compartida, rutinaorigen);
  }

  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MainGraphDirections.ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @NonNull RutinaNewkt rutina) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String uid) {
    return MainGraphDirections.actionToPerfilDetailsFragment(uid);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String uidperfil, @NonNull String origen) {
    // The profile uid and the origin string are forwarded in that order. Both are Strings, so
    // swapping them still compiles but navigates with the wrong values.
    return MainGraphDirections.actionToPerfilListaFragment(uidperfil, origen);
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
