/*
 * Robolectric tests of the PIN entry screen, plus a check that the settings screen opens and is
 * shown.
 */
package com.zenretro.fasttalkie.activities;

import static com.zenretro.fasttalkie.Devices.storedString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zenretro.fasttalkie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumericLockActivityTest {

    @Test
    public void storesAPinOfFourDigitsAndRefusesAShorterOne() {
        NumericLockActivity activity = Robolectric.setupActivity(NumericLockActivity.class);
        EditText pin = activity.findViewById(R.id.edt_pin);

        // onPinSubmit is called directly with the field. A two-digit PIN puts an error on the
        // field, stores nothing under "pin" and keeps the screen open.
        pin.setText("12");
        activity.onPinSubmit(pin);
        assertEquals("Please enter a 4 digit pin", pin.getError().toString());
        assertNull(storedString("pin"));
        assertFalse(activity.isFinishing());

        // Four digits are stored under the same "pin" key, and the screen finishes.
        pin.setText("1234");
        activity.onPinSubmit(pin);
        assertEquals("1234", storedString("pin"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsScreenOpens() {
        // Full setup of SettingsActivity must leave its decor view shown.
        assertTrue(Robolectric.setupActivity(SettingsActivity.class).getWindow().getDecorView().isShown());
    }
}
