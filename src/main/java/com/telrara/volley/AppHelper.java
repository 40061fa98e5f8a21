/*
 * Produces raw byte arrays, either by PNG-encoding a drawable resource or by reading a whole file.
 */
package com.telrara.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AppHelper {
    public static byte[] getFileDataFromDrawable(Context context, int drawable)
    {
        // Throws ClassCastException when the resource is not a BitmapDrawable, such as a vector
        // drawable.
        Bitmap bmp = ((BitmapDrawable) ContextCompat.getDrawable(context,
                drawable)).getBitmap();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 0, bos);
        return bos.toByteArray();
    }

    public static byte[] getFileDataFromDrawable(Context context, File f) throws IOException {
        // The buffer is sized from the file length cast to int, and readFully throws EOFException
        // if the file is shorter.
        byte[] data = new byte[(int) f.length()];
        FileInputStream in = new FileInputStream(f);
            new DataInputStream(in).readFully(data);
            in.close();

        return data;
    }
}
