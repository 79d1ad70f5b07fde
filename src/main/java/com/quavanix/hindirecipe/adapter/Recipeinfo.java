/*
 * Gson-mapped recipe row whose fields take the JSON keys name, items, method and no, the keys that
 * getAllValueRecipe writes.
 */
package com.quavanix.hindirecipe.adapter;

import com.google.gson.annotations.SerializedName;

public class Recipeinfo {

    @SerializedName("name")
    public String Name;
    @SerializedName("items")
    public String Items;
    @SerializedName("method")
    public String Method;
    @SerializedName("no")
    public String No;


}
