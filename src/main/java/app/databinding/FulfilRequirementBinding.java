/*
 * Declares six typed view fields for the fulfil-requirement layout and offers static bind methods
 * that attach a binding to a view that is already inflated. There are no variables or setters, so
 * the binding only gives typed access to the title, description, icon, illustration and the two
 * buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.R;

public abstract class FulfilRequirementBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView illustration;

  protected FulfilRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button cancelButton, Button confirmButton, ImageView icon,
      TextView descriptionText, ImageView illustration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.descriptionText = descriptionText;
    this.illustration = illustration;
  }

  @Nullable
  public static FulfilRequirementBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static FulfilRequirementBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_fulfil_requirement layout id; the cast
    // expects the view to have been inflated from that layout.
    return (FulfilRequirementBinding)bind(component, view, R.layout.fragment_fulfil_requirement);
  }
}
