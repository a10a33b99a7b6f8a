/*
 * Runs MainActivity's music tab under Robolectric, with device songs answered by FakeMediaStore
 * from the companion's songs list. The provider reads that list on every query, so each test
 * assigns songs before openMusic. setUp resets both Firebase stores, signs in anonymously for uid,
 * registers the provider, grants audio reading and records every MediaPlayer created. Tests tap
 * views through fresh bindings from navHost, screen and songs(activity), then check what was
 * written under playlists/uid in the Realtime Database and under settings/uid in Firestore. The
 * songs(activity) helper returns a view binding; it is not the companion's songs list.
 */
package lorsanix.hiitmusic.presentation.music

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.MusicaGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.databinding.AdapterListItemMusicaBinding
import lorsanix.hiitmusic.databinding.FragmentPlaylistsSelectedLocalBinding
import lorsanix.hiitmusic.databinding.FragmentSettingsMusicBinding
import lorsanix.hiitmusic.databinding.PlayerMp3Binding
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.layOut
import lorsanix.hiitmusic.presentation.music.mp3player.Mp3playerBottomDialogFragment
import lorsanix.hiitmusic.snapshot
import lorsanix.hiitmusic.utils.AlertBuyPro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Music tab from the app's start, on device songs served by a test MediaStore provider. */
@RunWith(RobolectricTestRunner::class)
class MusicTest {

