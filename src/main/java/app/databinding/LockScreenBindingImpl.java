/*
 * Maps the lock-screen layout into fields: fourteen ids occupy slots 1 to 14 and the root
 * ConstraintLayout slot 0, for 15 slots in all. Nothing is bound from data and no listener is
 * attached here, so executeBindings only clears the dirty flag and the binding serves as typed
 * view access. The constructor clears the root tag, registers the binding on the root and
 * schedules one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.R;

public class LockScreenBindingImpl extends LockScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.completeLockView, 1);
        sViewsWithIds.put(R.id.current_channel, 2);
        sViewsWithIds.put(R.id.channel_input, 3);
        sViewsWithIds.put(R.id.swipe_canvas, 4);
        sViewsWithIds.put(R.id.voicepingImage, 5);
        sViewsWithIds.put(R.id.touch, 6);
        sViewsWithIds.put(R.id.unlock, 7);
        sViewsWithIds.put(R.id.bottom_container, 8);
        sViewsWithIds.put(R.id.input_clear_description, 9);
        sViewsWithIds.put(R.id.input_confirm_description, 10);
        sViewsWithIds.put(R.id.channel_volume_mode, 11);
        sViewsWithIds.put(R.id.swipe_description, 12);
        sViewsWithIds.put(R.id.change_channel_description, 13);
        sViewsWithIds.put(R.id.getting_channel, 14);
    }

    public LockScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot in the table, 14, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, bottomContainer
        // comes from slot 8 (bottom_container) and changeChannelDescription from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.zenretro.fasttalkie.views.CustomTextView) bindings[13]
            , (com.zenretro.fasttalkie.views.CustomEditView) bindings[3]
            , (com.zenretro.fasttalkie.views.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zenretro.fasttalkie.views.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zenretro.fasttalkie.views.CustomTextView) bindings[9]
            , (com.zenretro.fasttalkie.views.CustomTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zenretro.fasttalkie.views.CustomTextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // The root view is also passed to the superclass as the root field, so this clears the tag
        // on that same view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value would do here; it only needs to make hasPendingBindings true
            // until the pass runs.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
