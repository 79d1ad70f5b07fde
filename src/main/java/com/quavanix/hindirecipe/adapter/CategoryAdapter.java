/*
 * Turns a list of Categoryinfo rows into list rows built from R.layout.row_recipe, each showing
 * the row number, the category name in the bundled shruti font, and a drawable looked up by name.
 * Callers fill it through addAll, which swaps in the whole list and notifies the list view.
 * getView then reads entries by position. The Activity given to the constructor supplies the
 * inflater, the font asset and the resources used for the image lookup.
 */
package com.quavanix.hindirecipe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanix.hindirecipe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Category list adapter
 */
public class CategoryAdapter extends BaseAdapter {

    private Activity context;
    LayoutInflater mInflater;
    /**
     * The adapter owns this list: addAll copies entries in, so later changes to the caller's list
     * are not seen here.
     */
    private ArrayList<Categoryinfo> data = new ArrayList<Categoryinfo>();
    Typeface type;

    /**
     * Prepares the inflater and the font for the adapter
     *
     * @param a
     */
    public CategoryAdapter(Activity a) {
        this.context = a;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        type = Typeface.createFromAsset(a.getAssets(),"fonts/shruti.ttf");
    }


    public int getCount() {
        return data.size();
    }


    public Categoryinfo getItem(int position) {
        return data.get(position);
    }


    public long getItemId(int position) {
        // Ids are positions, so they shift whenever addAll replaces the list.
        return position;
    }

    class HolderView {
        TextView tvNo, tvCategory;
        ImageView ivCard;
       CircleImageView ivRecipe;
    }


     /* Creates views and populates them with data */

    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        HolderView holder;

        // Only a fresh row runs the findViewById lookups; a recycled row gets its holder back from
        // the tag set below.
        if (view == null) {
            holder = new HolderView();
            vi = mInflater.inflate(R.layout.row_recipe, null);

            holder.tvNo = vi.findViewById(R.id.tvNo);
            holder.tvCategory = vi.findViewById(R.id.tvCategory);
            holder.ivRecipe = vi.findViewById(R.id.ivRecipe);
            vi.setTag(holder);
        } else
            holder = (HolderView) vi.getTag();

        holder.tvNo.setText(data.get(position).No+" ");
        holder.tvCategory.setText(data.get(position).Category+" ");
        // The image name is "r" plus the row number, so No "3" loads drawable r3.
        holder.ivRecipe.setImageDrawable(getImage("r"+data.get(position).No));
        holder.tvCategory.setTypeface(type);
        return vi;
    }

    /**
     * Updates the current list with a new list
     */

    public void addAll(ArrayList<Categoryinfo> list) {
        // A null list leaves the current rows untouched; otherwise the old rows are dropped before
        // the new ones go in.
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public Drawable getImage(String imagename) {

        // getIdentifier searches this app's package for a drawable of that name and yields 0 when
        // none matches.
        int resId = context.getResources().getIdentifier(imagename, "drawable", context.getPackageName());
        return context.getResources().getDrawable(resId);
    }

}
