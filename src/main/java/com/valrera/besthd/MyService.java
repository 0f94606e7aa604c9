package com.valrera.besthd;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs CustomTimerTask on a Timer at the interval saved under "time".
 */
public class MyService extends Service {
    Timer timer = new Timer();
    TimerTask updateProfile = new CustomTimerTask(this);


    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        final SharedPreferences prefs = getApplicationContext().getSharedPreferences(Global_Constants.Splash_PREF, MODE_PRIVATE);
        int minutes = prefs.getInt("time", 0);

        // "time" holds minutes: 5 gives 5*60*1000 = 300000 ms. The first change is immediate, and
        // Timer requires a positive period, so with no interval saved yet the service stops.
        if (minutes <= 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A task runs on a Timer only once: a new start replaces it, at the newly saved interval.
        updateProfile.cancel();
        updateProfile = new CustomTimerTask(this);
        timer.scheduleAtFixedRate(updateProfile, 0, minutes*60*1000);
        // START_STICKY asks for a restart after the process is killed. Reading prefs here lets the
        // service work even with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(Global_Constants.TAG, "Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops any further wallpaper changes.
        timer.cancel();
    }

}
