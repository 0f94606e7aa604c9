/*
 * Holds static state shared by the screens and the wallpaper service: the wallpaper drawables and
 * rotation position, the catalogue of other apps, and references to MainActivity's views. Because
 * the fields are static, a value one component writes, such as imagePosition advanced by
 * CustomTimerTask, is seen by the others in the same process.
 */
package com.valrera.besthd;

import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Splash_PREF names the same preferences file as MainActivity.MyPREFERENCES, so MyService reads
 * the "time" value that MainActivity saves there.
 */
public class Global_Constants {
    //Service
    public static final String Splash_PREF = "MyPrefs";
    public static final String TAG = "MyService";

    public static Spinner interval_choose;
    public static int finalValue;
    public static String value;
    public static String[] stringarray;
    public static Switch switchButton;
    public static Boolean switchChecked;


    /**
     * Wallpaper rotation order. CustomTimerTask walks it by imagePosition and wraps after the last
     * entry.
     */
    public static final Integer[] BestHDImg = {

            R.drawable.best_1,
            R.drawable.best_2,
            R.drawable.best_3,
            R.drawable.best_4,
            R.drawable.best_5,
            R.drawable.best_6,
            R.drawable.best_7,
            R.drawable.best_8,
            R.drawable.best_9,
            R.drawable.best_10,
            R.drawable.best_11,
            R.drawable.best_12
    };

    public static ArrayList<Integer> BestHDArray = new ArrayList<Integer>();

    /**
     * -1 means no image has been shown yet. img_resource then holds the drawable chosen by the
     * latest tick.
     */
    public static int imagePosition = -1;
    public static boolean test = true;
    public static int img_resource;



    //Apps List
    public static ListView list_apps;
    /**
     * apptext, appimages and packagename are parallel: index i of each describes the same app.
     * ApplistActivity iterates by apptext's length, so any entry must be added or removed in all
     * three arrays at once.
     */
    public static String[] apptext = {
            "Waterfall Live Wallpaper",
            "7 Wonders Live Wallpaper",
            "Disney Princess Live Wallpaper",
            "Disney Toddlers Live Wallpaper",
            "Disney Tinkerbell Live Wallpaper",
            "Avengers Infinity War Live Wallpaper",
            "Live Wallpaper Black Panther",
            "Star Wars The Last Jedi",
            "Iron Man Live Wallpaper",
            "Manchester United Live Wallpaper",
            "Minions Live Wallpaper",
            "Incredibales 2 Live Wallpaper",
            "Joker Live Wallpaper",
            "Spiderman Live Wallapper",
            "Captain America Live Wallpaper",
            "Hulk Live Wallpaper",
            "Wonder Woman Live Wallpaper"

    };


    public static int[] appimages = {
            R.drawable.waterfall,
            R.drawable.wonders,
            R.drawable.disneyprincess,
            R.drawable.toddlers,
            R.drawable.tinkerbell,
            R.drawable.avengers,
            R.drawable.blackpanther,
            R.drawable.starwars,
            R.drawable.ironman,
            R.drawable.manchester,
            R.drawable.minions,
            R.drawable.incridibales,
            R.drawable.joker,
            R.drawable.spiderman,
            R.drawable.captainamerica,
            R.drawable.hulk,
            R.drawable.womderwoman

    };

    public static String[] packagename = {
            "com.valrera.waterfall",
            "com.valrera.wonders",
            "com.valrera.disneyprincess",
            "com.valrera.disneytoddlers",
            "com.valrera.disneytinkerbell",
            "com.valrera.avengersinfinity",
            "com.valrera.blackpanther",
            "com.valrera.startwars",
            "com.valrera.ironman",
            "com.valrera.manchester",
            "com.valrera.minions",
            "com.valrera.theincredibales2",
            "com.valrera.joker",
            "com.valrera.spiderman",
            "com.valrera.captainamerica",
            "com.valrera.hulk",
            "com.valrera.wonderwoman"

    };



    //My Layout All Variables
    public static LayoutInflater inflater;
    /**
     * Assigned from MainActivity's layout in its onCreate; these fields refer to that activity's
     * views.
     */
    public static TextView txt_setwallpaper,txt_interval,txt_service;
    public static Button btn_apply;
    public static ImageView img_rate,img_more_apps;
    public static FloatingActionButton fb;

}
