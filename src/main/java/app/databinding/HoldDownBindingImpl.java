/*
 * Maps the hold-down layout's views into fields and does nothing more. It has no variables,
 * listeners or observed fields, so executeBindings only clears the dirty flag. The constructor
 * fills a 9-slot array from the root plus eight ids, hands the entries to the superclass and then
 * calls invalidateAll, which schedules one empty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenretro.fasttalkie.R;

public class HoldDownBindingImpl extends HoldDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array; slot 0 is the root, which is why
        // mapBindings asks for 9 slots.
        sViewsWithIds.put(R.id.hold_down_button, 1);
        sViewsWithIds.put(R.id.lock_screen, 2);
        sViewsWithIds.put(R.id.center, 3);
        sViewsWithIds.put(R.id.ptt_not_work_first, 4);
        sViewsWithIds.put(R.id.ptt_not_work, 5);
        sViewsWithIds.put(R.id.select_channel, 6);
        sViewsWithIds.put(R.id.pro_options, 7);
        sViewsWithIds.put(R.id.what_app_do, 8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HoldDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HoldDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters. For example, center comes from
        // slot 3, and holdDownText from slot 1, which the table fills from hold_down_button.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's binding tag; setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
