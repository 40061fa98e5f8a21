// Stand-in for the camera helper library (not served here). A camera is a device: this starts the
// system capture intent with an output file and reports the photo that comes back.
package de.ecotastic.android.camerautil.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Date;

/**
 * Saves the capture to a cache file and, on RESULT_OK, reports it with rotation 0 only if that
 * file exists; no other callback method is called.
 */
public class CameraIntentHelper {
    static final int REQUEST_CODE = 1;
    private final Activity activity;
    private final CameraIntentHelperCallback callback;
    private Uri photoUri;
    private Date dateStarted;

    public CameraIntentHelper(Activity activity, CameraIntentHelperCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startCameraIntent() {
        File photo = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        photoUri = Uri.fromFile(photo);
        dateStarted = new Date();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            callback.logException(e);
            callback.onCouldNotTakePhoto();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (photoUri != null && new File(photoUri.getPath()).exists()) {
                callback.onPhotoUriFound(dateStarted, photoUri, 0);
            } else {
                callback.onPhotoUriNotFound();
            }
        } else {
            callback.onCanceled();
        }
    }
}
