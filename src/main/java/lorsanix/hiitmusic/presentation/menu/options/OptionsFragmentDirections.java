/*
 * Supplies the three navigation actions that lead from the options screen to the historial,
 * settings and notificaciones screens. Each method returns a new ActionOnlyNavDirections that
 * carries only the action id and no arguments. The private constructor keeps the class to static
 * use only.
 */
package lorsanix.hiitmusic.presentation.menu.options;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lorsanix.hiitmusic.R;

public class OptionsFragmentDirections {
  private OptionsFragmentDirections() {
  }

  public static NavDirections actionNewOptionsFragmentToNewHistorialFragment() {
    return new ActionOnlyNavDirections(R.id.action_newOptionsFragment_to_newHistorialFragment);
  }

  public static NavDirections actionNewOptionsFragmentToNewSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_newOptionsFragment_to_newSettingsFragment);
  }

  public static NavDirections actionNewOptionsFragmentToNewNotificacionesFragment() {
    return new ActionOnlyNavDirections(R.id.action_newOptionsFragment_to_newNotificacionesFragment);
  }
}
