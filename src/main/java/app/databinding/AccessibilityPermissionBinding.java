/*
 * Declares the typed view fields and the fragment variable for a binding of the
 * accessibility-permission layout; a subclass fills the fields through the constructor and decides
 * how setFragment affects the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.fragment.AccessibilityPermissionFragment;

public abstract class AccessibilityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView image;

  /**
   * Holds the last fragment passed to setFragment; it stays null until one is set.
   */
  protected AccessibilityPermissionFragment fragment;

  protected AccessibilityPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.image = image;
  }

  public abstract void setFragment(@Nullable AccessibilityPermissionFragment fragment);
}
