package lorsanix.hiitmusic

import android.os.Bundle
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.application.MainActivity

/** The older routines list's "Community" target: the app's shell with the community screen open. */
@AndroidEntryPoint(MainActivity::class)
class ComunidadActivity : Hilt_ComunidadActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the navigation state is restored, and
        // navigating again would open a second community screen.
        if (savedInstanceState == null)
            findNavController(R.id.nav_host_fragment).navigate(MainGraphDirections.actionToNewComunidadFragment())
    }
}
