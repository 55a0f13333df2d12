/*
 * Robolectric tests of the Pro options screen: the free press counter and purchase, hardware key
 * mapping through the key capture dialog, switches gated on accessibility, the demo switch, and
 * wallpaper picking through a fake gallery provider. open keeps every controller it builds so
 * tearDown can destroy each screen and reset the store's paid flag. State lives in AppPreferences
 * and in the application returned by app(), so a screen opened later shows what earlier steps
 * stored. mapKey drives the capture dialog with a full key press, then idles before checking that
 * the dialog closed.
 */
package com.zenretro.fasttalkie.activities;

import static com.zenretro.fasttalkie.Devices.app;
import static com.zenretro.fasttalkie.Devices.enableAccessibilityService;
import static com.zenretro.fasttalkie.Devices.idle;
import static com.zenretro.fasttalkie.Devices.storedString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.zenretro.fasttalkie.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import billing.AppStore;
import dialog.ProDemoDialog;
import manager.AppManager;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    /**
     * Controllers in the order open built them. tearDown takes each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<ProActivity>> opened = new ArrayList<>();

    /** Screens are closed after each test, so none stays subscribed to the event bus. */
    @After
    public void tearDown() {
        // Resetting the paid flag keeps a test that marked the product paid from changing the next
        // test's purchase state.
        AppStore.setPaid(AppManager.PRO_PRODUCT_ID, false);
        for (ActivityController<ProActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private ProActivity open() {
        // setup carries the activity through create, start, resume and visible, so the returned
        // screen is laid out and clickable.
        ActivityController<ProActivity> controller = Robolectric.buildActivity(ProActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value a mapping row shows under its label. */
    private static String rowValue(Activity activity, int rowId) {
        // Assumes the row is a ViewGroup whose child at index 1 is the value TextView, the label
        // being the first child.
        return ((TextView) ((ViewGroup) activity.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    /** Taps a mapping row and releases a hardware key in the dialog it opens. */
    private static void mapKey(Activity activity, int rowId, int keyCode) {
        activity.findViewById(rowId).performClick();
        ProDemoDialog dialog = (ProDemoDialog) ShadowDialog.getLatestDialog();
        // The down event goes first so the dialog sees a complete press. idle then runs posted
        // work before the dialog is checked closed.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsTheFreePressesLeftAndOffersPurchaseOnceNoneAreLeft() {
        ProActivity activity = open();
        // A fresh state shows the full allowance of 100 and hides the purchase entry.
        assertEquals("100 of 100 free PTT presses left", text(activity, R.id.remain_presses));
        assertEquals(View.GONE, activity.findViewById(R.id.txt_purchase_pro).getVisibility());

        // The first screen already shows its text, so a second screen is opened after setting
        // presses to 0. It shows "0 of 100" and the purchase entry.
        app().setPttPresses(0);
        activity = open();
        assertEquals("0 of 100 free PTT presses left", text(activity, R.id.remain_presses));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_purchase_pro).getVisibility());
    }

    @Test
    public void purchaseCompletesOnlyWhenTheStoreIsPaid() {
        app().setPttPresses(0);
        ProActivity activity = open();
        View purchase = activity.findViewById(R.id.txt_purchase_pro);

        // While the store reports unpaid, a click changes neither the counter nor the purchase
        // flag.
        purchase.performClick();
        assertEquals("0 of 100 free PTT presses left", text(activity, R.id.remain_presses));
        assertFalse(AppPreferences.getInstance().isProPurchased(app()));

        // Once paid, the same click replaces the counter text, hides the entry and records the
        // purchase.
        AppStore.setPaid(AppManager.PRO_PRODUCT_ID, true);
        purchase.performClick();
        assertEquals("You have purchased Pro features", text(activity, R.id.remain_presses));
        assertEquals(View.GONE, purchase.getVisibility());
        assertTrue(AppPreferences.getInstance().isProPurchased(app()));
    }

    @Test
    public void aKeyReleasedInTheDialogBecomesThePttKey() {
        ProActivity activity = open();
        mapKey(activity, R.id.ptt_layout, KeyEvent.KEYCODE_CAMERA);

        // The row and the stored key name both hold the key's numeric code as text, not a readable
        // label.
        assertEquals(String.valueOf(KeyEvent.KEYCODE_CAMERA), rowValue(activity, R.id.ptt_layout));
        assertEquals(KeyEvent.KEYCODE_CAMERA, AppPreferences.getInstance().getPttKeyCode(app()));
        assertEquals(String.valueOf(KeyEvent.KEYCODE_CAMERA), AppPreferences.getInstance().getPttKeyName(app()));
    }

    @Test
    public void aKeyTakesOverFromTheOtherMappingsAndClearStoresZero() {
        ProActivity activity = open();
        // F1 goes to the channel row, whose value shows "131", F1's code. F2 is then stored as the
        // previous-channel key.
        mapKey(activity, R.id.channel_layout, KeyEvent.KEYCODE_F1);
        mapKey(activity, R.id.prev_channel_layout, KeyEvent.KEYCODE_F2);
        assertEquals("131", rowValue(activity, R.id.channel_layout));
        assertEquals(KeyEvent.KEYCODE_F2, AppPreferences.getInstance().getPrevChannelKeyCode());

        // Mapping F1 to PTT takes it away from the channel row. The next-channel code becomes 0
        // and that row falls back to "No Mapping".
        mapKey(activity, R.id.ptt_layout, KeyEvent.KEYCODE_F1);
        assertEquals(KeyEvent.KEYCODE_F1, AppPreferences.getInstance().getPttKeyCode(app()));
        assertEquals(0, AppPreferences.getInstance().getNextChannelKeyCode());
        assertEquals("No Mapping", rowValue(activity, R.id.channel_layout));

        // The clear button stores 0 as the PTT key. The PTT row then shows "0", unlike the channel
        // row's "No Mapping".
        activity.findViewById(R.id.ptt_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clearPttBtn).performClick();
        idle();
        assertEquals(0, AppPreferences.getInstance().getPttKeyCode(app()));
        assertEquals("0", rowValue(activity, R.id.ptt_layout));
    }

    @Test
    public void switchesStoreTheirValueOnlyWhileAccessibilityIsReady() {
        ProActivity activity = open();
        Switch screenOn = activity.findViewById(R.id.ptt_screen_on_switch);
        // Without accessibility enabled, the click leaves the switch unchecked and stores false.
        screenOn.performClick();
        assertFalse(screenOn.isChecked());
        assertFalse(AppPreferences.getInstance().requiresScreenOn());

        enableAccessibilityService();
        // A new screen is opened after enabling accessibility. On it, all three switches store
        // true when clicked.
        activity = open();
        ((Switch) activity.findViewById(R.id.ptt_screen_on_switch)).performClick();
        ((Switch) activity.findViewById(R.id.ptt_enable_lock_screen_switch)).performClick();
        ((Switch) activity.findViewById(R.id.ptt_support_all_apps_switch)).performClick();
        assertTrue(AppPreferences.getInstance().requiresScreenOn());
        assertTrue(AppPreferences.getInstance().isLockScreenEnabled());
        assertTrue(AppPreferences.getInstance().isSupportAllApps());
    }

    @Test
    public void proDemoSwitchTurnsTheDemoOnForGood() {
        ProActivity activity = open();
        idle();
        Switch demo = activity.getWindow().getDecorView().findViewById(R.id.switchFt);
        // Turning the demo on enables Pro without recording a purchase, makes the switch
        // unclickable and hides the tutorial.
        demo.performClick();

        assertTrue(AppPreferences.getInstance().isProEnabled(app()));
        assertFalse(AppPreferences.getInstance().isProPurchased(app()));
        assertFalse(demo.isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.pro_tutorial_layout).getVisibility());

        // A reopened screen shows the demo switch already checked and the tutorial still hidden.
        activity = open();
        idle();
        assertTrue(((Switch) activity.getWindow().getDecorView().findViewById(R.id.switchFt)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.pro_tutorial_layout).getVisibility());
    }

    /** The gallery's content provider: one picked image. */
    public static class Gallery extends ContentProvider {
        /**
         * Absolute path of the image the test writes. It is set before the provider is registered.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query returns one row, whatever the uri, projection or selection. The row holds
            // the file path in the DATA column and a fixed display name.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{path, "beach.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations change nothing; only query is used by the test.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedWallpaperIsStoredAndCopied() throws Exception {
        // An 8x8 JPEG is written to the cache directory so the screen has a real, non-empty file
        // to copy.
        File picked = new File(app().getCacheDir(), "beach.jpg");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, Files.newOutputStream(picked.toPath()));
        Gallery.path = picked.getAbsolutePath();
        // The provider is registered under authority "gallery", which matches the content uri
        // given back as the pick result.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProActivity activity = open();

        activity.findViewById(R.id.wallpaper_layout).performClick();
        // The wallpaper row starts an ACTION_PICK for result. The test answers it with RESULT_OK
        // and the provider's uri, acting as the gallery.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        idle();

        assertEquals("beach.jpg", storedString("image_name"));
        assertEquals("beach.jpg", rowValue(activity, R.id.wallpaper_layout));
        File copy = new File(app().getFilesDir(), "Fasttalkie_wallpaper.jpg");
        // The stored path is polled every 100 ms, at most 50 times or about 5 seconds, because the
        // copy can finish after idle returns.
        for (int i = 0; i < 50 && !copy.getAbsolutePath().equals(storedString("wallpaper_path")); i++) {
            Thread.sleep(100);
        }
        assertEquals(copy.getAbsolutePath(), storedString("wallpaper_path"));
        // The copy must sit in the files directory under the fixed name and must not be empty.
        assertNotEquals(0, copy.length());
    }
}
