/*
 * Lets the user set pro push-to-talk options: mapping hardware keys to push-to-talk, next channel
 * and previous channel, picking a lock-screen wallpaper, and switching all-apps, lock-screen and
 * screen-on behaviour. Settings live in a ProViewModel taken from the application, which the
 * activity edits, rebinds to the layout and copies into AppPreferences after each mapping change.
 * Key mappings arrive in two steps: a mapping button opens a ProDemoDialog and records which
 * mapping is active, then a PttEvent posted on EventBus carries the captured key code to
 * saveChannelSelection. refreshProStatus enables the controls when pro is purchased and disables
 * them once the demo presses run out, and onResume disables them again when accessibility is not
 * ready.
 */
package com.zenretro.fasttalkie.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.services.FastTalkieAccessibilityService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.databinding.ProBinding;

import app.util.AccessibilityChecker;

import dialog.ProDemoDialog;

import events.PttEvent;

import listeners.ProPurchaseListener;

import viewmodel.ProViewModel;

import preferences.AppPreferences;
import viewmodel.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;

public class ProActivity extends BaseActivity<ProBinding, BaseViewModel> implements ProPurchaseListener, ProDemoDialog.ClearPttListener {
    private static final String TAG = ProActivity.class.getSimpleName();
    /**
     * Settings object obtained from the application in onCreate; saveChannelSelection writes it
     * back to the application and AppPreferences after each mapping change, and the layout is
     * rebound to it after edits.
     */
    private ProViewModel proSettings;
    /**
     * Most recently opened mapping dialog; each mapping click replaces it with a new instance.
     */
    private ProDemoDialog channelDialog;
    /**
     * Which mapping the next captured key applies to: pttSelected for push-to-talk,
     * nextChannelSelected for next channel, and both false for previous channel, as set by the
     * three mapping click handlers and read by saveChannelSelection.
     */
    private boolean pttSelected, nextChannelSelected;

    // Demo channels dialog callback

    @Override
    public void onClearRequested(int mappingViewId) {
        // The mapping view ids match the ids the click handlers pass to setDialogContent (1
        // push-to-talk, 2 next channel, 3 previous channel); each case saves "0", which
        // saveChannelSelection applies to whichever mapping the selection flags mark, storing key
        // code 0 and skipping conflict clearing. Unknown ids are ignored.
        switch (mappingViewId) {
            case 1:
                saveChannelSelection("0");
                break;
            case 2:
                saveChannelSelection("0");
                break;
            case 3:
                saveChannelSelection("0");
                break;
            default:
                break;

        }
    }

    /**
     * Purchase callback: confirms with a toast and reruns refreshProStatus so its purchased branch
     * hides the payment views and enables the controls.
     */
    @Override
    public void onProPurchased() {
        Toast.makeText(this, "Pro features purchased", Toast.LENGTH_SHORT).show();
        refreshProStatus();
    }

