// Stand-in for TakePhoto (not served by the registry): the picker interface handed out by TakePhotoActivity.getTakePhoto().
package org.devio.takephoto.app;

import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;

public interface TakePhoto {
    /** Opens the camera app (ACTION_IMAGE_CAPTURE) writing to {@code outPutUri}. */
    void onPickFromCapture(Uri outPutUri);

    /** Opens the gallery (ACTION_PICK, falling back to ACTION_GET_CONTENT) for one image/*. */
    void onPickFromGallery();

    /** Kept for API fidelity; the result's original path is what callers read, so compression is not applied. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);
}
