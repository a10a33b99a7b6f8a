package lorsanix.hiitmusic.application

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.NewActivityMainBinding
import lorsanix.hiitmusic.domain.model.RutinaNewkt

/**
 * The single activity: hosts the navigation graph, the bottom navigation (Home / Music), the centre
 * FAB and a loading overlay that the screens show and hide through their base fragment.
 */
@AndroidEntryPoint(AppCompatActivity::class)
open class MainActivity : Hilt_MainActivity() {

    /** Read by the older routines list, which skips its own first load when a navigation item started it. */
    @JvmField var mNavigationItemClicked = false

    private lateinit var binding: NewActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var loading: ProgressBar
    /**
     * State kept apart from the views, so calls made before the layout exists are applied by
     * updateShell once it is. fabMode 0 keeps the FAB hidden until a screen sets a mode.
     */
    private var mainVisible = true
    private var fabMode = 0

    /**
     * Built on first use. From API 33 audio access is READ_MEDIA_AUDIO, below that
     * READ_EXTERNAL_STORAGE. Its request code is the one onRequestPermissionsResult lets through.
     */
    val managePermissions by lazy {
        ManagePermissions(
            this,
            listOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
                else Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            MUSIC_PERMISSIONS_REQUEST
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data layer keeps everything under the user's id: start signed in, anonymously.
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null) auth.signInAnonymously()

        binding = NewActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The overlay is made in code and stays hidden until showLoading. Its four parent
        // constraints centre it, which takes effect only when laySessions is a ConstraintLayout.
        loading = ProgressBar(this).apply {
            visibility = View.GONE
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        binding.laySessions.addView(loading)
        // Applies any shell state requested before the binding existed.
        updateShell()

        // Looked up after setContentView, because the NavHostFragment lives in the inflated
        // layout.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.bottomNav.setupWithNavController(navController)
        // The Home FAB (mode 1) is the way to a new routine.
        binding.fabCenter.setOnClickListener {
            navController.navigate(MainGraphDirections.actionToMiRutinaDetailsFragment(RutinaNewkt()))
        }
    }

    /** True when the app may read the device's music. */
    fun checkMusicPermissions(): Boolean = managePermissions.isPermissionsGranted()

    fun showMain() {
        mainVisible = true
        updateShell()
    }

    fun hideMain() {
        mainVisible = false
        updateShell()
    }

    /** FAB mode 0 hides the centre button; any other mode shows it. */
    fun setFabMode(mode: Int) {
        fabMode = mode
        updateShell()
    }

    /** The start screen asks for its shell while the layout inflates it: applied once the layout is set. */
    private fun updateShell() {
        // A screen can call this before onCreate has set the binding. Its state is kept in the
        // fields and applied later.
        if (!::binding.isInitialized) return
        binding.bottomNav.visibility = if (mainVisible) View.VISIBLE else View.GONE
        // The FAB needs both the main shell and a non-zero mode. Hiding the main shell hides it
        // whatever the mode.
        binding.fabCenter.visibility = if (mainVisible && fabMode != 0) View.VISIBLE else View.GONE
    }

    /**
     * Call only after onCreate, since loading is lateinit.
     */
    fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
    }

    fun selectHome() {
        // Setting selectedItemId goes through the listener that setupWithNavController installed,
        // so it navigates to Home.
        binding.bottomNav.selectedItemId = R.id.HomeFragment
    }

    /**
     * The NavHostFragment's primary navigation fragment is the destination on screen. It is null
     * before the first destination is added.
     */
    private fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    // Pickers and permission requests answer to the activity; the screen on top handles them.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the music permission request reaches the top screen; answers under other codes stop
        // here.
        if (requestCode == MUSIC_PERMISSIONS_REQUEST) {
            currentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * Must stay the code passed to ManagePermissions, or the answer is never forwarded.
         */
        const val MUSIC_PERMISSIONS_REQUEST = 1802
    }
}
