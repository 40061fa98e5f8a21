/*
 * Builds a progress dialog that the back button cannot dismiss, returned unshown for the caller to
 * show and close.
 */
package com.telrara.CommonUtilities;

import android.app.ProgressDialog;
import android.content.Context;

public class Utility {

	public static ProgressDialog GetDialog(String loadingMessage, Context ctx) {
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setMessage(loadingMessage);
        dialog.setCancelable(false);
        return dialog;
    }

}
