/*
 * Declares the join button and title text fields for the join layout, with no binding variables;
 * the subclass passes both views in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class JoinBinding extends ViewDataBinding {
  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView titleText;

  protected JoinBinding(Object _bindingComponent, View _root, int _localFieldCount, Button joinButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
    this.titleText = titleText;
  }
}
