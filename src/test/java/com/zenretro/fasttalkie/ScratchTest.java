package com.zenretro.fasttalkie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenretro.fasttalkie.activities.AppDetectActivity;
import com.zenretro.fasttalkie.activities.ZelloPTTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void launcher() {
        ActivityController<ZelloPTTActivity> c = Robolectric.buildActivity(ZelloPTTActivity.class).setup();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        System.out.println("NEXT " + next);
        ActivityController<AppDetectActivity> a = Robolectric.buildActivity(AppDetectActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DETECT " + a.get().getSupportFragmentManager().getFragments());
    }
}
