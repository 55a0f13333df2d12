/*
 * Declares typed fields for the hold-down screen's root, buttons and text views, with no binding
 * variables. A subclass supplies each view through the constructor in the parameter order below.
 * center is the only field marked @Nullable, so callers should check it for null before use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HoldDownBinding extends ViewDataBinding {
  @Nullable
  public final View center;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView holdDownText;

  @NonNull
  public final Button lockScreenButton;

  @NonNull
  public final TextView proOptionsText;

  @NonNull
  public final TextView pttNotWorkText;

  @NonNull
  public final TextView pttNotWorkFirstText;

  @NonNull
  public final TextView selectChannelText;

  @NonNull
  public final TextView whatAppDoText;

  /**
   * The parameter order decides which mapped view lands in which field; the subclass must pass its
   * bindings entries in exactly this order.
   */
  protected HoldDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, RelativeLayout root, TextView holdDownText, Button lockScreenButton,
      TextView proOptionsText, TextView pttNotWorkText, TextView pttNotWorkFirstText,
      TextView selectChannelText, TextView whatAppDoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.root = root;
    this.holdDownText = holdDownText;
    this.lockScreenButton = lockScreenButton;
    this.proOptionsText = proOptionsText;
    this.pttNotWorkText = pttNotWorkText;
    this.pttNotWorkFirstText = pttNotWorkFirstText;
    this.selectChannelText = selectChannelText;
    this.whatAppDoText = whatAppDoText;
  }
}
