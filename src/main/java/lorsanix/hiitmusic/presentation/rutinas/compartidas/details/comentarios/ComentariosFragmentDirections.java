/*
 * Exposes the main graph's navigation actions for the comments screen. Each static method forwards
 * to the MainGraphDirections method of the same name with the same arguments and returns its
 * result unchanged. Actions without arguments come back as plain NavDirections, while those with
 * arguments return their specific MainGraphDirections action types.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.MainGraphDirections.ActionToCompartidaDetailsFragment;
import lorsanix.hiitmusic.MainGraphDirections.ActionToEventoDetails;
import lorsanix.hiitmusic.MainGraphDirections.ActionToMiRutinaDetailsFragment;
import lorsanix.hiitmusic.MainGraphDirections.ActionToPerfilDetailsFragment;
import lorsanix.hiitmusic.MainGraphDirections.ActionToPerfilListaFragment;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

public class ComentariosFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private ComentariosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @NonNull
  public static ActionToEventoDetails actionToEventoDetails(
      @NonNull Eventokt eventoItem) {
    return MainGraphDirections.actionToEventoDetails(eventoItem);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  @NonNull
  public static ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @Nullable RutinaCompartidakt rutinaWithCommentary, @Nullable RutinaNewkt rutinaNew) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(rutinaWithCommentary, rutinaNew);
  }

  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @NonNull
  public static ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @NonNull RutinaNewkt rutinaNew) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutinaNew);
  }

  @NonNull
  public static ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String userKey) {
    return MainGraphDirections.actionToPerfilDetailsFragment(userKey);
  }

  /**
   * Takes the user key first and the user name second, and forwards both in that order.
   */
  @NonNull
  public static ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String userKey, @NonNull String userName) {
    return MainGraphDirections.actionToPerfilListaFragment(userKey, userName);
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
