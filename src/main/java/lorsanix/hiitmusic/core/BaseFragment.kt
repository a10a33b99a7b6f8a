package lorsanix.hiitmusic.core

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import lorsanix.hiitmusic.application.MainActivity

/** Base of the app's screens: they show or hide MainActivity's shell (bottom bar, FAB, loading). */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Null when the host is another activity or the fragment is detached. Every call below then
     * does nothing.
     */
    private val mainActivity get() = activity as? MainActivity

    fun setShowMain(show: Boolean) {
        mainActivity?.apply { if (show) showMain() else hideMain() }
    }

    fun setShowFAB(mode: Int) {
        // Mode 0 hides the FAB; any other value shows it while the main shell is visible.
        mainActivity?.setFabMode(mode)
    }

    fun showLoading() {
        mainActivity?.showLoading()
    }

    fun hideLoading() {
        mainActivity?.hideLoading()
    }

    fun selectHome() {
        mainActivity?.selectHome()
    }
}
