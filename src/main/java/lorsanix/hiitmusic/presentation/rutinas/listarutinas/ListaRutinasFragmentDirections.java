/*
 * Gives the routine-list screen its navigation actions. Every static method forwards unchanged to
 * the same-named method of MainGraphDirections and returns that result, so the screen can reach
 * the graph's shared destinations without defining actions of its own. The class keeps no state,
 * and none of its methods depends on another being called first.
 */
package lorsanix.hiitmusic.presentation.rutinas.listarutinas;

import androidx.annotation.CheckResult;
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

public class ListaRutinasFragmentDirections {
  /**
   * The constructor is private so the class is used only through its static methods and is never
   * instantiated.
   */
  private ListaRutinasFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToListaMusica() {
    // The result is a plain NavDirections with no arguments, so the caller can pass it straight to
    // navigation.
    return MainGraphDirections.actionToListaMusica();
  }

  @CheckResult
  @NonNull
  public static ActionToEventoDetails actionToEventoDetails(@Nullable Eventokt evento) {
    return MainGraphDirections.actionToEventoDetails(evento);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCrono() {
    return MainGraphDirections.actionToCrono();
  }

  @CheckResult
  @NonNull
  public static ActionToCompartidaDetailsFragment actionToCompartidaDetailsFragment(
      @NonNull RutinaCompartidakt compartida, @NonNull RutinaNewkt rutina) {
    return MainGraphDirections.actionToCompartidaDetailsFragment(compartida, rutina);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToNewComunidadFragment() {
    return MainGraphDirections.actionToNewComunidadFragment();
  }

  @CheckResult
  @NonNull
  public static ActionToMiRutinaDetailsFragment actionToMiRutinaDetailsFragment(
      @Nullable RutinaNewkt rutina) {
    return MainGraphDirections.actionToMiRutinaDetailsFragment(rutina);
  }

  @CheckResult
  @NonNull
  public static ActionToPerfilDetailsFragment actionToPerfilDetailsFragment(
      @Nullable String perfilId) {
    return MainGraphDirections.actionToPerfilDetailsFragment(perfilId);
  }

  @CheckResult
  @NonNull
  public static ActionToPerfilListaFragment actionToPerfilListaFragment(@Nullable String perfilId,
      @Nullable String listaId) {
    return MainGraphDirections.actionToPerfilListaFragment(perfilId, listaId);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionOptionsFragment() {
    return MainGraphDirections.actionOptionsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MainGraphDirections.actionGlobalHomeFragment();
  }
}
