/*
 * Main push-to-talk screen. On each resume it shows the hold-down hint, wires its three buttons
 * and, if the accessibility service is not enabled, replaces itself with AppDetectActivity. The
 * action-bar switch starts or stops LockScreenService and stores the enabled state in
 * AppPreferences and lockEnabled, and lockEnabled also decides the switch's initial state.
 */
package com.zenretro.fasttalkie.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.services.FastTalkieAccessibilityService;
import com.zenretro.fasttalkie.services.LockScreenService;

import app.databinding.HoldDownBinding;

import app.util.AccessibilityChecker;
import app.util.AppDetector;

import preferences.AppPreferences;
import viewmodel.BaseViewModel;

public class ZelloPTTActivity extends BaseActivity<HoldDownBinding, BaseViewModel> implements View.OnClickListener, ServiceConnection {

    public static final String TAG = ZelloPTTActivity.class.getSimpleName();

    /**
     * Finishes this screen after starting AppDetectActivity, so it leaves the back stack whenever
     * the accessibility service is off.
     */
    private void redirectIfAccessibilityDisabled() {
        if (!AccessibilityChecker.isAccessibilityServiceEnabled(this, FastTalkieAccessibilityService.class)) {
            Intent intent = new Intent(this, AppDetectActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Dispatches the three buttons wired in onResume: an informational web page, the pro options
     * screen, and the join screen for the external app.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.what_app_do:
                String url = "http://www.pttvoice.example";
                AppDetector.openUrl(this, url);
                break;
            case R.id.pro_options:
                Intent proIntent = new Intent(ZelloPTTActivity.this, ProActivity.class);
                startActivity(proIntent);
                break;
            case R.id.ptt_not_work:
                // The join screen opens only when package com.loudtalks is installed and enabled;
                // each failure shows its own toast and returns.
                boolean installed = AppDetector.isPackageInstalled(this, "com.loudtalks");
                if (!installed) {
                    Toast.makeText(this, getString(R.string.zello_not_installed), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!AppDetector.isPackageEnabled(this, "com.loudtalks")) {
                    Toast.makeText(this, getString(R.string.zello_disabled), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent joinIntent = new Intent(ZelloPTTActivity.this, ZelloJoinGroupActivity.class);
                startActivity(joinIntent);
                // Finishing here removes this screen from the back stack while the join screen is
                // shown.
                finish();

                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For the "vp" client hide the "PTT Button Not Working" entries
        if (AppPreferences.getInstance().getClient().equalsIgnoreCase("vp")) {
            findViewById(R.id.ptt_not_work).setVisibility(View.GONE);
            findViewById(R.id.ptt_not_work_first).setVisibility(View.GONE);
            findViewById(R.id.select_channel).setVisibility(View.GONE);
        }

        lockMode = AppPreferences.getInstance().getLockMode();
    }

    /**
     * Builds the lock-screen switch in the action bar and sets its label and checked state from
     * lockEnabled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ptt, menu);

        final MenuItem item = menu.findItem(R.id.myswitch);
        final View v = item.getActionView();
        final Switch pttLockScreen = v.findViewById(R.id.switchFt);
        final TextView enableBtn = v.findViewById(R.id.enable_btn);

        // The listener is attached before the initial setChecked below, so restoring the state
        // runs it whenever that call changes the switch, starting or stopping the service and
        // storing the flag again. When turned on, the service is started both directly and through
        // the application.
        pttLockScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    startService(new Intent(ZelloPTTActivity.this, LockScreenService.class));
                    FastTalkieApplication.getInstance().startLockScreenService();
                    AppPreferences.getInstance().setFastTalkieEnabled(true);
                    enableBtn.setText(R.string.enable_ft_service);
                    ZelloPTTActivity.this.lockEnabled = true;
                } else {
                    stopService(new Intent(ZelloPTTActivity.this, LockScreenService.class));
                    AppPreferences.getInstance().setFastTalkieEnabled(false);
                    enableBtn.setText(R.string.disabled_ft_service);
                    ZelloPTTActivity.this.lockEnabled = false;
                }
            }
        });

        if (lockEnabled) {
            enableBtn.setText(R.string.enable_ft_service);
            pttLockScreen.setChecked(true);
        } else {
            enableBtn.setText(R.string.disabled_ft_service);
            pttLockScreen.setChecked(false);
        }

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The accessibility check runs last, after the hint and listeners are set, so a disabled
     * service still sends the user to AppDetectActivity and finishes this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TextView pttTextView = findViewById(R.id.hold_down_button);
        pttTextView.setText(AppDetector.buildPttHint(false));
        findViewById(R.id.ptt_not_work).setOnClickListener(this);
        findViewById(R.id.what_app_do).setOnClickListener(this);
        findViewById(R.id.pro_options).setOnClickListener(this);
        redirectIfAccessibilityDisabled();
    }

    /**
     * onStart sets the application's service-enabled flag and onStop clears it, bracketing the
     * time this screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FastTalkieApplication.getInstance().setServiceEnabled(true);
    }

    @Override
    protected void onStop() {
        FastTalkieApplication.getInstance().setServiceEnabled(false);
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zello_ptt;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
