/*
 * Each time the timer fires, the shared wallpaper index moves on by one and the matching drawable
 * becomes the device wallpaper. The index and the chosen resource live in Global_Constants, so
 * every task instance continues from where the previous one stopped.
 */
package com.valrera.besthd;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

public class CustomTimerTask extends TimerTask {

    private Context context;

    /**
     * The Handler is built with no Looper argument, so work posted to it runs on the looper of the
     * thread that constructs this task.
     */
    private Handler mHandler = new Handler();

    public CustomTimerTask(Context con) {
        this.context = con;
    }

    @Override
    public void run() {



        new Thread(new Runnable() {
            @Override
            public void run() {
                // The index update and the wallpaper call are posted to that handler, so
                // successive ticks run one after another on its thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // imagePosition starts at -1, so the first tick shows index 0. After
                            // the last of the 12 images it wraps back to 0.
                            if (++Global_Constants.imagePosition == Global_Constants.BestHDImg.length) {

                                Global_Constants.imagePosition = 0;

                            }
                            Global_Constants.img_resource = Global_Constants.BestHDImg[Global_Constants.imagePosition];

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(context);

                        // A failure to set the wallpaper is discarded. The index has already
                        // moved, so the next tick tries the following image.
                        try {


                            myWallpaperManager.setResource(Global_Constants.img_resource);

                        } catch (Exception e) {


                        }

                    }
                });
            }
        }).start();

    }




}
