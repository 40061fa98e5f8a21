/*
 * Lets the user pick one image through ACTION_GET_CONTENT as soon as the activity starts. It
 * copies the chosen content into the app's files folder under a newly created name and returns
 * that name to the caller as the file_name extra. The activity has no layout and finishes after a
 * single result, which is RESULT_CANCELED when nothing was chosen or the copy threw.
 */
package com.telrara.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.ParameterUtill;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import de.ecotastic.android.camerautil.lib.Constant;

/**
 * Picks an image from the gallery, keeps a copy among the app's files and returns its name under
 * ParameterUtill.file_name.
 */
public class CaptureImage extends Activity {
    /**
     * Request code that ties the picker's result back to the request made in onCreate.
     */
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this activity's own request with a chosen item goes on to the copy; backing out of
        // the picker fails this test and ends as cancelled.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String name = Constant.createImageName();
            // Try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(CommonFunction.getFileLocation(this, name))) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read signals the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The result is set only after the whole stream has been written, so the caller
                // never receives a name whose copy did not finish.
                setResult(RESULT_OK, new Intent().putExtra(ParameterUtill.file_name, name));
            } catch (Exception e) {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
