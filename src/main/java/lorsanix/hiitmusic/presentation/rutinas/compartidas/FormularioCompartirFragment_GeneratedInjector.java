/*
 * Hilt entry point installed in FragmentComponent; Hilt calls injectFormularioCompartirFragment to
 * fill the fragment's injected members when that fragment is attached.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FormularioCompartirFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FormularioCompartirFragment_GeneratedInjector {
  void injectFormularioCompartirFragment(FormularioCompartirFragment formularioCompartirFragment);
}
