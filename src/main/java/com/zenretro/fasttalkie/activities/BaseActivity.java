/*
 * Base for data-bound activities. onCreate inflates the subclass layout through DataBindingUtil
 * and caches the lock preferences, and onResume and onPause report foreground state to the
 * application object. Subclasses supply getLayoutId and call initViewModel with a prepared
 * view-model.
 */
package com.zenretro.fasttalkie.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenretro.fasttalkie.FastTalkieApplication;

import preferences.AppPreferences;
import viewmodel.BaseViewModel;
import viewmodel.ViewModelFactory;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T viewDataBinding;
    private V viewModel;
    public String lockMode;

    public boolean lockEnabled = true;
    boolean loaded = false;

    protected abstract int getLayoutId();

    public void initViewModel(BaseViewModel viewModel, Class<V> classModel){
        // ViewModelProvider returns an instance of classModel already stored for this activity if
        // there is one, so the passed object is used only when none is stored yet.
        this.viewModel = new ViewModelProvider(this,new ViewModelFactory(viewModel)).get(classModel);
    }

    public T getBinding(){
        return viewDataBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Read once per creation. Preference changes made later are seen only after the activity
        // is created again.
        lockMode = AppPreferences.getInstance().getLockModeName();
        lockEnabled = AppPreferences.getInstance().isLockEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FastTalkieApplication.getInstance().markForeground();
    }

    @Override
    protected void onPause() {
        FastTalkieApplication.getInstance().markBackground();
        super.onPause();
    }
}
