/*
 * Binds the accessibility-permission layout: it maps the inflated views into fields, wires one
 * click listener onto actionText and sends each click to the current fragment's
 * openAccessibilitySettings. The constructor maps the views, creates the listener and calls
 * invalidateAll, which sets bit 0x2 and asks for a rebind. executeBindings later attaches the
 * listener only when that bit is present. setFragment stores the fragment and sets bit 0x1, but
 * views read the fragment only when a click happens, so a change of fragment needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.FragmentClickHandler;

import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.fragment.AccessibilityPermissionFragment;

public class AccessibilityPermissionBindingImpl extends AccessibilityPermissionBinding  implements FragmentClickHandler.OnFragmentClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with this id lands in slot 2 of the bindings array; slots 0 and 1 are taken by
        // the root and actionText, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mflag;

    public AccessibilityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessibilityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tag from the layout once the view has been mapped into its field.
        this.actionText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mflag = new FragmentClickHandler(this, 1);
        // Overwrites the all-ones starting flags with 0x2, so the first executeBindings attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x1 from setFragment alone, even
            // though executeBindings changes no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable AccessibilityPermissionFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the fragment variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        AccessibilityPermissionFragment fragment = this.fragment;



        // A click before setFragment, or after setFragment(null), does nothing; sourceId is not
        // consulted because only one listener exists.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.openAccessibilitySettings();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the fragment, matching notifyPropertyChanged in setFragment; any other
        // id returns false so the caller knows nothing was applied, and an object of the wrong
        // type fails at the cast.
        if (2 == variableId) {
            setFragment((AccessibilityPermissionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // After construction the flags are 0x2; a setFragment before the first pass makes them
        // 0x3, and 0x3 & 0x2 is non-zero, so the listener is attached. A later setFragment leaves
        // only 0x1, which is cleared without touching any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial invalidateAll bit attaches the listener, so it is set once per binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionText.setOnClickListener(mflag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
