/*
 * Copies the shipped database on first use, lists its categories and, on a tap, runs the shared ad
 * check before opening RecipeListActivity for that category. The helper returns the listing as
 * JSON, which Gson turns into Categoryinfo objects for the adapter. The ad state (click count,
 * show count and timer flag) lives on the HRApplication object, so taps on every screen share it.
 */
package com.quavanix.hindirecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavanix.hindirecipe.adapter.CategoryAdapter;
import com.quavanix.hindirecipe.adapter.Categoryinfo;
import com.quavanix.hindirecipe.helper.HRApplication;
import com.quavanix.hindirecipe.helper.SqlLiteDbHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher screen: lists the categories of the shipped database, copied there on the first start.
 */
public class MainActivity extends Activity {

    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        try {
            // Must run before the query below; a failed copy is only printed and onCreate goes on.
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // Categoryinfo objects.
        ArrayList<Categoryinfo> list = new Gson().fromJson(dbHelper.getAllValueCategory(""),
                new TypeToken<ArrayList<Categoryinfo>>() {}.getType());

        adapter = new CategoryAdapter(this);
        adapter.addAll(list);
        ListView lvList = findViewById(R.id.lvList);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HRApplication app = (HRApplication) getApplication();
                // Runs before the next screen starts. RecipeListActivity passes interstitialAd2
                // but reads the same timer, so a show on either screen holds back both.
                showAd(app, app.interstitialAd);
                Intent intent = new Intent(MainActivity.this, RecipeListActivity.class);
                intent.putExtra("category", adapter.getItem(position).Category);
                startActivity(intent);
            }
        });
    }

    /**
     * Counts the tap, and shows the ad when the timer allows it and the ad is loaded; the timer
     * then holds ads back for 30 seconds and the next ad is loaded.
     */
    static void showAd(HRApplication app, InterstitialAd ad) {
        app.setClickCounter(app.getClickCounter() + 1);
        if (app.getAdTimer().equals("true") && ad.isLoaded()) {
            ad.show();
            app.setCounter(app.getCounter() + 1);
            // Set before the reload below, so a freshly loaded ad still has to wait out the timer.
            app.setAdTimer("false");
            app.startAdTimer();
            ad.loadAd(new AdRequest.Builder().build());
        }
    }
}
