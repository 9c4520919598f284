package image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Base of the app's Glide bitmap transforms. A subclass names itself through getId(), which keys
 * the transformed image in Glide's caches.
 */
public abstract class BaseBitmapTransform extends BitmapTransformation {

    public BaseBitmapTransform(Context context) {
    }

    @Override
    protected abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    public abstract String getId();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseBitmapTransform && getId().equals(((BaseBitmapTransform) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
