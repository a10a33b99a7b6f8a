/*
 * Bottom sheet that opens this app's page in the system settings, where the user can grant the
 * permission. Its view comes from onCreateView, and the binding reads that view.
 */
package lorsanix.hiitmusic.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.BottomSheetPermissionsBinding

/** Tells the user that music needs the audio permission and opens the app's system settings to grant it. */
class FragmentBottomSheetDialogPermissions : BottomSheetDialogFragment() {

    /**
     * Binds to the view that onCreateView inflates, so that method must return this layout.
     */
    private val binding by viewBinding(BottomSheetPermissionsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_permissions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSettingsPermissions.setOnClickListener {
            // The "package" URI points the settings screen at this app, not the general app list.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            )
            // Closes the sheet so the user comes back to the screen beneath it.
            dismiss()
        }
    }
}
