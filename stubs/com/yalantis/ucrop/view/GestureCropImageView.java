// Stand-in for uCrop (com.yalantis:ucrop), which no registry here serves: the members the app calls only.
// The crop image view: keeps the target aspect ratio and size limits it is given and, on
// cropAndSaveImage, writes the centred area of that ratio (scaled down to the limits) to the
// output Uri. Scale and rotate gestures are only remembered as enabled or not.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    private float mTargetAspectRatio;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private boolean mScaleEnabled = true;
    private boolean mRotateEnabled = true;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 keeps the ratio of the picture. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
    }

    public float getTargetAspectRatio() {
        if (mTargetAspectRatio == 0 && mBitmap != null) {
            return (float) mBitmap.getWidth() / mBitmap.getHeight();
        }
        return mTargetAspectRatio;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    /** No animations run in this stand-in. */
    public void cancelAllAnimations() {
    }

    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @NonNull BitmapCropCallback cropCallback) {
        if (mBitmap == null || mImageOutputUri == null) {
            cropCallback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        float ratio = getTargetAspectRatio();
        int cropW = w;
        int cropH = h;
        if (ratio > 0) {
            if (w / (float) h > ratio) {
                cropW = Math.round(h * ratio);
            } else {
                cropH = Math.round(w / ratio);
            }
        }
        int x = (w - cropW) / 2;
        int y = (h - cropH) / 2;
        Bitmap cropped = Bitmap.createBitmap(mBitmap, x, y, cropW, cropH);
        float scale = 1f;
        if (mMaxResultImageSizeX > 0 && cropW > mMaxResultImageSizeX) {
            scale = Math.min(scale, mMaxResultImageSizeX / (float) cropW);
        }
        if (mMaxResultImageSizeY > 0 && cropH > mMaxResultImageSizeY) {
            scale = Math.min(scale, mMaxResultImageSizeY / (float) cropH);
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropW * scale), Math.round(cropH * scale), true);
        }
        try (OutputStream out = getContext().getContentResolver().openOutputStream(mImageOutputUri)) {
            cropped.compress(compressFormat, compressQuality, out);
        } catch (Exception e) {
            cropCallback.onCropFailure(e);
            return;
        }
        cropCallback.onBitmapCropped(mImageOutputUri, x, y, cropped.getWidth(), cropped.getHeight());
    }
}
