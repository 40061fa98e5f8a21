// Stand-in for the camera helper library (not served here).
package de.ecotastic.android.camerautil.lib;

import android.net.Uri;

import java.util.Date;

/**
 * Receives the results of a camera capture.
 */
public interface CameraIntentHelperCallback {
    void onPhotoUriFound(Date dateCameraIntentStarted, Uri photoUri, int rotateXDegrees);

    void deletePhotoWithUri(Uri photoUri);

    void onSdCardNotMounted();

    void onCouldNotTakePhoto();

    void onPhotoUriNotFound();

    void logException(Exception e);

    void onCanceled();

    void onPhotoUriFoundCheckImage(Date dateCameraIntentStarted, Uri photoUri, int rotateXDegrees, int typeOfImage);
}
