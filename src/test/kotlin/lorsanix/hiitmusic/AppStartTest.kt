/*
 * Starts the app as the launcher would and checks its first screen. It resolves the launch intent
 * from the package manager, builds the activity with it up to resumed, runs pending main-thread
 * work, then checks the navigation destination, the pager's page count and the bottom navigation's
 * titles. It then prints every visible text in the window's view tree, indented by nesting depth,
 * and draws the whole window into a PNG. Native graphics mode makes that bitmap hold rendered
 * pixels.
 */
package lorsanix.hiitmusic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import lorsanix.hiitmusic.application.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the manifest's launcher activity, brought to resumed, shows Home. Also the
 * README's start command: it prints what the screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherShowsHomeWithBothTabsAndTheBottomNavigation() {
        val app = RuntimeEnvironment.getApplication()
        // A package without a launcher activity gives null, and the test fails here.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launcher)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the manifest's launcher is the same class the test built.
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.HomeFragment, host.navController.currentDestination!!.id)
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("Home", "Music"), (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it).title.toString() })

        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        printTexts(root)
        // The decor view has been laid out by setup, so its width and height are the screen size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }

    private fun printTexts(view: View, depth: Int = 0) {
        // An invisible or gone view hides its whole subtree, so none of its texts print.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + view.text)
        // Each nesting level adds one depth, printed as two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), depth + 1)
    }
}
