/*
 * Adapts a list of file names to square thumbnails, each decoded from the app's files folder at a
 * quarter of its width and height. The adapter holds the caller's list object itself, so the
 * owner's later changes appear once it calls notifyDataSetChanged.
 */
package com.telrara.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telrara.CommonUtilities.CommonFunction;

import java.util.ArrayList;

/**
 * Thumbnails of the named image files kept by the app.
 */
public class GalleryImageAdapterForAppointments extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<String> mNames;

    public GalleryImageAdapterForAppointments(Context context, ArrayList<String> names) {
        mContext = context;
        mNames = names;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh ImageView is made on every call and convertView is ignored, so each display
        // decodes its file again.
        ImageView imageView = new ImageView(mContext);
        // 80 dp converted to pixels: at density 2.0 this is 160 px per side.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every fourth pixel on each axis, so a 4000x3000 photo becomes 1000x750, one
        // sixteenth of the memory.
        options.inSampleSize = 4;
        // decodeFile returns null for a missing or undecodable file, which leaves the view blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(
                CommonFunction.getFileLocation(mContext, mNames.get(position)).getPath(), options));
        return imageView;
    }
}
