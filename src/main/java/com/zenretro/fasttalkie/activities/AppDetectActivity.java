/*
 * Hosts the app-detection screen. It inflates activity_app_detect through BaseActivity, attaches a
 * DefaultViewModel and fetches the nav host fragment's navigation controller.
 */
package com.zenretro.fasttalkie.activities;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.ViewBindingBase;
import viewmodel.DefaultViewModel;

import com.zenretro.fasttalkie.R;

public class AppDetectActivity extends BaseActivity<ViewBindingBase, DefaultViewModel> {

    NavController navController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_detect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel(new DefaultViewModel(getApplication()), DefaultViewModel.class);
        // Must come after super.onCreate, which sets the content view. Before that the nav host
        // view does not exist, and findNavController throws.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
