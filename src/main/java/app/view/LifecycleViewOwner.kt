package app.view

import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle owner that also reports a view-owner state on request.
 */
interface LifecycleViewOwner : LifecycleOwner {
    fun getViewOwnerState(): ViewOwnerState
}
