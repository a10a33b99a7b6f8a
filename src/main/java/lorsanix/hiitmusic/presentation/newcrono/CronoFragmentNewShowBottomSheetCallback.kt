/*
 * Bottom sheet callback whose slide and state-change overrides have empty bodies, so sheet
 * movements trigger no action here.
 */
package lorsanix.hiitmusic.presentation.newcrono

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CronoFragmentNewShowBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
