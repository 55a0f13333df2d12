/*
 * Declares the image and title fields and the fragment variable for the app-detect layout; the
 * subclass assigns the views in the constructor and implements setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.fragment.AppDetectFragment;

public abstract class AppDetectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  protected AppDetectFragment fragment;

  protected AppDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }

  public abstract void setFragment(@Nullable AppDetectFragment fragment);
}
