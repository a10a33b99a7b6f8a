/*
 * Declares the app's settings store. Orientation, keep-screen-on and invert-colors are read as
 * LiveData that callers observe, and each is written by its own setter. The filter's difficulty,
 * language and data type are read as plain Ints but written together through one Filter.
 */
package lorsanix.hiitmusic.domain.repository.local

import androidx.lifecycle.LiveData

import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Filter

interface SharedPreferenceManager {


    fun getScreenOrientation(): LiveData<Int>
    fun setScreenOrientation(value: Int)

    fun getKeepScreenOn(): LiveData<Boolean>
    fun setKeepScreenOn(value: Boolean)

    fun getInvertColors(): LiveData<Boolean>
    fun setInvertColors(value: Boolean)

    /**
     * These three getters return the current value once rather than LiveData, so callers must read
     * them again after setFilter to see a change.
     */
    fun getFilterDifficult(): Int
    fun getFilterLanguage(): Int
    fun getTypeOfData(): Int
    fun setFilter(filter: Filter)
}