    /** MediaStore stand-in: the songs in [songs] for audio media, their artists for the artists table. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so Robolectric can go on to register it.
         */
        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order are all ignored. A path containing
         * "artists" gets one column of distinct artists, taken from index 1 of each row in
         * first-seen order, so Ana, Bob, Ana gives Ana, Bob. Any other URI gets every row of songs
         * in list order, in the column order that song() builds.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.path!!.contains("artists")) MatrixCursor(arrayOf(MediaStore.Audio.Artists.ARTIST))
                .apply { songs.map { it[1] }.distinct().forEach { addRow(arrayOf(it)) } }
            else MatrixCursor(arrayOf("_id", "artist", "title", "_data", "_display_name", "duration", "album", "track", "album_id"))
                .apply { songs.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert returns null and delete and update report 0 rows, so the
         * songs list stays as the test set it.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Shared by every test in the class and read at query time. Each test must assign it
         * before the activity queries the provider.
         */
        var songs = listOf<Array<Any>>()
        /**
         * Builds a row in the cursor's column order. The id is also the track number, and the path
         * and display name come from artist and title. The duration is the string "180000" and
         * album_id is empty. For example, song(1, "Ana", "Run") has _data "/music/Ana/Run.mp3".
         * Title plus duration gives the stored keys seen later, such as "Jump180000".
         */
        fun song(id: Int, artist: String, title: String) =
            arrayOf<Any>(id, artist, title, "/music/$artist/$title.mp3", "$title.mp3", "180000", "Album $artist", id, "")
    }

    /**
     * Set in setUp only after the anonymous sign-in, so currentUser is non-null when it is read.
     * Every database path in the tests is built from it.
     */
    private lateinit var uid: String
    /**
     * Filled in creation order by the listener set in setUp; trim relies on the last entry being
     * the player it just opened.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        // The Firebase data is seeded before the sign-in, so each test starts from the same empty
        // stores and a user taken from this sign-in.
        FirebaseDatabase.seed("")
        FirebaseFirestore.seed("")
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInAnonymously()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // "media" is MediaStore's authority, so the app's MediaStore queries reach FakeMediaStore.
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media")
        // With the permission already granted, the first test can expect the permissions layout to
        // be invisible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /**
     * Builds MainActivity through setup and lets it settle, then selects musica_graph in the
     * bottom navigation. The second idle lets the music screen come up before the bindings look it
     * up.
     */
    private fun openMusic(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.musica_graph
        idle()
        return activity
    }

    private fun navHost(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * This is the nav host's primary navigation fragment, which changes on every navigation, so it
     * is looked up again on each call rather than kept.
     */
    private fun screen(activity: MainActivity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!
    /**
     * Binds to whatever screen is current, so it fails or misreads if the songs screen is not the
     * current destination.
     */
    private fun songs(activity: MainActivity) = FragmentPlaylistsSelectedLocalBinding.bind(screen(activity).requireView())

    private fun row(rv: RecyclerView, position: Int): View {
        // Lays the list out first so the holder for the position exists; the !! makes the test
        // fail if that position is still unbound.
        layOut(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger tap: the view is pressed while its click runs, as the screens check. */
    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        idle()
    }

    /** The screens started since the last call, by class name. */
    private fun started(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun musicShowsDeviceSongsFiltersByArtistAndStoresTags() {
        // Three songs given in id order. The adapter shows them sorted by title: Jump, Run, Walk.
        songs = listOf(song(1, "Ana", "Run"), song(2, "Bob", "Walk"), song(3, "Ana", "Jump"))
        val activity = openMusic()
        layOut(songs(activity).root)
        assertEquals(View.INVISIBLE, songs(activity).layoutPermissions.visibility)
        val rv = songs(activity).mRecyclerMusica
        val adapter = rv.adapter as SongsAdapter
        assertEquals(listOf("Jump", "Run", "Walk"), (0..2).map { adapter.getItem(it).nombre })

        // One click on shuffle, then the run button of row 0, which is Jump. The assertions below
        // expect shuffle stored as false.
        songs(activity).checkShuffle.performClick()
        AdapterListItemMusicaBinding.bind(row(rv, 0)).btnRun.performClick()
        idle()
        // Exactly one song entry under playlist "0", holding nombre "Jump" and tipo "hard".
        val tagged = (snapshot("playlists/$uid/0/canciones").value as Map<*, *>).values.single() as Map<*, *>
        assertEquals("Jump" to "hard", tagged["nombre"] to tagged["tipo"])
        val playlistSettings = FirebaseFirestore.getInstance().collection("settings").document(uid)
            .collection("playlists").document("0").get().result
        assertEquals(false, playlistSettings.getBoolean("shuffle"))
        // The order map is keyed by title plus duration: "Jump" + "180000" = "Jump180000", here at
        // position 0.
        assertEquals(0L, ((playlistSettings.get("orden") as Map<*, *>)["Jump180000"] as Number).toLong())

        // The artists button replaces the list with the artists from the provider's artists query:
        // two rows, Ana and Bob.
        songs(activity).btnArtists.performClick()
        idle()
        assertEquals(2, rv.adapter!!.itemCount)
        // Tapping row 0 (Ana) shows only her two songs, with the toolbar titled Ana and visible.
        row(rv, 0).performClick()
        idle()
        val filtered = rv.adapter as SongsAdapter
        assertEquals(listOf("Ana", "Ana"), (0 until filtered.itemCount).map { filtered.getItem(it).artistaExtraido })
        assertEquals("Ana", songs(activity).toolbarMusica.title)
        layOut(songs(activity).root)
        assertEquals(View.VISIBLE, songs(activity).toolbarMusica.visibility)
        // Back from an artist's songs returns to the artists.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back puts the FiltroAdapter artist list back, with its rows read from R.id.tv, and hides
        // the toolbar again.
        assertTrue(rv.adapter is FiltroAdapter)
        assertEquals(listOf("Ana", "Bob"), (0..1).map { row(rv, it).findViewById<TextView>(R.id.tv).text.toString() })
        assertEquals(View.GONE, songs(activity).toolbarMusica.visibility)
    }

    @Test
    fun aDeviceWithoutSongsShowsTheEmptyMessage() {
        songs = listOf()
        val activity = openMusic()
        layOut(songs(activity).root)
        // With no rows from the provider, the empty-list message is visible.
        assertEquals(View.VISIBLE, songs(activity).txtMusicListEmpty.visibility)
    }

    @Test
    fun playlistsCreateUpToThreeThenTheFourthShowsBuyProAndStoresNothing() {
        songs = listOf(song(1, "Ana", "Run"))
        // Two playlists, "0" and "a", are seeded, so one creation makes three and the next is
        // refused.
        FirebaseDatabase.seed("""{"playlists":{"$uid":{"0":{"nombre":"Default playlist"},"a":{"nombre":"Legs"}}}}""")
        val activity = openMusic()
        val nav = navHost(activity).navController

        nav.navigate(MusicaGraphDirections.actionGlobalPlaylistListFragment())
        idle()
        // Rows: the header, the "new playlist" row, then the playlists.
        row(activity.findViewById(R.id.recycler_playlists), 1).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(3, (snapshot("playlists/$uid").value as Map<*, *>).size)
        // After creation the songs screen shows the new playlist, named "New Playlist".
        assertEquals("New Playlist", songs(activity).tvPlaylistName.text.toString())

        nav.navigate(MusicaGraphDirections.actionGlobalPlaylistListFragment())
        idle()
        row(activity.findViewById(R.id.recycler_playlists), 1).performClick()
        idle()
        // The second try only starts AlertBuyPro, and the playlist count stays at 3.
        assertEquals(listOf(AlertBuyPro::class.java.name), started(activity))
        assertEquals(3, (snapshot("playlists/$uid").value as Map<*, *>).size)
        // Its button opens the pro version's store page.
        val buyPro = Robolectric.buildActivity(AlertBuyPro::class.java, Intent().putExtra("origen", "Playlists")).setup().get()
        buyPro.findViewById<View>(R.id.btn_buypro).performClick()
        assertEquals("market://details?id=lorsanix.hiitmusicpro", shadowOf(buyPro).nextStartedActivity.data.toString())
    }

    @Test
    fun musicSettingsOfThePlaylistPersist() {
        songs = listOf(song(1, "Ana", "Run"))
        val activity = openMusic()
        // The mode button opens the music settings screen, which screen(activity) then finds.
        songs(activity).btnModo.performClick()
        idle()
        val settings = FragmentSettingsMusicBinding.bind(screen(activity).requireView())
        // tap sets pressed around the click, as these views require, for mode B and for the
        // rest-dimming check.
        tap(settings.frmB)
        tap(settings.checkAtenuarMusicaRestB)

        val db = FirebaseFirestore.getInstance().collection("settings").document(uid)
        // Mode B is stored as musicaContinua true on playlist "0", while atenuarMusicaREST sits on
        // the user's own settings document.
        assertEquals(true, db.collection("playlists").document("0").get().result.getBoolean("musicaContinua"))
        assertEquals(false, db.get().result.getBoolean("atenuarMusicaREST"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back on the songs screen, the mode button reads "Mode B".
        assertEquals("Mode B", songs(activity).btnModo.text.toString())
    }

    /** Trims the start of [position]'s song to 30 s in the player, through the time picker, and closes it. */
    private fun trim(activity: MainActivity, position: Int) {
        // Tapping the row opens the player bottom dialog; single() fails if there is none or more
        // than one.
        row(songs(activity).mRecyclerMusica, position).performClick()
        idle()
        val player = navHost(activity).childFragmentManager.fragments.filterIsInstance<Mp3playerBottomDialogFragment>().single()
        // A device reports the prepared song after prepare() returns; Robolectric reports it inside
        // prepare(), before the player sets its listener, so the report is repeated here.
        shadowOf(players.last()).invokePreparedListener()
        // The skip text starts the time picker for a result, and 30 is sent back as if picked. The
        // tests then expect 30000 stored as the skip.
        PlayerMp3Binding.bind(player.requireView()).txtSkipManual.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("result", 30))
        idle()
        (player as DialogFragment).dialog!!.cancel()
        idle()
    }

    @Test
    fun songTrimIsSavedAndASixthTrimShowsBuyProAndStoresNothing() {
        // Six songs, Song1 to Song6, all by Ana. Sorted by title they sit at positions 0 to 5, so
        // position 4 is Song5 and position 5 is Song6.
        songs = (1..6).map { song(it, "Ana", "Song$it") }
        songs.forEach {
            // The URI uses each row's _id, and each is given a 180000 ms duration so
            // ShadowMediaPlayer can prepare that song.
            val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (it[0] as Int).toLong())
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), ShadowMediaPlayer.MediaInfo(180000, 0))
        }
        // Four skips, k1 to k4, are seeded for Song1 to Song4 with ids such as "Song1180000".
        val four = (1..4).joinToString(",") { """"k$it":{"id":"Song${it}180000","skip":1000}""" }
        FirebaseDatabase.seed("""{"playlists":{"$uid":{"skips":{$four}}}}""")
        val activity = openMusic()

        // The fifth trim is allowed: five skips, with Song5180000 at 30000.
        trim(activity, 4)
        assertFalse(AlertBuyPro::class.java.name in started(activity))
        val skips = snapshot("playlists/$uid/skips").value as Map<*, *>
        assertEquals(5, skips.size)
        assertEquals(30000L, ((skips.values.single { (it as Map<*, *>)["id"] == "Song5180000" } as Map<*, *>)["skip"] as Number).toLong())

        // The sixth trim starts AlertBuyPro and the count stays at 5.
        trim(activity, 5)
        assertTrue(AlertBuyPro::class.java.name in started(activity))
        assertEquals(5, (snapshot("playlists/$uid/skips").value as Map<*, *>).size)
    }
}
