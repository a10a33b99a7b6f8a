/*
 * Gives the friend search screen its navigation actions. It has no actions of its own: every
 * static method forwards to the matching MainGraphDirections method with the same arguments, so it
 * returns the same global actions that other screens of the main graph get. The private
 * constructor keeps the class to its static methods.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.MainGraphDirections;
import lorsanix.hiitmusic.domain.model.Eventokt;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;

public class AmigosSearchFragmentDirections {
  private AmigosSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToListaMusica() {
    return MainGraphDirections.actionToListaMusica();
  }

  @NonNull
  public static MainGraphDirections.ActionToEventoDetails actionToEventoDetails(
      @Nullable Eventokt evento) {
    // The event may be null here, unlike the routine and profile arguments of the other actions,
    // which are marked non-null.
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  @NonNull
  public static MainGraphDirections.ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt compartida, @NonNull RutinaNewkt rutina) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(compartida, rutina);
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

  @NonNull
  public static MainGraphDirections.ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @NonNull String idPerfil) {
    return MainGraphDirections.actionToPerfilDetailsFragment(idPerfil);
  }

  @NonNull
  public static MainGraphDirections.ActionToPerfilListaFragment actionToPerfilListaFragment(
      @NonNull String idPerfil, @NonNull String idLista) {
    // Both ids are passed in the same order, profile first and then list.
    return MainGraphDirections.actionToPerfilListaFragment(idPerfil, idLista);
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
