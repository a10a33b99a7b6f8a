/*
 * Declares one method that takes a NewCronoService and injects its dependencies.
 */
package lorsanix.hiitmusic.presentation.newcrono.service;

public interface NewCronoService_GeneratedInjector {
  void injectNewCronoService(NewCronoService cronoService);
}
