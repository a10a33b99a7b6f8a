/*
 * Keeps the routines pager's selected tab index, starting from the stored "PosicionTabRutinas"
 * setting with 1 as the default.
 */
package lorsanix.hiitmusic.presentation.rutinas.listarutinas

import androidx.lifecycle.ViewModel
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager

class ListaRutinasViewModel : ViewModel() {
    //Recuperar la posición del Tab
    var positionViewpager: Int = SettingsPreferencesManager.readInt("PosicionTabRutinas", 1)!!

    /**
     * Updates the in-memory value and persists it, so a new instance of this ViewModel reads the
     * same tab back.
     */
    fun setPosition(check: Int){
        positionViewpager = check
        SettingsPreferencesManager.writeInt("PosicionTabRutinas", check)
    }

}
