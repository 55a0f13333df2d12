/*
 * Screen that sends the user to join a channel in an external push-to-talk app. Pressing the join
 * button clears the pending-join flag, checks that package com.loudtalks is installed and enabled,
 * and opens a custom-scheme URI with ACTION_VIEW; joiningZello then lets the next onResume, which
 * runs on return, cancel notification 1. On creation it marks the screen visible and consumes a
 * pending redirect flag.
 */
package com.zenretro.fasttalkie.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zenretro.fasttalkie.R;

import app.databinding.JoinBinding;

import app.util.AppDetector;

import preferences.AppPreferences;
import viewmodel.BaseViewModel;

public class ZelloJoinGroupActivity extends BaseActivity<JoinBinding, BaseViewModel> implements View.OnClickListener {

    public static final String TAG = ZelloJoinGroupActivity.class.getSimpleName();

    /**
     * joiningZello is set just before the join URI is launched and cleared on the next resume;
     * fromZelloScreen records whether a new intent carried the from_zello_screen extra.
     */
    private boolean joiningZello = false, fromZelloScreen = false;
    private NotificationManager notificationManager;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.join_fasttalkie) {
            if (AppPreferences.getInstance().isZelloJoinPending())
                AppPreferences.getInstance().setZelloJoinPending(false);
            // Each failed check shows a toast and returns before joiningZello is set, so the next
            // resume cancels no notification.
            boolean installed = AppDetector.isPackageInstalled(this, "com.loudtalks");
            if (!installed) {
                Toast.makeText(this, "Please install Zello first..", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!AppDetector.isPackageEnabled(this, "com.loudtalks")) {
                    Toast.makeText(this, getString(R.string.zello_disabled), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            joiningZello = true;
            Intent joinIntent = new Intent(Intent.ACTION_VIEW);
            joinIntent.setData(Uri.parse("zello://Fast Talkie?add_channel"));
            startActivityForResult(joinIntent, 211);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        AppPreferences.getInstance().setZelloScreenVisible(true);
        // A pending redirect is consumed once: it turns on the lock flag and the enabled
        // preference, then clears itself so later creations skip this step.
        if (AppPreferences.getInstance().isRedirectPending()) {
            lockEnabled = true;
            AppPreferences.getInstance().setFastTalkieEnabled(true);
            AppPreferences.getInstance().setRedirectPending(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("from_zello_screen")) {
            fromZelloScreen = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (joiningZello) {
            joiningZello = false;
            if (notificationManager != null)
                notificationManager.cancel(1);
        }
        // The click listener is attached on every resume; setting it again replaces the previous
        // one.
        findViewById(R.id.join_fasttalkie).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zello_join_group;
    }

}
