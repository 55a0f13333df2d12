/*
 * Binds the pro-settings screen in both directions. On each relevant pass it copies texts and
 * checked states from ProViewModel into the views, and it sends changes of four switches to
 * matching ProActivity methods. Dirty bits tie these together: 0x1 marks a new model, 0x2 a new
 * activity and 0x4 the initial invalidateAll. executeBindings reads the model again for 0x1 or 0x4
 * and attaches the listeners only for 0x4. The activity is looked up when each callback arrives,
 * and each listener's source id selects the activity method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ProCheckedHandler;

import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.activities.ProActivity;

import viewmodel.ProViewModel;

public class ProBindingImpl extends ProBinding  implements ProCheckedHandler.OnProCheckedListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 9 to 22. Slots 1 to 8 hold the views with binding expressions: four
        // TextViews kept as mboundView fields and the four switches. Slot 0 is the root.
        sViewsWithIds.put(R.id.pro_feature_layout, 9);
        sViewsWithIds.put(R.id.ptt_layout, 10);
        sViewsWithIds.put(R.id.channel_layout, 11);
        sViewsWithIds.put(R.id.prev_channel_layout, 12);
        sViewsWithIds.put(R.id.support_all_apps_layout, 13);
        sViewsWithIds.put(R.id.ptt_screen_on_layout, 14);
        sViewsWithIds.put(R.id.wallpaper_layout, 15);
        sViewsWithIds.put(R.id.screen_off_ptt_layout, 16);
        sViewsWithIds.put(R.id.lock_screen_layout, 17);
        sViewsWithIds.put(R.id.numeric_layout, 18);
        sViewsWithIds.put(R.id.remain_presses, 19);
        sViewsWithIds.put(R.id.txt_pay_text, 20);
        sViewsWithIds.put(R.id.txt_purchase_pro, 21);
        sViewsWithIds.put(R.id.pro_tutorial_layout, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows model.getPttText(); mboundView2, 3 and 6 show the channel, previous-channel and
     * wallpaper texts in the same way.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mProFeatureListener;
    /**
     * The four listeners are created once in the constructor with source ids 4, 2, 3 and 1, for
     * pro feature, lock screen, support all apps and screen off. These ids must stay in step with
     * the switch cases in _internalCallbackOnCheckedChange.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mLockScreenListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mSupportAllAppsListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mScreenOffListener;

    public ProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest table slot, 22, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For instance, proFeatureSwitch takes
        // slot 8, lockScreenSwitch slot 5, screenOffSwitch slot 4 and supportAllAppsSwitch slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Switch) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.proFeatureSwitch.setTag(null);
        this.lockScreenSwitch.setTag(null);
        this.screenOffSwitch.setTag(null);
        this.supportAllAppsSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mProFeatureListener = new ProCheckedHandler(this, 4);
        mLockScreenListener = new ProCheckedHandler(this, 2);
        mSupportAllAppsListener = new ProCheckedHandler(this, 3);
        mScreenOffListener = new ProCheckedHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4. By the checks in executeBindings this reads the model again and
            // attaches the listeners again, even when setViewModel has not been called.
            mDirtyFlags = 0x4L;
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
    public void setActivity(@Nullable ProActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // executeBindings tests bit 0x2 nowhere, so a new activity triggers a pass that
            // changes no view. Callbacks still use the new value because they read this.activity
            // on each event.
            mDirtyFlags |= 0x2L;
        }
        // property id of the activity variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the mask 0x5, so the next pass reads every model value again
            // and rewrites the four texts and three switch states.
            mDirtyFlags |= 0x1L;
        }
        // property id of the model variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnCheckedChange(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ProActivity activity = this.activity;



        // Without an activity the event is dropped; the switch keeps its new state, since nothing
        // here sets it back.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            switch(sourceId) {
                // 1 comes from mScreenOffListener, the screenOff switch listener.
                case 1: {
                    // activity.onScreenOffChecked(buttonView, isChecked)
                    activity.onScreenOffChecked(callbackArg_0, callbackArg_1);
                    break;
                }
                // 2 comes from mLockScreenListener, the lockScreen switch listener.
                case 2: {
                    // activity.onLockScreenChecked(buttonView, isChecked)
                    activity.onLockScreenChecked(callbackArg_0, callbackArg_1);
                    break;
                }
                // 3 comes from mSupportAllAppsListener, the supportAllApps switch listener.
                case 3: {
                    // activity.onSupportAllAppsChecked(buttonView, isChecked)
                    activity.onSupportAllAppsChecked(callbackArg_0, callbackArg_1);
                    break;
                }
                // 4 comes from mProFeatureListener, the proFeature switch listener.
                case 4: {
                    // activity.onProFeatureChecked(buttonView, isChecked)
                    activity.onProFeatureChecked(callbackArg_0, callbackArg_1);
                    break;
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 match those passed to notifyPropertyChanged in setActivity and setViewModel.
        // An unknown id returns false with no side effect, and an object of the wrong type fails
        // at the cast.
        if (1 == variableId) {
            setActivity((ProActivity) variable);
        }
        else if (3 == variableId) {
            setViewModel((ProViewModel) variable);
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
        // Flags are copied and cleared in one locked step, so a setter that runs during the pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // model
        ProViewModel model = this.model;
        // model.getWallpaperText()
        java.lang.String modelWallpaperText = null;
        // model.getPrevChannelText()
        java.lang.String modelPrevChannelText = null;
        // model.getPttText()
        java.lang.String modelPttText = null;
        // model.isScreenOffEnabled()
        boolean modelScreenOffEnabled = false;
        // model.isLockScreenEnabled()
        boolean modelLockScreenEnabled = false;
        // model.getChannelText()
        java.lang.String modelChannelText = null;
        // model.isProFeatureEnabled()
        boolean modelProFeatureEnabled = false;

        // 0x5 covers model (0x1) and the initial invalidateAll bit (0x4); reading is skipped when
        // model is null so the defaults null and false apply.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {



                    // read model.getWallpaperText()
                    modelWallpaperText = model.getWallpaperText();
                    // read model.getPrevChannelText()
                    modelPrevChannelText = model.getPrevChannelText();
                    // read model.getPttText()
                    modelPttText = model.getPttText();
                    // read model.isScreenOffEnabled()
                    modelScreenOffEnabled = model.isScreenOffEnabled();
                    // read model.isLockScreenEnabled()
                    modelLockScreenEnabled = model.isLockScreenEnabled();
                    // read model.isProFeatureEnabled()
                    modelProFeatureEnabled = model.isProFeatureEnabled();
                    // read model.getChannelText()
                    modelChannelText = model.getChannelText();
            }
        // Views are written whenever the mask matches, even when model is null, so
        // setViewModel(null) sets the texts to null and the switches to unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelPttText);
            TextViewBindingAdapter.setText(this.mboundView2, modelChannelText);
            TextViewBindingAdapter.setText(this.mboundView3, modelPrevChannelText);
            TextViewBindingAdapter.setText(this.mboundView6, modelWallpaperText);
            // On passes after the first the listeners are already attached, so a model value that
            // flips a switch fires the matching activity callback just as a user toggle would.
            CompoundButtonBindingAdapter.setChecked(this.proFeatureSwitch, modelProFeatureEnabled);
            CompoundButtonBindingAdapter.setChecked(this.lockScreenSwitch, modelLockScreenEnabled);
            CompoundButtonBindingAdapter.setChecked(this.screenOffSwitch, modelScreenOffEnabled);
        }
        // Listeners are installed only for bit 0x4, set by invalidateAll, so they are attached once
        // and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // On the first pass these calls run after the setChecked calls above, so the initial
            // states do not reach the activity. The null argument installs no attribute-change
            // listener.
            CompoundButtonBindingAdapter.setListeners(this.proFeatureSwitch, mProFeatureListener, null);
            CompoundButtonBindingAdapter.setListeners(this.lockScreenSwitch, mLockScreenListener, null);
            CompoundButtonBindingAdapter.setListeners(this.screenOffSwitch, mScreenOffListener, null);
            CompoundButtonBindingAdapter.setListeners(this.supportAllAppsSwitch, mSupportAllAppsListener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
