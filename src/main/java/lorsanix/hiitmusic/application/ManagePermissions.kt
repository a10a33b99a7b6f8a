package lorsanix.hiitmusic.application

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Checks and asks for a group of permissions, and reads the answer of that request. */
class ManagePermissions(val activity: Activity, val list: List<String>, val code: Int) {

    /**
     * True only when every permission in list is granted. An empty list counts as granted.
     */
    fun isPermissionsGranted(): Boolean = list.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult under code.
     */
    fun requestPermissions() = ActivityCompat.requestPermissions(activity, list.toTypedArray(), code)

    /** True when the answer to this group's request grants every permission asked for. */
    fun processPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean =
        requestCode == code && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
