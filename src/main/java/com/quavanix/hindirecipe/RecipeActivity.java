/*
 * Turns the JSON recipe from the extra back into a Recipeinfo and fills the name, items and method
 * views, all in the font loaded from assets.
 */
package com.quavanix.hindirecipe;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavanix.hindirecipe.adapter.Recipeinfo;

/**
 * Shows the name, items and method of the recipe given as the "recipe" extra, in JSON.
 */
public class RecipeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);

        // The extra must be set: for a null string Gson returns null, and the trim below then
        // throws.
        Recipeinfo recipe = new Gson().fromJson(getIntent().getStringExtra("recipe"), Recipeinfo.class);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
        TextView tvName = findViewById(R.id.tvName);
        TextView tvItems = findViewById(R.id.tvItems);
        TextView tvMethod = findViewById(R.id.tvMethod);
        // Only the name is trimmed; items and method are shown as stored.
        tvName.setText(recipe.Name.trim());
        tvItems.setText(recipe.Items);
        tvMethod.setText(recipe.Method);
        tvName.setTypeface(type);
        tvItems.setTypeface(type);
        tvMethod.setTypeface(type);
    }
}
