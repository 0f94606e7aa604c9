/*
 * Runs the settings screen for automatic wallpaper rotation, along with its ad placements. A
 * switch turns rotation on or off, and its state is saved under "toggleButton". Turning it on
 * unlocks an interval spinner and an apply button; pressing apply saves the chosen minutes under
 * "time" and starts MyService, which reads that value to schedule CustomTimerTask. Turning the
 * switch off stops the service and locks the controls again, and the views are kept in
 * Global_Constants rather than in fields here.
 */
package com.valrera.besthd;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * This is the same file name as Global_Constants.Splash_PREF, and the two must match for
     * MyService to see the saved interval.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Ads are initialised before any request is made. The interstitial and the rewarded video
        // are loaded now so they can be shown later: the interstitial when the app list opens, the
        // rewarded video after apply.
        MobileAds.initialize(MainActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        //All  Variables
        Global_Constants.txt_setwallpaper = findViewById(R.id.txt_setwallpaper);
        Global_Constants.btn_apply = findViewById(R.id.btn_apply);
        Global_Constants.txt_interval = findViewById(R.id.txt_interval);
        Global_Constants.interval_choose = findViewById(R.id.interval_choose);
        Global_Constants.txt_service = findViewById(R.id.txt_service);
        Global_Constants.switchButton = findViewById(R.id.switchButton);
        Global_Constants.img_rate = findViewById(R.id.img_rate);
        Global_Constants.img_more_apps = findViewById(R.id.img_more_apps);

        // The screen starts with the interval controls locked and the status text hidden; only
        // turning the switch on unlocks them.
        Global_Constants.interval_choose.setEnabled(false);
        Global_Constants.btn_apply.setEnabled(false);
        Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
        Global_Constants.txt_interval.setEnabled(false);
        Global_Constants.txt_interval.setTextColor(Color.GRAY);
        Global_Constants.txt_service.setVisibility(View.INVISIBLE);


        // When the service is already running, a missing saved switch state defaults to true and
        // the switch is shown checked to match. If it is checked, the status text becomes visible.
        if (isMyServiceRunning(MyService.class)) {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Global_Constants.switchChecked = sharedpreferences.getBoolean("toggleButton", true);
            Global_Constants.switchButton.setChecked(Global_Constants.switchChecked);

            if (Global_Constants.switchChecked) {
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a running service, a missing saved switch state defaults to false.
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Global_Constants.switchChecked = sharedpreferences.getBoolean("toggleButton", false);

            if (Global_Constants.switchChecked) {
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setEnabled(false);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.INVISIBLE);
            }


        }


        // The listener is set only after the saved state has been applied, so the setChecked call
        // above does not fire it.
        Global_Constants.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {

                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();

                    Global_Constants.interval_choose.setEnabled(true);
                    Global_Constants.btn_apply.setEnabled(true);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply);
                    Global_Constants.txt_interval.setTextColor(Color.BLACK);

                    // Each switch-on sets a new apply listener that replaces the previous one. The
                    // button stays disabled until then, so apply can only run while the switch is
                    // on.
                    Global_Constants.btn_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Takes the number before the first space of the spinner item. For
                            // example, an item "15 Minutes" splits into ["15", "Minutes"] and
                            // gives 15. An item whose first word is not an integer makes parseInt
                            // throw NumberFormatException.
                            Global_Constants.value = Global_Constants.interval_choose.getSelectedItem().toString();
                            Global_Constants.stringarray = Global_Constants.value.split(" ");
                            Global_Constants.finalValue=Integer.parseInt(Global_Constants.stringarray[0]);

                            Intent intent = new Intent(MainActivity.this, MyService.class);
                            intent.putExtra("time",Global_Constants.finalValue);
                            // MyService reads "time" from preferences, not from the intent extra,
                            // so the synchronous commit stores the value before startService.
                            editor.putInt("time",Global_Constants.finalValue);
                            editor.commit();


                            // Starting a service that is already running calls its onStartCommand
                            // again, which replaces the scheduled task, so a new interval takes
                            // effect without a stop first.
                            startService(intent);

                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }

                            // The controls lock again after apply; switching off and back on
                            // unlocks them for a new interval.
                            Global_Constants.interval_choose.setEnabled(false);
                            Global_Constants.btn_apply.setEnabled(false);
                            Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                            Global_Constants.txt_interval.setTextColor(Color.GRAY);
                            Global_Constants.txt_service.setVisibility(View.VISIBLE);


                        }
                    });


                } else {


                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();

                    // stopService ends MyService, whose onDestroy cancels its timer so that no
                    // further wallpaper changes run.
                    Intent intent = new Intent(getApplicationContext(), MyService.class);
                    stopService(intent);
                    Global_Constants.interval_choose.setEnabled(false);
                    Global_Constants.btn_apply.setEnabled(false);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                    Global_Constants.txt_interval.setEnabled(false);
                    Global_Constants.txt_interval.setTextColor(Color.GRAY);
                    Global_Constants.txt_service.setVisibility(View.INVISIBLE);

                }

            }
        });

    }


    /**
     * Scans the running services for one whose class name equals the given class's name. On newer
     * Android releases getRunningServices lists only the caller's own services, which is enough
     * here because MyService belongs to this app.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;

    }


    private void loadRewardedVideo() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }


    @Override
    public void onBackPressed() {
        // Back opens SplashActivity and finishes this screen instead of popping the back stack.
        Intent backpress = new Intent(this, SplashActivity.class);
        startActivity(backpress);
        finish();

    }

    /**
     * RewardedVideoAdListener requires these callbacks, and none of them changes any state here.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onResume() {
        // The rewarded video ad is resumed, paused and destroyed in step with this activity's
        // lifecycle.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void moreAppsResult(View view) {

        // Opens the app list, shows the interstitial only if it has finished loading, and finishes
        // this activity. ApplistActivity's back handler later starts a fresh MainActivity.
        Intent appintent = new Intent(this, ApplistActivity.class);
        startActivity(appintent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        finish();

    }

    public void rateResult(View view) {
        // Opens this app's own store page. NO_HISTORY keeps the store activity out of the history
        // once the user leaves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.valrera.besthd"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }


}
