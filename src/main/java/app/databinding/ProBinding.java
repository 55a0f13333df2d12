/*
 * Declares typed fields for the pro-settings layout, four of them Switch views, plus two binding
 * variables. The ProActivity variable receives switch changes in the subclass, and the
 * ProViewModel variable supplies texts and switch states. A subclass assigns the views through the
 * constructor and implements setActivity and setViewModel to store these variables and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.activities.ProActivity;

import viewmodel.ProViewModel;

public abstract class ProBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final LinearLayout lockScreenLayout;

  @NonNull
  public final LinearLayout numericLayout;

  @NonNull
  public final LinearLayout prevChannelLayout;

  @NonNull
  public final LinearLayout proFeatureLayout;

  @NonNull
  public final LinearLayout proTutorialLayout;

  @NonNull
  public final Switch proFeatureSwitch;

  @NonNull
  public final LinearLayout pttLayout;

  @NonNull
  public final LinearLayout pttScreenOnLayout;

  @NonNull
  public final Switch lockScreenSwitch;

  @NonNull
  public final Switch screenOffSwitch;

  @NonNull
  public final Switch supportAllAppsSwitch;

  @NonNull
  public final TextView remainPresses;

  @NonNull
  public final LinearLayout screenOffPttLayout;

  @NonNull
  public final LinearLayout supportAllAppsLayout;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView purchaseProText;

  @NonNull
  public final LinearLayout wallpaperLayout;

  /**
   * Target of the switch callbacks in the subclass; while it is null, switch changes reach no
   * method.
   */
  protected ProActivity activity;

  /**
   * Source of the texts and checked states read during a binding pass; while it is null, texts are
   * set to null and switches to unchecked.
   */
  protected ProViewModel model;

  /**
   * Many parameters share a type, such as the LinearLayout and Switch values, so the subclass's
   * argument order is the only thing tying each view to its field.
   */
  protected ProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout channelLayout, LinearLayout lockScreenLayout, LinearLayout numericLayout,
      LinearLayout prevChannelLayout, LinearLayout proFeatureLayout,
      LinearLayout proTutorialLayout, Switch proFeatureSwitch, LinearLayout pttLayout,
      LinearLayout pttScreenOnLayout, Switch lockScreenSwitch, Switch screenOffSwitch,
      Switch supportAllAppsSwitch, TextView remainPresses, LinearLayout screenOffPttLayout,
      LinearLayout supportAllAppsLayout, TextView payText, TextView purchaseProText,
      LinearLayout wallpaperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLayout = channelLayout;
    this.lockScreenLayout = lockScreenLayout;
    this.numericLayout = numericLayout;
    this.prevChannelLayout = prevChannelLayout;
    this.proFeatureLayout = proFeatureLayout;
    this.proTutorialLayout = proTutorialLayout;
    this.proFeatureSwitch = proFeatureSwitch;
    this.pttLayout = pttLayout;
    this.pttScreenOnLayout = pttScreenOnLayout;
    this.lockScreenSwitch = lockScreenSwitch;
    this.screenOffSwitch = screenOffSwitch;
    this.supportAllAppsSwitch = supportAllAppsSwitch;
    this.remainPresses = remainPresses;
    this.screenOffPttLayout = screenOffPttLayout;
    this.supportAllAppsLayout = supportAllAppsLayout;
    this.payText = payText;
    this.purchaseProText = purchaseProText;
    this.wallpaperLayout = wallpaperLayout;
  }

  /**
   * The subclass stores the activity, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setActivity(@Nullable ProActivity activity);

  /**
   * The subclass stores the model, sets bit 0x1 and requests a rebind, so texts and switch states
   * are read again.
   */
  public abstract void setViewModel(@Nullable ProViewModel viewModel);
}
