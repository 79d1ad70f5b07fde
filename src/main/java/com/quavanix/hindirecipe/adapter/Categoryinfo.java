/*
 * Gson-mapped category row filled from the JSON keys no and category, as getAllValueCategory
 * writes them.
 */
package com.quavanix.hindirecipe.adapter;

import com.google.gson.annotations.SerializedName;

public class Categoryinfo {

    @SerializedName("no")
    public String No;
    @SerializedName("category")
    public String Category;



}
