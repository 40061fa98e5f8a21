/*
 * Static helpers for photo URIs: decoding a bitmap from a content or file URI, scaling and
 * rotating it into a new bitmap, and deleting the source. readBitmap returns null when the stream
 * cannot be opened or decoded, so callers must check for null before shrinking.
 */
package com.telrara.CommonUtilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * Reading, shrinking and deleting the camera's photos.
 */
public class BitmapHelper {

    public static Bitmap readBitmap(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Scales the bitmap so that its longer side is at most max, and turns it by rotateDegrees. */
    public static Bitmap shrinkBitmap(Bitmap bitmap, int max, int rotateDegrees, Uri uri) {
        // The scale is capped at 1, so small images are never enlarged: with max 1024 and a
        // 4000x3000 bitmap the scale is 0.256, giving 1024x768.
        float scale = Math.min(1f, (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation is applied after scaling, and createBitmap sizes the result to the rotated
        // bounds, so 90 degrees swaps width and height.
        matrix.postRotate(rotateDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void deleteImageWithUriIfExists(Uri uri, Context context) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            new File(uri.getPath()).delete();
        } else {
            // Schemes other than file, such as content URIs, are deleted through the content
            // resolver.
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
