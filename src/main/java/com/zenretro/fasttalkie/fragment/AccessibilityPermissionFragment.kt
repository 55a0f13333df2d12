/*
 * Fragment that binds itself into its layout's data binding, so the layout can call
 * openAccessibilitySettings to open the system accessibility settings screen.
 */
package com.zenretro.fasttalkie.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.databinding.AccessibilityPermissionBinding
import com.zenretro.fasttalkie.R
import viewmodel.DefaultViewModel

class AccessibilityPermissionFragment : BaseFragment<AccessibilityPermissionBinding, DefaultViewModel>() {
    fun openAccessibilitySettings() {startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView runs first, and the non-null assertions here assume viewDataBinding
        // is set by the time it returns.
        viewDataBinding!!.setFragment(this)
        return viewDataBinding!!.root
    }
    override val layoutId: Int
        get() = R.layout.fragment_accessibility_permission
}
