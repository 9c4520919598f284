// Stand-in for uCrop (com.yalantis:ucrop), which no registry here serves: the members the app calls only.
// The image view that loads the picture to crop from its Uri and tells its listener when it has
// loaded or failed; no gestures, so scale and angle stay as loaded.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

public class TransformImageView extends AppCompatImageView {
    protected TransformImageListener mTransformImageListener;
    protected Uri mImageInputUri;
    protected Uri mImageOutputUri;
    protected Bitmap mBitmap;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    /** Decodes the input picture and shows it; the output Uri is where a crop is written. */
    public void setImageUri(@NonNull Uri imageUri, Uri outputUri) throws Exception {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            if (mTransformImageListener != null) mTransformImageListener.onLoadFailure(e);
            return;
        }
        if (bitmap == null) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(new IllegalArgumentException("Cannot decode " + imageUri));
            }
            return;
        }
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
            mTransformImageListener.onScale(1f);
            mTransformImageListener.onRotate(0f);
        }
    }
}
