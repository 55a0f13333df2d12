/*
 * Uses native graphics mode so the decor view draws real pixels into the bitmap.
 */
package com.zenretro.fasttalkie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Runs the app as its host does (README: the start command; not part of the test run): the
 * launcher activity from the manifest, then each activity it starts. Prints the texts the last
 * screen shows and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        FastTalkieApplication app = Devices.app();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest. If nothing matches, resolveActivity
        // returns null and this line throws.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity activity = null;
        // At most five activities are built, so two activities that start each other end the loop
        // instead of running forever.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            // setup() drives the activity through create, start, resume and making it visible.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Runs work posted during setup, so activities it starts that way are recorded before
            // the next check.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            // Null when the activity started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent for another package ends the chain, since its class cannot be built in
            // this process.
            if (intent != null && !app.getPackageName().equals(intent.getComponent().getPackageName())) {
                intent = null;
            }
        }
        // The first hop always runs, so activity is the last screen built and is not null here.
        printTexts(activity.getWindow().getDecorView());
        // The latest dialog from any activity. It is printed only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }

        View root = activity.getWindow().getDecorView();
        // Uses the sizes from the last layout pass, and createBitmap throws if either is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A path relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target", "screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so hidden texts are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and newlines become spaces so each text takes one output line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
