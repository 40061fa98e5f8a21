/*
 * Callback contract that reports, per numeric data id, whether a data update or an image upload
 * failed.
 */
package com.telrara.volley;

public interface UploadingServiceDataStatus {
    void updatingDataStatus(int dataId, boolean bFailed);
    void uploadingImageStatus(int dataId, boolean bFailed);
}
