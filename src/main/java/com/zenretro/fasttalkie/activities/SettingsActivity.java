/*
 * Shows the settings screen by inflating activity_settings as its content view, with no further
 * logic.
 */
package com.zenretro.fasttalkie.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenretro.fasttalkie.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
