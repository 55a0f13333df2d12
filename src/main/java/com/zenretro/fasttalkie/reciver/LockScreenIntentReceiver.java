/*
 * Turns every received broadcast into a PttEvent on the default EventBus, carrying a static flag,
 * and offers a screen-state check.
 */
package com.zenretro.fasttalkie.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.util.AppDetector;
import com.zenretro.fasttalkie.FastTalkieApplication;
import events.PttEvent;
import org.greenrobot.eventbus.EventBus;

public class LockScreenIntentReceiver extends BroadcastReceiver {
	/**
	 * Static, so one value is shared by all instances and read at each broadcast.
	 */
	public static boolean enabled = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Forward the broadcast as a type-3 event on the default event bus
		EventBus.getDefault().post(new PttEvent(3, enabled));
	}

	/**
	 * Uses the application singleton as the Context, not a passed-in one.
	 */
	public boolean isScreenOn() {
		return AppDetector.isScreenOn(FastTalkieApplication.getInstance());
	}
}
