package ctrip.android.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * An image view that plays a GIF (or shows a still picture) saved on the device.
 */
public class IMGifImageView extends AppCompatImageView {

    public IMGifImageView(Context context) {
        super(context);
    }

    public IMGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at path; false when there is no file there (nothing is shown then). */
    public boolean showImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            return false;
        }
        Glide.with(getContext()).load(file).into(this);
        return true;
    }
}
