/*
 * Handles any broadcast delivered to it: it logs the intent's action and calls onBootCompleted on
 * the object that FastTalkieApplication.getInstance() returns, without checking which action
 * arrived.
 */
package com.zenretro.fasttalkie.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenretro.fasttalkie.FastTalkieApplication;

public class BootCompleteReceiver extends BroadcastReceiver
{

	public static final String TAG = BootCompleteReceiver.class.getSimpleName();

	 @Override
	 public void onReceive(Context context, Intent intent)
	 {
			Log.i(TAG,"Intent receive FT : "+intent.getAction());
			FastTalkieApplication.getInstance().onBootCompleted();
	 }

}
