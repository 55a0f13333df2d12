/*
 * Lets the user set a numeric PIN. onPinSubmit validates the field and, on success, stores the PIN
 * in AppPreferences, shows a confirmation toast and finishes the activity.
 */
package com.zenretro.fasttalkie.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenretro.fasttalkie.R;

import preferences.AppPreferences;

public class NumericLockActivity extends AppCompatActivity {
    private EditText pinField;
    private Context context;

    /**
     * Accepts any text of four or more characters. Shorter or empty input sets an error on the
     * field and returns false.
     */
    private boolean isPinValid(){
        if(!pinField.getText().toString().equals("") && pinField.getText().toString().length() >= 4){
            return true;
        }
        pinField.setError("Please enter a 4 digit pin");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numeric_lock);
        context = this;
    }
    /**
     * The View parameter matches a layout click-handler signature. pinField is assigned in
     * onResume, so this relies on the activity having resumed first.
     */
    public void onPinSubmit(View v){
        if(!isPinValid()){
            return;
        }
         AppPreferences.getInstance().setPin(pinField.getText().toString());
         Toast.makeText(context,"Numeric lock successfully set",Toast.LENGTH_SHORT).show();
         finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        pinField = findViewById(R.id.edt_pin);
    }
}
