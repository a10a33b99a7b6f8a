/*
 * Implements the SharedPreferenceManager repository on the same "Settings" file that
 * SettingsPreferencesManager uses. Filter choices are written and read here directly as ints.
 * Screen and color settings are exposed as LiveData that follows the file through change
 * listeners. Their setters go through SettingsPreferencesManager, so its init must have run. Those
 * writes reach the LiveData because both sides open the same file by name.
 */
package lorsanix.hiitmusic.data.local

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import dagger.hilt.android.qualifiers.ApplicationContext

import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.COLORESINVERTIDOS
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.DEFAULTCOLORESINVERTIDOS
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.DEFAULTMANTENERPANTALLAON
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.DEFAULTORIENTACIONCRONO
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.MANTENERPANTALLAON
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.ORIENTACIONCRONO
import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Filter
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData

import javax.inject.Inject

class SharedPreferenceManagerImpl @Inject constructor(@ApplicationContext context: Context):
    SharedPreferenceManager{

    /**
     * This field is replaced by a fresh editor on each setFilter call.
     */
    private lateinit var editor: SharedPreferences.Editor

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

    override fun setFilter(filter: Filter) {
        editor = sharedPreferences.edit()
        // Each Filter subtype writes its int value under its own key. apply() saves the change
        // asynchronously, unlike the commit() used by the setters below.
        when (filter) {
            is TypeOfData -> editor.putInt("filtroOrden", filter.value)
            is Difficult -> editor.putInt("filtroDificultad", filter.value)
            is Language -> editor.putInt("filtroIdioma", filter.value)
        }
        editor.apply()
    }

    /**
     * All three filter getters return 0 when nothing has been stored.
     */
    override fun getFilterDifficult(): Int {
        return sharedPreferences.getInt("filtroDificultad", 0)
    }

    override fun getFilterLanguage(): Int {
        return sharedPreferences.getInt("filtroIdioma", 0)
    }

    override fun getTypeOfData(): Int {
        return sharedPreferences.getInt("filtroOrden", 0)
    }

    /**
     * The stored "si"/"no" string becomes a Boolean. With no stored value the default "si" yields
     * true.
     */
    override fun getKeepScreenOn(): LiveData<Boolean> {
        return createLiveDataForPreference(
            MANTENERPANTALLAON,
            DEFAULTMANTENERPANTALLAON
        ).map { it == "si" }
    }

    override fun setKeepScreenOn(value: Boolean) {
        SettingsPreferencesManager.writeBoolean(MANTENERPANTALLAON, value)
    }

    override fun getInvertColors(): LiveData<Boolean> {
        return createLiveDataForPreference(
            COLORESINVERTIDOS,
            DEFAULTCOLORESINVERTIDOS
        ).map { it == "si" }
    }

    override fun setInvertColors(value: Boolean) {
        SettingsPreferencesManager.writeBoolean(COLORESINVERTIDOS, value)
    }

    /**
     * The orientation is stored as an int, and the default is 2 when unset.
     */
    override fun getScreenOrientation(): LiveData<Int> {
        return createLiveDataForPreference(ORIENTACIONCRONO, DEFAULTORIENTACIONCRONO)
    }


    override fun setScreenOrientation(value: Int) {
        SettingsPreferencesManager.writeInt(ORIENTACIONCRONO, value)
    }

    //----- Función para crear el LiveData genérico -----//
    private fun <T> createLiveDataForPreference(key: String, defaultValue: T): LiveData<T> {
        // Each call builds a separate LiveData with its own listener, so observers of different
        // calls do not share one instance.
        return object : LiveData<T>() {
            private val preferenceChangeListener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, updatedKey ->
                    if (updatedKey == key) {
                        @Suppress("UNCHECKED_CAST")
                        val newValue = sharedPreferences.all[key] as T ?: defaultValue
                        postValue(newValue)
                    }
                }

            /**
             * The current value is posted on activation, so a new observer gets it without waiting
             * for a change. Changes missed while inactive are caught up this way.
             */
            override fun onActive() {
                super.onActive()
                sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
                @Suppress("UNCHECKED_CAST")
                val initialValue = sharedPreferences.all[key] as T ?: defaultValue
                postValue(initialValue)
            }

            /**
             * With no active observers the listener is removed, so changes are only followed while
             * someone is observing.
             */
            override fun onInactive() {
                super.onInactive()
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
            }
        }
    }

}
