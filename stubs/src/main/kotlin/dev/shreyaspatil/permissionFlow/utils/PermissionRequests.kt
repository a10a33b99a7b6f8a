// Stand-in for permissionFlow's request helpers (dev.shreyaspatil.permission-flow, not served here):
// a launcher on AndroidX's RequestMultiplePermissions contract whose result refreshes PermissionFlow.
package dev.shreyaspatil.permissionFlow.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dev.shreyaspatil.permissionFlow.PermissionFlow

fun Fragment.registerForPermissionFlowRequestsResult(): ActivityResultLauncher<Array<String>> {
    val flow = PermissionFlow.getInstance()
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            flow.context = requireContext().applicationContext
            flow.refresh()
        }
    })
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { flow.refresh() }
}

fun ActivityResultLauncher<Array<String>>.launch(vararg permissions: String) = launch(arrayOf(*permissions))
