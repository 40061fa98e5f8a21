// Stand-in for the camera helper library (not served here): image names and where they are kept.
package de.ecotastic.android.camerautil.lib;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constant {
    public static String createImageName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
    }

    public static File getFileLocation(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
