/*
 * Passes the caller's intent through unchanged as the one to launch, and wraps the returned code
 * and intent in an ActivityResult without inspecting them.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }
    companion object

}
