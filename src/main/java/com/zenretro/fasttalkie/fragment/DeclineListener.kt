/*
 * Dismisses the dialog on click and resumes the suspended caller with false, so a decline reads as
 * not accepted.
 */
package com.zenretro.fasttalkie.fragment

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeclineListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        continuation.resume(false)
    }
}
