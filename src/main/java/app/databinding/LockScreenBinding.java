/*
 * Declares typed fields for the lock-screen activity layout: its containers, custom text and edit
 * views, swipe canvas and images, with no binding variables. Callers get an instance through the
 * static inflate methods. These inflate activity_lock_screen with no parent and return the binding
 * whose fields the subclass has filled from the mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.views.CustomEditView;
import com.zenretro.fasttalkie.views.CustomTextView;

public abstract class LockScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CustomTextView changeChannelDescription;

  @NonNull
  public final CustomEditView channelInput;

  @NonNull
  public final CustomTextView channelVolumeMode;

  @NonNull
  public final LinearLayout completeLockView;

  @NonNull
  public final CustomTextView currentChannel;

  @NonNull
  public final LinearLayout gettingChannel;

  @NonNull
  public final CustomTextView inputClearDescription;

  @NonNull
  public final CustomTextView inputConfirmDescription;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout swipeCanvas;

  @NonNull
  public final CustomTextView swipeDescription;

  @NonNull
  public final ImageView touch;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final ImageView voicepingImage;

  /**
   * Every view is passed by position. Swapping two same-typed parameters, such as the
   * CustomTextView ones, would still compile but put views in the wrong fields, so the subclass's
   * argument order must match this list.
   */
  protected LockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, CustomTextView changeChannelDescription,
      CustomEditView channelInput, CustomTextView channelVolumeMode,
      LinearLayout completeLockView, CustomTextView currentChannel, LinearLayout gettingChannel,
      CustomTextView inputClearDescription, CustomTextView inputConfirmDescription,
      ConstraintLayout root, ConstraintLayout swipeCanvas, CustomTextView swipeDescription,
      ImageView touch, ImageView unlock, ImageView voicepingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.changeChannelDescription = changeChannelDescription;
    this.channelInput = channelInput;
    this.channelVolumeMode = channelVolumeMode;
    this.completeLockView = completeLockView;
    this.currentChannel = currentChannel;
    this.gettingChannel = gettingChannel;
    this.inputClearDescription = inputClearDescription;
    this.inputConfirmDescription = inputConfirmDescription;
    this.root = root;
    this.swipeCanvas = swipeCanvas;
    this.swipeDescription = swipeDescription;
    this.touch = touch;
    this.unlock = unlock;
    this.voicepingImage = voicepingImage;
  }

  @NonNull
  public static LockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set for the app, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the view is added to no hierarchy and its
    // root layout params are not resolved against a parent. The caller must add getRoot() itself,
    // for example through setContentView.
    return ViewDataBinding.<LockScreenBinding>inflateInternal(inflater, R.layout.activity_lock_screen, null, false, component);
  }
}
