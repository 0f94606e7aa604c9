/*
 * Finds the activity that the app's manifest marks as its launcher and builds it through the
 * Robolectric lifecycle. It then draws the laid-out decor view into a bitmap and saves that bitmap
 * as a PNG. The NATIVE graphics mode makes the draw call produce real pixels.
 */
package com.valrera.besthd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app. Starts the activity of the app's launch intent,
 * writes a picture of its window to target/screen.png and prints both. Not a test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as the launcher, and
        // the next line would then throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible. The window is therefore
        // attached and laid out before its size is read.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when the width or height is zero, which
        // happens if the decor view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist;
        // otherwise FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName());
        System.out.println("Screen: " + file);
    }
}
