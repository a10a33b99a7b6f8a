/*
 * Checks that this package's colour getters give red for GO and green for REST at first. Once the
 * Colors setting is written false, they swap, and the inactive GO colour follows.
 */
package lorsanix.hiitmusic.utils

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MyApp
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The GO/REST colours follow the inverted-colours setting that the app's start initialises. */
@RunWith(RobolectricTestRunner::class)
class ColorSettingsTest {

    @Test
    fun goAndRestColoursSwapWithTheColoursSetting() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        assertEquals(R.color.Rojo_Activo, getColorGo())
        assertEquals(R.color.Verde_Activo, getColorRest())

        // Written straight through the settings manager, with no activity running.
        SettingsPreferencesManager.writeBoolean("Colors", false)
        assertEquals(R.color.Verde_Activo, getColorGo())
        assertEquals(R.color.Rojo_Activo, getColorRest())
        assertEquals(R.color.Verde_Inactivo, getColorGoInactivo())
    }
}
