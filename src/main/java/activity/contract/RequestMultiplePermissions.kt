/*
 * Turns an array of permission names into the standard request-permissions intent, and turns the
 * returned intent back into a map from each name to whether it was granted. getSynchronousResult
 * skips the launch when the array is empty or every permission is already held. Otherwise
 * createIntent builds the intent, and parseResult reads the two parallel result arrays.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request multiple permissions.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request yields an empty map at once, so nothing is launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        var allGranted = true
        for (p in input) {
            // One missing permission is enough to need the launch, so the loop stops early; for
            // ["CAMERA","RECORD_AUDIO"] with only CAMERA held, the result is null.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            return SynchronousResult(input.associate { s: String -> s to true })
        }
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // A cancelled or incomplete result gives an empty map rather than marking any permission
        // denied.
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val grantMap = grantResults.map { result: Int -> result == PackageManager.PERMISSION_GRANTED }
        // zip pairs names with results by position and stops at the shorter array.
        return permissions.filterNotNull().zip(grantMap).toMap()
    }
    companion object {
        fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS") .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }

    }
}
