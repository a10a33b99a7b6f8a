/*
 * Callbacks a host implements to receive taps on exercise rows, each carrying the row position,
 * and for value edits the previous value.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters

import android.view.View
import lorsanix.hiitmusic.domain.model.Ejerciciokt

interface ClickEjercicioItem {
    fun onGoClick(view: View, posEjercicio: Int, oldValue: Int)
    fun onRestClick(view:View, posEjercicio: Int, oldValue: Int)
    fun onSelectEjercicioClick(view: View, posEjercicio: Int, item: Ejerciciokt)
    fun onDeleteEjercicioClick(view: View, posEjercicio: Int)
    fun onDeleteCustom()
}
