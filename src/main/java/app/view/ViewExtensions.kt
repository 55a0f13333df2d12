package app.view

import android.view.View

/**
 * Sets [lifecycleViewOwner] on this view.
 *
 * This method sets a tag in the View.
 *
 * @param lifecycleViewOwner The lifecycle owner for the view.
 */
fun View.setViewLifecycleOwner(lifecycleViewOwner: LifecycleViewOwner) {
    // Stored under a fixed id so it can be read back later from the same tag.
    this.setTag(R.id.eta__androidx_lifecycle_view_lifecycle_owner, lifecycleViewOwner)
}
