/*
 * Guides the user through two requirements: the accessibility service must be enabled and a PTT
 * app must be installed. On creation it asks once, through a suspending dialog, whether to open
 * accessibility settings, unless the service is already on. Its two buttons repeat that prompt or
 * open a store page. Each return from those screens runs refreshStatus, which swaps the check and
 * alert icons, and then finishIfEnabled, which finishes the activity and navigates on once both
 * requirements hold.
 */
package com.zenretro.fasttalkie.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FulfilRequirementBinding
import preferences.AppPreferences
import app.util.AccessibilityChecker
import app.util.AppDetector
import com.zenretro.fasttalkie.FastTalkieApplication
import com.zenretro.fasttalkie.R
import com.zenretro.fasttalkie.services.FastTalkieAccessibilityService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FulfilRequirementFragment : Fragment() {
    lateinit var binding: FulfilRequirementBinding
    /**
     * onActivityResult ignores requestCode, so both codes lead to the same refresh and check.
     */
    val accessibilityRequestCode = 1
    val zelloStoreRequestCode = 2

    private fun onAccessibilityClick(view: View) { lifecycleScope.launch(Dispatchers.Main) {
        val accepted = askEnableAccessibility()
        // Settings open only if the user accepted; a decline or a cancelled dialog does nothing.
        if (accepted) { startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),accessibilityRequestCode) } }
    }

    private fun onPlayStoreClick(view: View) { lifecycleScope.launch(Dispatchers.Main) {
        try {
            // The store page opens through a view intent, and any exception from starting it is
            // caught and ignored.
            Intent(Intent.ACTION_VIEW).run {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.media2359.voiceping.store")
                startActivityForResult(this, zelloStoreRequestCode)
            }
        } catch (e: Throwable){ }
    } }

    fun finishIfEnabled() {
        // Both conditions must hold; otherwise the screen stays open so the user can fix what is
        // still missing.
        if (    AccessibilityChecker.isAccessibilityServiceEnabled(
                requireContext(),
                FastTalkieAccessibilityService::class.java
            ) && AppDetector.hasPttApp(requireContext())
        ) { requireActivity().finish(); findNavController().navigate(R.id.zelloPTTActivity) }
    }

    /**
     * Shows the accessibility permission dialog and suspends until the user accepts or declines it.
     */
    suspend fun askEnableAccessibility(): Boolean = suspendCoroutine { continuation ->
        var title = resources.getString(R.string.accessibility_service_permission)
        // The title and message strings are format templates, and the app name fills their
        // placeholder.
        title = String.format(title, resources.getString(R.string.app_name))
        var message = resources.getString(R.string.accessibility_service_permission_detail)
        message = String.format(message, resources.getString(R.string.app_name))
        // The two buttons, or cancelling the dialog, resume the continuation once per dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(resources.getString(R.string.decline), DeclineListener(continuation))
            .setPositiveButton(resources.getString(R.string.accept), AcceptListener(continuation))
            .setOnCancelListener { continuation.resume(false) }
            .show()
    }

    fun refreshStatus() {
        if (AccessibilityChecker.isAccessibilityServiceEnabled(requireContext(), FastTalkieAccessibilityService::class.java)) {
            // A check icon marks the requirement as met and disables the view; an alert icon marks
            // it as missing and keeps the view enabled.
            binding.icon.setImageResource(R.drawable.ic_check); binding.icon.isEnabled = false
        } else {
            binding.icon.setImageResource(R.drawable.ic_alert); binding.icon.isEnabled = true
        }
        if (AppDetector.hasPttApp(requireContext())) {
            binding.illustration.setImageResource(R.drawable.ic_check); binding.illustration.isEnabled = false
        } else {
            binding.illustration.setImageResource(R.drawable.ic_alert); binding.illustration.isEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every return, whatever its request or result code, re-reads both requirements, since the
        // user may have changed settings or installed the app meanwhile.
        refreshStatus()
        finishIfEnabled()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fulfil_requirement, container, false)
        binding = FulfilRequirementBinding.bind(view)!!
        // cancelButton runs the accessibility prompt and confirmButton opens the store page,
        // whatever their names suggest.
        binding.cancelButton.setOnClickListener(::onAccessibilityClick)
        binding.confirmButton.setOnClickListener(::onPlayStoreClick)
        // Runs once, when the fragment first reaches the started state, so the icons show the
        // current state before any user action.
        lifecycleScope.launchWhenStarted {
            refreshStatus(); finishIfEnabled()
        }
        // Stores the detected app variant in preferences first, then prompts only if the service
        // is off; the dialog suspends this block until it is answered.
        lifecycleScope.launchWhenCreated { AppPreferences.getInstance().setAppVariant(AppDetector.getAppVariant(
            FastTalkieApplication.getInstance()
        ))
            // Returning here skips the prompt entirely when the service is already enabled.
            if (AccessibilityChecker.isAccessibilityServiceEnabled( requireContext(), FastTalkieAccessibilityService::class.java)) return@launchWhenCreated
            val accepted = askEnableAccessibility()
            if (accepted) { startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), accessibilityRequestCode) }
        }
        return view
    }
}
