/*
 * Exposes the stored settings to the settings screen as LiveData and writes changes back. At
 * construction each LiveData is filled from preferences, with a default for every key. Each setter
 * except setInvertirColores first pushes the new value to its LiveData and then persists it under
 * the same key it was read from. Inverted colors are handled wholly by the injected
 * SharedPreferenceManager, which both supplies that LiveData and receives the writes.
 */
package lorsanix.hiitmusic.presentation.menu.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.readBoolean
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.readFloat
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.readInt
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.readString
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.writeBoolean
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.writeFloat
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.writeInt
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager.writeString
import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val sharedPreferenceManager: SharedPreferenceManager
): ViewModel() {

    /**
     * Assigned once in init from the manager. This class never sets its value, so any update has
     * to come from the LiveData the manager returns.
     */
    val invertirColoresLiveData: LiveData<Boolean>

    val vibracionLiveData = MutableLiveData<Boolean>()
    val pantallaOnLiveData = MutableLiveData<Boolean>()
    val atenuarMusicaLiveData = MutableLiveData<Boolean>()
    val anunciarEjercicioLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the stored float volume times ten, rounded, so the screen works in whole steps.
     */
    val volumenVozLiveData = MutableLiveData<Int>()
    val preparacionTimeLiveData = MutableLiveData<Int>()
    val cooldownTimeLiveData = MutableLiveData<Int>()
    val voiceSelectedLiveData = MutableLiveData<String>()

    init {
        invertirColoresLiveData = sharedPreferenceManager.getInvertColors()

        ////////////////////////SETTINGS////////////////////////
        vibracionLiveData.value = readBoolean("vibracionActivada", "si")
        pantallaOnLiveData.value = readBoolean("keepScreen", "si")
        atenuarMusicaLiveData.value = readBoolean("atenuarMusica", "si")
        anunciarEjercicioLiveData.value = readBoolean("loquendo", "si")
        // When readFloat yields null, volumenVozLiveData is left with no value. With the default
        // 1f the value becomes round(1f * 10) = 10, and a stored 0.7 becomes 7.
        val f = readFloat("volumenVoz", 1f)
        if (f != null) {
            volumenVozLiveData.setValue(Math.round(f * 10))
        }
        preparacionTimeLiveData.value = readInt("preparacionTime", 5)
        cooldownTimeLiveData.value = readInt("cooldownTime", 0)
        voiceSelectedLiveData.value = readString("voiceSelected", "angry_man")
    }

    /**
     * Only writes through the manager and sets no LiveData here, so the screen sees the change
     * only if the manager's LiveData reflects it.
     */
    fun setInvertirColores(check: Boolean){
        sharedPreferenceManager.setInvertColors(check)
    }

    fun setVibracion(check: Boolean){
        vibracionLiveData.value = (check)
        writeBoolean("vibracionActivada", check)
    }

    fun setPantallaOn(check: Boolean){
        pantallaOnLiveData.value = check
        writeBoolean("keepScreen", check)

    }
    fun setAtenuarMusica(check: Boolean){
        atenuarMusicaLiveData.value = check
        writeBoolean("atenuarMusica", check)
    }

    fun setAnunciarEjercicio(check: Boolean){
        anunciarEjercicioLiveData.value = check
        writeBoolean("loquendo", check)
    }

    /**
     * Reverses the scaling done in init: a screen value of 7 is stored as 0.7f, which reads back
     * as 7.
     */
    fun setVolumenVoz(check: Int){
        volumenVozLiveData.value = check
        writeFloat("volumenVoz", (check).toFloat() / 10)
    }

    fun setPreparacionTime(check: Int){
        preparacionTimeLiveData.value = check
        writeInt("preparacionTime", check)
    }

    fun setCooldownTime(check: Int){
        cooldownTimeLiveData.value = check
        writeInt("cooldownTime", check)
    }

    fun setVoiceSelected(check: String){
        voiceSelectedLiveData.value = check
        writeString("voiceSelected", check)
    }
}
