/*
 * Binds the app-detect layout: titleText gets one click listener whose clicks go to the current
 * fragment's openPlayStore. invalidateAll, called from the constructor, sets bit 0x2, and only
 * that bit makes executeBindings attach the listener. setFragment sets bit 0x1 and requests a
 * rebind, but the fragment is read when the click arrives, not during the pass, so the view setup
 * is unchanged when the fragment is replaced.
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
import com.zenretro.fasttalkie.fragment.AppDetectFragment;

public class AppDetectBindingImpl extends AppDetectBinding  implements FragmentClickHandler.OnFragmentClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view fills slot 2; titleText takes slot 1 and the root slot 0, giving the 3
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTitleClickListener;

    public AppDetectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppDetectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes image before titleText, so slot 2 is passed ahead of slot 1 to
        // match its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mTitleClickListener = new FragmentClickHandler(this, 1);
        // Replaces the all-ones initial value with 0x2, so the first pass installs the title click
        // listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable AppDetectFragment Fragment) {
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
        AppDetectFragment fragment = this.fragment;



        // A missing fragment turns the click into a no-op; sourceId is ignored since this binding
        // has a single listener.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.openPlayStore();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, the same id setFragment reports through notifyPropertyChanged;
        // other ids return false, and a non-fragment object fails at the cast.
        if (2 == variableId) {
            setFragment((AppDetectFragment) variable);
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
        // Example: constructed flags 0x2 plus a setFragment give 0x3 on the first pass, so the
        // listener goes on; later passes triggered only by setFragment see 0x1 and leave titleText
        // untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on the initial invalidateAll pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(mTitleClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
