/*
 * Declares one method accepting a CompartidaDetailsFragment; any implementation decides what
 * injecting into it does.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details;

public interface CompartidaDetailsFragment_GeneratedInjector {
  void injectCompartidaDetailsFragment(CompartidaDetailsFragment compartidaDetailsFragment);
}
