/*
 * Reads the category name passed by MainActivity and uses it as the title. It then queries that
 * category's recipes as JSON from a fresh SqlLiteDbHelper and lists them. A tap runs the shared ad
 * check and hands the tapped recipe, encoded again as JSON, to RecipeActivity.
 */
package com.quavanix.hindirecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavanix.hindirecipe.adapter.RecipeAdapter;
import com.quavanix.hindirecipe.adapter.Recipeinfo;
import com.quavanix.hindirecipe.helper.HRApplication;
import com.quavanix.hindirecipe.helper.SqlLiteDbHelper;

import java.util.ArrayList;

/**
 * Lists the recipes of the category given as the "category" extra.
 */
public class RecipeListActivity extends Activity {

    RecipeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Null when the screen starts without the extra; ScreensTest checks that the title equals
        // the tapped category.
        String category = getIntent().getStringExtra("category");
        setTitle(category);
        // A new helper, so the list is numbered from 1.
        ArrayList<Recipeinfo> list = new Gson().fromJson(new SqlLiteDbHelper(this).getAllValueRecipe(category),
                new TypeToken<ArrayList<Recipeinfo>>() {}.getType());

        adapter = new RecipeAdapter(this);
        adapter.addAll(list);
        ListView lvList = findViewById(R.id.lvList);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HRApplication app = (HRApplication) getApplication();
                // Uses the second ad object but the same application timer and counters as the
                // launcher.
                MainActivity.showAd(app, app.interstitialAd2);
                Intent intent = new Intent(RecipeListActivity.this, RecipeActivity.class);
                // Extras carry strings, so the Recipeinfo is written back to JSON, and
                // RecipeActivity decodes it with Gson.
                intent.putExtra("recipe", new Gson().toJson(adapter.getItem(position)));
                startActivity(intent);
            }
        });
    }
}
