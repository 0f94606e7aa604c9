/*
 * Starts MyService under Robolectric and follows the wallpaper it sets through the shadow
 * WallpaperManager. The polling in awaitWallpaper turns the service's background timer into a wait
 * the test can assert on. Each test first resets the static Global_Constants.imagePosition to -1
 * and saves an interval, because the service reads both when it starts. updateProfile is the same
 * work the timer runs, so calling it by hand stands for one tick.
 */
package com.valrera.besthd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    /** The timer's work reaches the main looper from another thread: run it until it has set the wallpaper. */
    private void awaitWallpaper(int drawable) throws InterruptedException {
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // 500 rounds of 10 ms cap the wait at about five seconds. The assertion below names the
        // missing drawable if it never arrived.
        for (int i = 0; i < 500 && !wallpapers.hasResourceWallpaper(drawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("wallpaper " + app.getResources().getResourceEntryName(drawable),
                wallpapers.hasResourceWallpaper(drawable));
    }

    @Test
    public void setsFirstWallpaperAtOnceThenTheNextAtEachTickAndWrapsAround() throws Exception {
        // Starting at -1, the first change selects index 0. With n images, ticks 1 to n-1 then
        // expect indexes 1 to n-1, and tick n expects index 0 again, which is the wrap-around.
        Global_Constants.imagePosition = -1;
        prefs.edit().putInt("time", 15).commit();
        Intent intent = new Intent(app, MyService.class).putExtra("time", 15);

        MyService service = Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1).get();

        awaitWallpaper(R.drawable.best_1);
        for (int tick = 1; tick <= Global_Constants.BestHDImg.length; tick++) {
            // Runs one tick on the test thread instead of waiting fifteen minutes for the timer.
            service.updateProfile.run();
            awaitWallpaper(Global_Constants.BestHDImg[tick % Global_Constants.BestHDImg.length]);
        }
    }

    @Test
    public void startedAgainWhileRunningChangesAtOnceAndKeepsRunning() throws Exception {
        Global_Constants.imagePosition = -1;
        prefs.edit().putInt("time", 15).commit();
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        awaitWallpaper(R.drawable.best_1);

        // A new saved time plus a second start command with id 2 must change the image at once and
        // leave the service running, not stop it.
        prefs.edit().putInt("time", 5).commit();
        controller.startCommand(0, 2);

        awaitWallpaper(R.drawable.best_2);
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void startedWithNoSavedIntervalStopsItself() {
        // There is no intent extra and nothing is saved under "time", so the service has no
        // interval to run on and is expected to call stopSelf.
        MyService service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();

        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
