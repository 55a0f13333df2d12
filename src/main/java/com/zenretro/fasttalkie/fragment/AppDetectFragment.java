/*
 * Fragment that shows the fragment_app_detect layout and hands itself to the data binding, so the
 * layout can call openPlayStore, which opens a store listing page through a view intent.
 */
package com.zenretro.fasttalkie.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenretro.fasttalkie.R;

import app.databinding.AppDetectBinding;

import app.base.BaseFragment;

import viewmodel.DefaultViewModel;

public class AppDetectFragment extends BaseFragment<AppDetectBinding, DefaultViewModel> {

    public void openPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Whatever installed app handles this web link receives the intent; if none does, the
            // catch below prints the stack trace and the user sees nothing happen.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.media2359.voiceping.store"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view model is set up and the binding is given this fragment before the root is
        // returned, so the layout's bound actions work as soon as it is shown.
        initViewModel(new DefaultViewModel(getActivity().getApplication()), DefaultViewModel.class);
        getBinding().setFragment(this);
        return getBinding().getRoot();
    }
}
