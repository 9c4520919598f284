// Stand-in for uCrop (com.yalantis:ucrop), which no registry here serves: the members the app calls only.
// Told once a crop is written (its file and the cropped area) or has failed.
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
