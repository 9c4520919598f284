package com.ctrip.basecomponents.pic.edit;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ctrip.foundation.FoundationContextHolder;

/**
 * Helpers of the image editor: where an edited copy is written, how far a decode is sampled down,
 * how far a sticker may be scaled.
 */
public class ImageEditUtil {

    private static final String EDIT_DIR = "image_edit";
    private static final float MIN_STICKER_SCALE = 0.5f;
    private static final float MAX_STICKER_SCALE = 4.0f;

    private static File editDir() {
        Context context = FoundationContextHolder.context;
        File dir = new File(context.getCacheDir(), EDIT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new file in the app's edit folder for the edited copy of an image, named after the
     * original with the time, so the original is never written over.
     */
    public static String buildEditImagePath(String orgImagePath) {
        String name = new File(orgImagePath).getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : ".jpg";
        return new File(editDir(), base + "_edit_" + System.currentTimeMillis() + ext).getAbsolutePath();
    }

    /**
     * The power of two at or above a decode ratio (3 gives 4), so the decoded image is no larger
     * than the screen on that side.
     */
    public static int computeSampleSize(int ratio) {
        int sampleSize = 1;
        while (sampleSize < ratio) {
            sampleSize <<= 1;
        }
        return sampleSize;
    }

    /** Whether a sticker at currentScale may be multiplied by factor and stay within its bounds. */
    public static boolean canScale(float currentScale, float factor) {
        float newScale = currentScale * factor;
        return newScale >= MIN_STICKER_SCALE && newScale <= MAX_STICKER_SCALE;
    }

    /**
     * Writes the bitmap (PNG for a .png path, else JPEG) and returns the path written, or null when
     * writing failed. A path in the edit folder is written as given; any other path (an original)
     * gets a new edit path beside its name instead.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return null;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent == null || !parent.getAbsolutePath().equals(editDir().getAbsolutePath())) {
            target = new File(buildEditImagePath(path));
        }
        Bitmap.CompressFormat format = target.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            out.flush();
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
