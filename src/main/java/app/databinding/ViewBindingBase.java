/*
 * Provides a plain ViewDataBinding base with no view fields or variables, passing the constructor
 * arguments on unchanged for subclasses such as LinearLayoutBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
