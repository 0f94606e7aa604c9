/*
 * Drives MainActivity under Robolectric to check how the switch gates the interval picker and the
 * Apply button. It also checks what each control writes to the MyPrefs preferences and which
 * MyService start or stop it causes. apply15Minutes is the shared way to put the service into its
 * running state before later steps. assertControlsGreyed checks the look of the stopped and
 * running states. One test seeds the shadow ActivityManager with a running MyService before the
 * activity opens. That shows the screen reads the service state when it is created, not only from
 * saved preferences.
 */
package com.valrera.besthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same file the assertions expect MainActivity to write. The Robolectric application
     * is rebuilt for each test, so every test starts with it empty.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    /**
     * notice is the expected visibility of txt_service. Callers pass VISIBLE when the service
     * should be running and INVISIBLE when it should not.
     */
    private static void assertControlsGreyed(MainActivity main, int notice) {
        assertFalse(main.findViewById(R.id.interval_choose).isEnabled());
        assertFalse(main.findViewById(R.id.btn_apply).isEnabled());
        assertEquals(notice, main.findViewById(R.id.txt_service).getVisibility());
    }

    /** Switches on, picks "15 minutes" and presses Apply; returns the service intent started. */
    private Intent apply15Minutes(MainActivity main) {
        main.<Switch>findViewById(R.id.switchButton).setChecked(true);
        // Selects through the static Global_Constants.interval_choose rather than through main, so
        // it depends on the activity having stored its picker there. Position 3 is the entry the
        // assertions expect to mean 15 minutes.
        Global_Constants.interval_choose.setSelection(3);
        main.findViewById(R.id.btn_apply).performClick();
        // getNextStartedService removes and returns the oldest service intent not yet read.
        // Calling it once per Apply keeps each test's read matched to its own start.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void opensWithPickerApplyAndLabelDisabledAndNoticeHidden() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        assertControlsGreyed(main, View.INVISIBLE);
        assertFalse(main.findViewById(R.id.txt_interval).isEnabled());
        assertFalse(main.<Switch>findViewById(R.id.switchButton).isChecked());
        // Walks the activity down to destroy with the switch still off, so teardown runs without a
        // service ever having been started.
        controller.pause().stop().destroy();
    }

    @Test
    public void switchOnEnablesPickerAndApplyAndSavesIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.<Switch>findViewById(R.id.switchButton).setChecked(true);

        assertTrue(main.findViewById(R.id.interval_choose).isEnabled());
        assertTrue(main.findViewById(R.id.btn_apply).isEnabled());
        assertTrue(prefs.getBoolean("toggleButton", false));
    }

    @Test
    public void applySavesPickedMinutesStartsServiceAndShowsNotice() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        Intent started = apply15Minutes(main);

        // The chosen minutes must land in the preferences and in the intent extra under the same
        // "time" key.
        assertEquals(15, prefs.getInt("time", 0));
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        assertEquals(15, started.getIntExtra("time", 0));
        assertControlsGreyed(main, View.VISIBLE);
    }

    @Test
    public void switchOffSavesItStopsServiceAndItsTimer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // startCommand(0, 1) passes flags 0 and start id 1. The real service then creates its
        // timer before the switch is turned off.
        ServiceController<MyService> service =
                Robolectric.buildService(MyService.class, apply15Minutes(main)).create().startCommand(0, 1);

        main.<Switch>findViewById(R.id.switchButton).setChecked(false);

        assertFalse(prefs.getBoolean("toggleButton", true));
        // Robolectric only records the stop request and does not destroy the service, so
        // service.destroy() is called by hand below.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MyService.class.getName(), stopped.getComponent().getClassName());
        assertControlsGreyed(main, View.INVISIBLE);
        service.destroy();
        // Timer.schedule throws IllegalStateException once the timer has been cancelled or its
        // thread has ended. This proves destroying the service shut its timer down.
        assertThrows(IllegalStateException.class, () -> service.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void opensWithSwitchOnAndNoticeWhileServiceRuns() {
        // Only the component is filled in, so the activity's check can rely on no more than the
        // service's class name.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertTrue(main.<Switch>findViewById(R.id.switchButton).isChecked());
        assertControlsGreyed(main, View.VISIBLE);
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.img_rate).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Unlike the link in ApplistActivityTest, this store link names the app's own package.
        assertEquals("market://details?id=com.valrera.besthd", store.getDataString());
    }

    @Test
    public void moreAppsOpensAppListAndFinishes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.img_more_apps).performClick();

        assertEquals(ApplistActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Finishing keeps MainActivity off the back stack behind the app list, matching the list's
        // back button, which starts MainActivity again.
        assertTrue(main.isFinishing());
    }
}