    /**
     * Handles the gallery pick started by pickImageFromGallery under the same request code 9465; a
     * cancelled pick or a result without data is ignored. The image's file path and display name
     * are read from MediaStore, stored in AppPreferences and the view model, and the decoded
     * bitmap is handed to saveWallpaper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9465 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();

            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};

            // The DATA column holds a file path, which is needed because the value is stored as
            // the wallpaper path and passed to BitmapFactory.decodeFile.
            Cursor cursor = getContentResolver().query(imageUri,
                    projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(projection[0]);

                String imgDecodableString = cursor.getString(column_index);
                String imageName = cursor.getString(cursor.getColumnIndex(projection[1]));
                // The cursor is closed on both branches once the two values have been read.
                cursor.close();
                Log.w("imgPath", String.valueOf(imgDecodableString));
                AppPreferences.getInstance().setImageName(imageName);
                // This path holds only until saveWallpaper replaces it with the path of the
                // private copy once that copy is written, or with null if writing fails.
                AppPreferences.getInstance().setWallpaperPath(imgDecodableString);
                proSettings.setImageName(imageName);
                // Rebinding the view model makes the layout show the new image name.
                getBinding().setViewModel(proSettings);
                Bitmap bitwallpaper = BitmapFactory.decodeFile(imgDecodableString);

                // backup the wallpaper
                saveWallpaper(bitwallpaper);

            } else {
                if (cursor != null) cursor.close();
                Log.w("imgPath", "Problem in fetching image path");
                Toast.makeText(this, "Problem fetching file from gallery", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so PttEvents reach onEvent even while the activity
        // is paused or stopped.
        EventBus.getDefault().register(this);
        proSettings = FastTalkieApplication.getInstance().getSettings();

        getBinding().setActivity(this);
        getBinding().setViewModel(proSettings);

        // The "support all apps" option is only shown for the "all" client build.
        if (!getString(R.string.client).equalsIgnoreCase("all")) {
            findViewById(R.id.support_all_apps_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Builds the pro switch in the action bar. When pro is already enabled the switch starts
     * checked and unclickable and the tutorial is hidden; otherwise it starts unchecked.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pro, menu);

        final MenuItem item = menu.findItem(R.id.menu_pro);
        final View v = item.getActionView();
        final Switch proSwitch = v.findViewById(R.id.switchFt);
        TextView enableBtn = v.findViewById(R.id.enable_btn);
        enableBtn.setText(R.string.pro_demo);

        if (AppPreferences.getInstance().isProEnabled(FastTalkieApplication.getInstance())) {
            proSwitch.setChecked(true);
            proSwitch.setClickable(false);
            findViewById(R.id.pro_tutorial_layout).setVisibility(View.GONE);
        } else {
            proSwitch.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the state above does
        // not run it. Turning the switch on marks pro as purchased and turns on all-apps and
        // lock-screen support in both the application settings and proSettings before enabling the
        // controls; turning it off does nothing, and once on the switch is made unclickable.
        proSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppPreferences.getInstance().setProPurchased(true);
                    proSwitch.setClickable(false);
                    findViewById(R.id.pro_tutorial_layout).setVisibility(View.GONE);
                    FastTalkieApplication.getInstance().getSettings().setSupportAllApps(true);
                    FastTalkieApplication.getInstance().getSettings().setLockScreenEnabled(true);
                    proSettings.setSupportAllApps(true);
                    proSettings.setLockScreenEnabled(true);
                    // setControlsEnabled also copies the two new flags onto the all-apps and
                    // lock-screen switches.
                    setControlsEnabled(true);

                }
            }

        });

        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives PttEvents from EventBus. Type 1 carries the captured key code as a String and saves
     * it for the active mapping; type 2 asks for a pro status refresh; other types are ignored.
     */
    @Subscribe
    public void onEvent(PttEvent event) {
        if (event == null) return;

        int action = event.getType();
        String keyCode;
        switch (action) {
            case 1:
                // The value is cast to String and later parsed by Integer.parseInt in
                // saveChannelSelection, so it must hold a decimal number.
                keyCode = (String) event.getValue();
                saveChannelSelection(keyCode);
                break;
            case 2:
                // Refresh pro status in UI
                refreshProStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the mapping dialog for the next-channel key with mapping id 2 and marks next channel
     * as the target of the next captured key.
     */
    public void onNextChannelClick(View view) {
        channelDialog = new ProDemoDialog(this, new AlertDialog.Builder(ProActivity.this));
        channelDialog.show();

        channelDialog.setDialogContent(
                getString(R.string.next_channel),
                getString(R.string.choose_hw_next_channel),
                getString(R.string.waiting),
                2, this);

        pttSelected = false;
        nextChannelSelected = true;
    }

    public void onNumericLockClick(View v) {
        Intent intent = new Intent(ProActivity.this, NumericLockActivity.class);
        startActivity(intent);
    }

    /**
     * Same as onNextChannelClick but for the push-to-talk key, with mapping id 1 and pttSelected
     * as the target flag.
     */
    public void onPTTButtonClick(View v) {
        channelDialog = new ProDemoDialog(this, new AlertDialog.Builder(ProActivity.this));
        channelDialog.show();

        channelDialog.setDialogContent(
                getString(R.string.ptt_button),
                getString(R.string.choose_hw_ptt_btn),
                getString(R.string.waiting),
                1, this);

        pttSelected = true;
        nextChannelSelected = false;
    }

    /**
     * Clears the overlay flag before the activity leaves the foreground; onResume sets it again.
     */
    @Override
    protected void onPause() {
        FastTalkieApplication.getInstance().setOverlayActive(false);
        super.onPause();
    }

    /**
     * Opens the mapping dialog for the previous-channel key with mapping id 3; clearing both flags
     * is what makes saveChannelSelection treat the next captured key as the previous-channel
     * mapping.
     */
    public void onPreviousChannelClick(View view) {
        channelDialog = new ProDemoDialog(this, new AlertDialog.Builder(ProActivity.this));
        channelDialog.show();

        channelDialog.setDialogContent(
                getString(R.string.previous_channel),
                getString(R.string.choose_hw_next_channel),
                getString(R.string.waiting),
                3, this);

        pttSelected = false;
        nextChannelSelected = false;
    }

    /**
     * Starts the purchase flow through the application's app manager, passing this activity, which
     * implements ProPurchaseListener.
     */
    public void onPurchaseProClick(View view) {
        FastTalkieApplication.getInstance().appManager.startPurchase(this);
    }

    /**
     * Matches request code 1234 from requestStoragePermission; when the first permission is
     * granted the gallery pick goes ahead, otherwise only a log line is written.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1234: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Permission Granted, Image can be saved.");
                    pickImageFromGallery();
                } else {
                    Log.e("Permission", "Permission Denied, Image cannot be saved.");
                }
            }
        }
    }

    /**
     * refreshProStatus runs first because its purchased branch enables the controls; the
     * accessibility check after it can turn them off again, so without accessibility ready the
     * controls stay disabled even after a purchase.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshProStatus();

        if (!FastTalkieApplication.getInstance().isAccessibilityReady()) {
            setControlsEnabled(false);
        }

        // The overlay is flagged active while this screen is resumed; onPause and onStop clear it.
        FastTalkieApplication.getInstance().setOverlayActive(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        FastTalkieApplication.getInstance().setOverlayActive(false);
        super.onStop();
    }

    /**
     * From API 23 (M) storage access is a runtime permission, so the gallery pick waits until it
     * is granted; earlier versions grant it at install time and pick directly.
     */
    public void onWallpaperClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission()) {
                pickImageFromGallery();
            } else {
                requestStoragePermission();
            }
        } else {
            pickImageFromGallery();
        }
    }

    /**
     * With accessibility ready, the new lock-screen state is saved to AppPreferences and the
     * application settings; otherwise the switch is forced back off and nothing is saved.
     */
    public void onLockScreenChecked(CompoundButton compoundButton, final boolean b) {
        if (FastTalkieApplication.getInstance().isAccessibilityReady()) {
            AppPreferences.getInstance().setLockScreenEnabled(b);
            FastTalkieApplication.getInstance().getSettings().setLockScreenEnabled(b);
        } else {
            Switch lockScreenSwitch = findViewById(R.id.ptt_enable_lock_screen_switch);
            lockScreenSwitch.setChecked(false);
        }
    }

    /**
     * Same pattern as onLockScreenChecked, storing the state as the screen-on setting; without
     * accessibility ready the screen-on switch is reset to off.
     */
    public void onScreenOffChecked(CompoundButton compoundButton, final boolean b) {
        if (FastTalkieApplication.getInstance().isAccessibilityReady()) {
            AppPreferences.getInstance().setScreenOnEnabled(b);
            FastTalkieApplication.getInstance().getSettings().setScreenOnEnabled(b);
        } else {
            Switch screenOnSwitch = findViewById(R.id.ptt_screen_on_switch);
            screenOnSwitch.setChecked(false);
        }
    }


    /**
     * Turning the feature on requires the accessibility service: if it is not enabled the system
     * accessibility settings are opened with a reminder toast, and only when it is enabled is the
     * lock screen service started. Turning it off does nothing here.
     */
    public void onProFeatureChecked(CompoundButton compoundButton, final boolean b) {
        Log.d(TAG, b + "");
        if (b && !AccessibilityChecker.isAccessibilityServiceEnabled(this, FastTalkieAccessibilityService.class)) {
            Intent accessIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(accessIntent);
            Toast.makeText(this, "Enable Fast Talkie ", Toast.LENGTH_LONG).show();
            Log.d(TAG, "Accessibility Service enables");
        } else if (b) {
            FastTalkieApplication.getInstance().startLockScreenService();
        }
    }

    /**
     * Same pattern as onLockScreenChecked, applied to the all-apps setting.
     */
    public void onSupportAllAppsChecked(CompoundButton compoundButton, final boolean b) {
        if (FastTalkieApplication.getInstance().isAccessibilityReady()) {
            AppPreferences.getInstance().setSupportAllApps(b);
            FastTalkieApplication.getInstance().getSettings().setSupportAllApps(b);
        } else {
            Switch allAppsSwitch = findViewById(R.id.ptt_support_all_apps_switch);
            allAppsSwitch.setChecked(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro;
    }

    /**
     * Applies a captured key code to the mapping the flags select, keeping the three mappings
     * distinct by label. Example: with pttSelected and keyCode "24", the push-to-talk label
     * becomes "24" and its key code 24, the other two key codes are reloaded from AppPreferences,
     * and if the next-channel label was also "24" it becomes "No Mapping" with KEYCODE_UNKNOWN; if
     * not, the previous-channel label is checked the same way. Only the first matching mapping is
     * cleared, a keyCode of "0" never clears another mapping, and a non-numeric keyCode makes
     * Integer.parseInt throw before anything reaches AppPreferences.
     */
    private void saveChannelSelection(String keyCode) {
        if (pttSelected) {
            proSettings.setPttLabel(keyCode);
            proSettings.setPttKeyCode(Integer.parseInt(keyCode));
            // The two other key codes are refreshed from AppPreferences, so only the selected
            // mapping takes its value from keyCode.
            proSettings.setNextKeyCode(AppPreferences.getInstance().getNextKeyCode());
            proSettings.setPrevKeyCode(AppPreferences.getInstance().getPrevKeyCode());

            if (proSettings.getPttLabel().equals(proSettings.getNextLabel())) {
                if (!keyCode.equals("0")) {
                    proSettings.setNextLabel("No Mapping");
                    proSettings.setNextKeyCode(KeyEvent.KEYCODE_UNKNOWN);
                }

            } else if (proSettings.getPttLabel().equals(proSettings.getPrevLabel())) {
                if (!keyCode.equals("0")) {
                    proSettings.setPrevLabel("No Mapping");
                    proSettings.setPrevKeyCode(KeyEvent.KEYCODE_UNKNOWN);
                }
            }

        } else if (nextChannelSelected) {
            proSettings.setNextLabel(keyCode);
            proSettings.setNextKeyCode(Integer.parseInt(keyCode));
            proSettings.setPttKeyCode(AppPreferences.getInstance().getPttKeyCode(getApplicationContext()));
            proSettings.setPrevKeyCode(AppPreferences.getInstance().getPrevKeyCode());

            if (proSettings.getNextLabel().equals(proSettings.getPttLabel())) {
                if (!keyCode.equals("0")) {
                    proSettings.setPttLabel("No Mapping");
                    proSettings.setPttKeyCode(KeyEvent.KEYCODE_UNKNOWN);
                }
            } else if (proSettings.getNextLabel().equals(proSettings.getPrevLabel())) {
                if (!keyCode.equals("0")) {
                    proSettings.setPrevLabel("No Mapping");
                    proSettings.setPrevKeyCode(KeyEvent.KEYCODE_UNKNOWN);
                }
            }


        } else {
            proSettings.setPrevLabel(keyCode);
            proSettings.setPrevKeyCode(Integer.parseInt(keyCode));
            proSettings.setNextKeyCode(AppPreferences.getInstance().getNextKeyCode());
            proSettings.setPttKeyCode(AppPreferences.getInstance().getPttKeyCode(getApplicationContext()));

            if (proSettings.getPrevLabel().equals(proSettings.getPttLabel())) {
                if (!keyCode.equals("0")) {
                    proSettings.setPttLabel("No Mapping");
                    proSettings.setPttKeyCode(KeyEvent.KEYCODE_UNKNOWN);
                }

            } else if (proSettings.getPrevLabel().equals(proSettings.getNextLabel())) {
                if (!keyCode.equals("0")) {
                    proSettings.setNextLabel("No Mapping");
                    proSettings.setNextKeyCode(KeyEvent.KEYCODE_UNKNOWN);
                }
            }
        }

        // All six label and key code values go back to the layout, the application settings and
        // AppPreferences, including those this call did not change.
        getBinding().setViewModel(proSettings);
        FastTalkieApplication.getInstance().setSettings(proSettings);
        AppPreferences.getInstance().setPttLabel(proSettings.getPttLabel());
        AppPreferences.getInstance().setNextLabel(proSettings.getNextLabel());
        AppPreferences.getInstance().setPrevLabel(proSettings.getPrevLabel());
        AppPreferences.getInstance().setPttKeyCode(proSettings.getPttKeyCode());
        AppPreferences.getInstance().setNextKeyCode(proSettings.getNextKeyCode());
        AppPreferences.getInstance().setPrevKeyCode(proSettings.getPrevKeyCode());
    }

    /**
     * Writes the picked bitmap as a JPEG at quality 30 into the app's private files directory on a
     * one-shot HandlerThread, keeping the disk write off the UI thread. The fixed file name means
     * each new pick overwrites the previous copy.
     */
    private void saveWallpaper(final Bitmap wallpaper) {
        HandlerThread handlerThread = new HandlerThread("SAVE_GALLERY_IMG");
        handlerThread.start();

        Handler saveGalleryImgHandler = new Handler(handlerThread.getLooper());
        saveGalleryImgHandler.post(new Runnable() {
            @Override
            public void run() {
                File wallpaperFile = getWallpaperFile();
                try (FileOutputStream fileOutputStream = new FileOutputStream(wallpaperFile)) {

                    wallpaper.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
                    fileOutputStream.flush();

                    // On success the stored wallpaper path moves from the gallery file to the
                    // private copy; on any exception it is set to null.
                    AppPreferences.getInstance().setWallpaperPath(wallpaperFile.getAbsolutePath());

                } catch (Exception e) {
                    e.printStackTrace();
                    AppPreferences.getInstance().setWallpaperPath(null);
                    Toast.makeText(getApplicationContext(), "Unable to save selected image", Toast.LENGTH_SHORT).show();
                } finally {
                    // Quitting in finally ends the thread after its single task, whether or not
                    // the write succeeded.
                    handlerThread.quit();
                }
            }
        });
    }

    /**
     * Updates the purchase text and the controls from the pro state. Purchased: the payment views
     * are hidden and the controls enabled. Not purchased: the remaining demo presses are formatted
     * into prodemo_activates_line2 together with the fixed value 100, and when they are zero or
     * fewer the purchase view is shown, all-apps support is cleared in proSettings and the
     * controls are disabled. The view model is rebound in every case.
     */
    private void refreshProStatus() {
        if (AppPreferences.getInstance().hasProPurchased(FastTalkieApplication.getInstance())) {
            TextView tv = ProActivity.this.findViewById(R.id.remain_presses);
            tv.setText("You have purchased Pro features");
            findViewById(R.id.txt_pay_text).setVisibility(View.GONE);
            findViewById(R.id.txt_purchase_pro).setVisibility(View.GONE);
            setControlsEnabled(true);
        } else {
            if (proSettings.getRemainPresses() <= 0) {
                findViewById(R.id.txt_purchase_pro).setVisibility(View.VISIBLE);
                TextView tv = ProActivity.this.findViewById(R.id.remain_presses);
                tv.setText(String.format(getString(R.string.prodemo_activates_line2),
                        String.valueOf(proSettings.getRemainPresses()),
                        String.valueOf(100)));
                proSettings.setSupportAllApps(false);
                setControlsEnabled(false);
            } else {
                TextView tv = ProActivity.this.findViewById(R.id.remain_presses);
                tv.setText(String.format(getString(R.string.prodemo_activates_line2),
                        String.valueOf(proSettings.getRemainPresses()),
                        String.valueOf(100)));
            }
        }
        getBinding().setViewModel(proSettings);
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE, the permission onWallpaperClick requires before the gallery
     * pick.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(ProActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private File getWallpaperFile() {
        return new File(ProActivity.this.getFilesDir(), "Fasttalkie_wallpaper.jpg");
    }

    /**
     * Starts the gallery image picker; its result returns to onActivityResult under request code
     * 9465.
     */
    private void pickImageFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 9465);
    }

    /**
     * The answer arrives in onRequestPermissionsResult under request code 1234.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(ProActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1234);
    }

    /**
     * Enables or disables the four settings rows, then sets the all-apps and lock-screen switches
     * from proSettings, so in either case they show the current settings.
     */
    private void setControlsEnabled(final boolean enabled) {
        findViewById(R.id.ptt_layout).setEnabled(enabled);
        findViewById(R.id.channel_layout).setEnabled(enabled);
        findViewById(R.id.wallpaper_layout).setEnabled(enabled);
        findViewById(R.id.numeric_layout).setEnabled(enabled);

        //Populate PTT options values
        Switch allAppsSwitch = findViewById(R.id.ptt_support_all_apps_switch);
        allAppsSwitch.setChecked(proSettings.isSupportAllApps());

        Switch lockScreenSwitch = findViewById(R.id.ptt_enable_lock_screen_switch);
        lockScreenSwitch.setChecked(proSettings.isLockScreenEnabled());

    }

}
