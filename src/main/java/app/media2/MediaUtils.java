/*
 * Holds two static media helpers: one takes the text after the last slash of a URL, the other asks
 * MediaStore for an image's micro thumbnail by id.
 */
package app.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import ctrip.foundation.util.StringUtil;

public class MediaUtils {

    public static String getFileName(String url) {
        if (StringUtil.emptyOrNull(url)) {
            return null;
        }
        // With no slash, lastIndexOf gives -1 and the whole string is returned. For example,
        // "a/b/c.jpg" gives "c.jpg", and a trailing slash gives an empty name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static Bitmap getThumbnail(Context context, int id) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                id, MediaStore.Images.Thumbnails.MICRO_KIND, options);
    }

}
