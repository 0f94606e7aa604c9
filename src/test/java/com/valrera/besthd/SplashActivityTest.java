/*
 * Checks both halves of the round trip between the splash and MainActivity: forward through the
 * start button and back through onBackPressed, each finishing the screen it leaves.
 */
package com.valrera.besthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void startOpensMainAndBackOnMainReturnsHere() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        splash.findViewById(R.id.btn_start).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A fresh MainActivity is built because Robolectric only records the started intent and
        // does not launch the activity it names.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();

        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
