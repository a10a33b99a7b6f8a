// Stand-in for permissionFlow (dev.shreyaspatil.permission-flow:permission-flow-android, not served
// here): one StateFlow per permission, read with ContextCompat.checkSelfPermission and read again
// after each request made through registerForPermissionFlowRequestsResult().
package dev.shreyaspatil.permissionFlow

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class PermissionState(val permission: String, val isGranted: Boolean)

class PermissionFlow private constructor() {
    /** Set from the first fragment that registers for request results (see utils). */
    internal var context: Context? = null
    private val states = HashMap<String, MutableStateFlow<PermissionState>>()

    fun getPermissionState(permission: String): StateFlow<PermissionState> =
        states.getOrPut(permission) { MutableStateFlow(read(permission)) }.also { it.value = read(permission) }

    internal fun refresh() {
        states.forEach { (permission, state) -> state.value = read(permission) }
    }

    private fun read(permission: String): PermissionState {
        val granted = context?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED }
        return PermissionState(permission, granted == true)
    }

    companion object {
        private val instance = PermissionFlow()

        @JvmStatic
        fun getInstance(): PermissionFlow = instance
    }
}
