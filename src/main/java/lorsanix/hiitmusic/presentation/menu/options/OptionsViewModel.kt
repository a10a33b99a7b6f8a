/*
 * Stores the app theme choice (auto, light or dark) in the "Tema" setting and maps it to and from
 * spinner positions. getArrayTemas builds the option list and adds auto only on Android Q and
 * above, so the positions shift on older versions. setModoNoche and getPositionSpinnerTemas find
 * positions by looking up the three held option objects in that list, so getArrayTemas must run
 * first. When the stored value is missing, the default is auto on Q and above and light below it.
 */
package lorsanix.hiitmusic.presentation.menu.options

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.domain.model.NocheDiaOpcion

class OptionsViewModel : ViewModel(){

    val spinArray = arrayListOf<NocheDiaOpcion>()
    val nS: NocheDiaOpcion = NocheDiaOpcion()
    val nD: NocheDiaOpcion = NocheDiaOpcion()
    val nN: NocheDiaOpcion = NocheDiaOpcion()

    /**
     * Example: below Q the list is [light, dark], so position 0 matches nD and selects light. On Q
     * and above, position 0 selects auto.
     */
    fun setModoNoche(position: Int) {
        val localTema: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SettingsPreferencesManager.readString("Tema", "auto")
        } else {
            SettingsPreferencesManager.readString("Tema", "light")
        }

        // If spinArray is empty, every indexOf returns -1 and no position matches, so nothing is
        // written.
        if (position == spinArray.indexOf(nS)) {
            if (localTema != "auto") {
                checkTema("auto")
            }
        } else if (position == spinArray.indexOf(nD)) {
            if (localTema != "light") {
                checkTema("light")
            }
        } else if (position == spinArray.indexOf(nN)) {
            if (localTema != "dark") {
                checkTema("dark")
            }
        }
    }

    /**
     * Persists the value and then applies the matching AppCompatDelegate night mode. A string
     * outside the three cases is stored but leaves the mode unchanged.
     */
    private fun checkTema(prefTema: String) {
        SettingsPreferencesManager.writeString("Tema", prefTema)

        when (prefTema) {
            "auto" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            "light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            "dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    fun getArrayTemas(): ArrayList<NocheDiaOpcion>{
        // Clearing first keeps repeated calls from adding duplicate entries. The returned list is
        // spinArray itself, filled with the same three reused objects.
        spinArray.clear()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            nS.name = R.string.Theme_Auto
            nS.image = R.drawable.ic_wrench_24dp
            spinArray.add(nS)
        }

        nD.name = R.string.Theme_Light
        nD.image = R.drawable.ic_sun_24dp
        spinArray.add(nD)

        nN.name = R.string.Theme_Dark
        nN.image = R.drawable.ic_moon_24dp
        spinArray.add(nN)

        return spinArray
    }


    fun getPositionSpinnerTemas(): Int{

        val prefTema: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SettingsPreferencesManager.readString("Tema", "auto")
        } else {
            SettingsPreferencesManager.readString("Tema", "light")
        }
        // Example: a stored "dark" gives 2 on Q and above but 1 below Q. An unrecognised value
        // falls back to position 0.
        return when (prefTema) {
            "auto" -> {
                spinArray.indexOf(nS)
            }
            "light" -> {
                spinArray.indexOf(nD)
            }
            "dark" -> {
                spinArray.indexOf(nN)
            }
            else -> {
                0
            }
        }
    }

}
