/*
 * Sets up the app once when its process starts: it relaxes the VM policy, creates two interstitial
 * ads with the same unit id, starts loading both, and opens a private preferences file. Two int
 * counters live in that file and persist across restarts through their getters and setters. An
 * in-memory adtimer string starts as "true". Callers may change it, and startAdTimer sets it back
 * to "true" after 30 seconds.
 */
package com.quavanix.hindirecipe.helper;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.StrictMode;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavanix.hindirecipe.R;

public class HRApplication extends Application {
 
    public InterstitialAd interstitialAd;
    public InterstitialAd interstitialAd2;
    SharedPreferences sharedPreferences;
 
    public static String kAddCntclk = "cdaddclkn";
    public static String kClickCntclk = "grclickclkn";

    @Override
    public void onCreate() {
        super.onCreate();

        // A VmPolicy built with no detect calls turns off VM-wide StrictMode checks for this
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        interstitialAd2.loadAd(new AdRequest.Builder().build());
 
        sharedPreferences = getSharedPreferences(
                "com.quavanix.hindirecipe.pref", MODE_PRIVATE);
    }
    public int getCounter() {
        return sharedPreferences.getInt(kAddCntclk, 0);
    }
 
    public void setCounter(int counter) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(kAddCntclk, counter);
        // commit writes to disk before returning, so the new value is stored by the time the
        // setter ends.
        edit.commit();
    }
    public int getClickCounter() {
        return sharedPreferences.getInt(kClickCntclk, 0);
    }
 
    public void setClickCounter(int counter) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(kClickCntclk, counter);
        edit.commit();

    }

    public void startAdTimer()
    {
        // A Handler made here binds to the calling thread's Looper, so startAdTimer needs a Looper
        // thread, and the reset runs on that same thread.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                setAdTimer("true");
            }
        };
        handler.postDelayed(r, 30000);
    }

        String adtimer="true";
    public String getAdTimer()
    {
        return adtimer;
    }

    public void setAdTimer(String adt)
    {
        this.adtimer=adt;
    }

}
