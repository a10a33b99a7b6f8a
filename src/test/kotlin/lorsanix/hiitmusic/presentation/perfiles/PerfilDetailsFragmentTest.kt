/*
 * Opens another user's profile and list screens in MainActivity over seeded Firestore data, signed
 * in anonymously as uid. The first test follows Ana from her profile, checks her followers counter
 * and her row in uid's following list, then unfollows from the profile. The second test taps the
 * followers tab from a fragment lifecycle callback, so the tap lands before the profile read
 * finishes. Because the reads finish later, each step polls with until before asserting.
 */
package lorsanix.hiitmusic.presentation.perfiles

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Another user's profile, following and unfollowing them, and my followings. */
@RunWith(RobolectricTestRunner::class)
class PerfilDetailsFragmentTest {

    /**
     * Set by each test; the seguidores and recycler helpers read views from it.
     */
    private lateinit var activity: MainActivity

    @Test
    fun followingRaisesTheirFollowersAndListsThemInMyFollowingsUnfollowingReverts() {
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseDatabase.seed("")
        // Ana has the two available shared routines c1 and c2, and no followers, so her counter
        // starts at "0".
        FirebaseFirestore.seed(
            """{"usuarios":{"$uid":{"UID":"$uid","nick":"Me"},"ana":{"UID":"ana","nick":"Ana"}},
            "infoUsuarioRutina":{"ana":{"nick":"Ana"}},
            "rutinasCompartidas":{"c1":{"nombre":"Arms","keyautor":"ana","date":1,"disponible":true},
            "c2":{"nombre":"Core","keyautor":"ana","date":2,"disponible":true}}}"""
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // From a shared routine of Ana's, her profile.
        nav.navigate(MainGraphDirections.actionToPerfilDetailsFragment("ana"))
        // Her profile lists both of her shared routines, c1 and c2.
        until { recycler(R.id.recyclerRutinas)?.adapter?.itemCount == 2 }
        assertEquals(2, recycler(R.id.recyclerRutinas)!!.adapter!!.itemCount)
        assertEquals("0", seguidores())

        // Following raises her followers counter to "1".
        activity.findViewById<TextView>(R.id.btn_follow).performClick()
        until { seguidores() == "1" }
        assertEquals("1", seguidores())

        // uid's following list then shows one row, with Ana's nick.
        nav.navigate(MainGraphDirections.actionToPerfilListaFragment(uid, "following"))
        until { recycler(R.id.recycler_view)?.adapter?.itemCount == 1 }
        val fila = recycler(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ana", fila.findViewById<TextView>(R.id.txt_amigos_username).text.toString())

        // Back to her profile, where the counter still reads "1" before the unfollow brings it
        // back to "0".
        activity.onBackPressedDispatcher.onBackPressed()
        until { seguidores() == "1" }
        activity.findViewById<TextView>(R.id.btn_follow).performClick()
        until { seguidores() == "0" }
        assertEquals("0", seguidores())
    }

    @Test
    fun aTabTappedBeforeTheProfileHasLoadedListsItOnceItLoads() {
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseDatabase.seed("")
        FirebaseFirestore.seed(
            """{"usuarios":{"$uid":{"UID":"$uid","nick":"Me"},"ana":{"UID":"ana","nick":"Ana","followers":{"$uid":true}}},
            "infoUsuarioRutina":{"$uid":{"nick":"Me"}}}"""
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The user taps the followers tab as soon as the list screen shows, before Ana's profile is read.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is PerfilListFragment) v.findViewById<View>(R.id.btn_followers).performClick()
            }
        }, true)
        activity.findNavController(R.id.nav_host_fragment).navigate(MainGraphDirections.actionToPerfilListaFragment("ana", "followers"))
        until { recycler(R.id.recycler_view)?.adapter?.itemCount == 1 }
        assertEquals(1, recycler(R.id.recycler_view)!!.adapter!!.itemCount)
    }

    /**
     * Returns null while the profile view is absent, so until can keep polling.
     */
    private fun seguidores() = activity.findViewById<TextView>(R.id.tv_Followers)?.text?.toString()

    private fun recycler(id: Int): RecyclerView? = activity.findViewById(id)
}
