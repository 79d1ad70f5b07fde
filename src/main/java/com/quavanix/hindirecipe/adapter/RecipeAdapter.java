/*
 * Turns a list of Recipeinfo rows into list rows built from R.layout.row_recipe, showing the row
 * number and the trimmed recipe name in the bundled shruti font. addAll swaps in the whole list
 * and notifies the list view. getView then reads entries by position and reuses inflated rows
 * through a tag holder. getBitmap loads a PNG from a CardHolder folder on external storage and
 * passes it to roundCornerImage, which returns a rounded-corner copy.
 */
package com.quavanix.hindirecipe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanix.hindirecipe.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Recipe list adapter
 */
public class RecipeAdapter extends BaseAdapter {

    private Activity context;
    LayoutInflater mInflater;
    private ArrayList<Recipeinfo> data = new ArrayList<Recipeinfo>();
    Typeface type;

    /**
     * Prepares the inflater and the font for the adapter
     *
     * @param a
     */
    public RecipeAdapter(Activity a) {
        this.context = a;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        type = Typeface.createFromAsset(a.getAssets(),"fonts/shruti.ttf");
    }


    public int getCount() {
        return data.size();
    }


    public Recipeinfo getItem(int position) {
        return data.get(position);
    }


    public long getItemId(int position) {
        return position;
    }

    class HolderView {
        TextView tvNo, tvCategory;
        ImageView ivCard;
    }


    /* Creates views and populates them with data */

    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        HolderView holder;

        if (view == null) {
            holder = new HolderView();
            vi = mInflater.inflate(R.layout.row_recipe, null);

            holder.tvNo = vi.findViewById(R.id.tvNo);
            holder.tvCategory = vi.findViewById(R.id.tvCategory);
            vi.setTag(holder);
        } else
            holder = (HolderView) vi.getTag();

        holder.tvNo.setText(data.get(position).No+" ");
        // Name must not be null, because trim is called on it before the trailing space is added.
        holder.tvCategory.setText(data.get(position).Name.trim()+" ");
        holder.tvCategory.setTypeface(type);
        return vi;
    }

    /**
     * Updates the current list with a new list
     */

    public void addAll(ArrayList<Recipeinfo> list) {
        // A null list leaves the current rows untouched; otherwise the old rows are dropped before
        // the new ones go in.
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    Bitmap getBitmap(String id){
        Bitmap myBitmap = null;
        String path = Environment.getExternalStorageDirectory()+"/CardHolder/";
        // With id "5" the file is CardHolder/5.PNG under external storage, and the upper-case
        // extension is part of the name that must match.
        File imgFile = new File(path, id + ".PNG");
        if (imgFile.exists()) {
            myBitmap = BitmapFactory.decodeFile(imgFile.getPath());
        }
        // A missing file never reaches decodeFile, and decodeFile yields null for an unreadable
        // image, so either case returns null without rounding.
        if (myBitmap != null) {
            myBitmap=roundCornerImage(myBitmap,30.0f);
        }
        return myBitmap;
    }


    /**
     * Builds a new ARGB_8888 bitmap of the same size and leaves raw unchanged; round is the corner
     * radius in pixels, which getBitmap sets to 30.
     */
    public Bitmap roundCornerImage(Bitmap raw,float round) {
        int width = raw.getWidth();
        int height = raw.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The canvas is cleared to fully transparent first, so the corners outside the rounded
        // rectangle end with alpha 0.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // The black rounded rectangle serves only as a mask; its colour is replaced by the next
        // draw.
        canvas.drawRoundRect(rectF, round, round, paint);
        // SRC_IN keeps source pixels only where the mask is opaque, which cuts raw to the rounded
        // shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(raw, rect, rect, paint);
        return result;
    }
}
