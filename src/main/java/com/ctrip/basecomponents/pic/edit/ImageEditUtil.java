package com.ctrip.basecomponents.pic.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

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

    /**
     * The correction that makes frame cover win, scaling about (pivotX, pivotY) only when frame is
     * too small; none when it already covers it.
     */
    public static EditTransform fitTransform(RectF win, RectF frame, float pivotX, float pivotY) {
        EditTransform transform = new EditTransform(0, 0, 1, 0);
        if (frame.contains(win)) {
            return transform;
        }
        if (frame.width() < win.width() || frame.height() < win.height()) {
            transform.scale = Math.max(win.width() / frame.width(), win.height() / frame.height());
        }
        RectF rect = scaled(frame, transform.scale, pivotX, pivotY);
        if (rect.left > win.left) {
            transform.x += win.left - rect.left;
        } else if (rect.right < win.right) {
            transform.x += win.right - rect.right;
        }
        if (rect.top > win.top) {
            transform.y += win.top - rect.top;
        } else if (rect.bottom < win.bottom) {
            transform.y += win.bottom - rect.bottom;
        }
        return transform;
    }

    /**
     * The correction that brings a turned frame back into win, enlarging it about (centerX,
     * centerY) only when it is smaller both ways, centring a side shorter than win's.
     */
    public static EditTransform fitRotatedTransform(RectF win, RectF frame, float centerX, float centerY) {
        EditTransform transform = new EditTransform(0, 0, 1, 0);
        if (frame.contains(win)) {
            return transform;
        }
        if (frame.width() < win.width() && frame.height() < win.height()) {
            transform.scale = Math.min(win.width() / frame.width(), win.height() / frame.height());
        }
        moveInto(win, scaled(frame, transform.scale, centerX, centerY), transform);
        return transform;
    }

    /**
     * The correction that scales frame about its centre to just cover win and centres it there.
     */
    public static EditTransform fillTransform(RectF win, RectF frame) {
        EditTransform transform = new EditTransform(0, 0, 1, 0);
        if (win.equals(frame) || frame.isEmpty()) {
            return transform;
        }
        transform.scale = Math.max(win.width() / frame.width(), win.height() / frame.height());
        RectF rect = scaled(frame, transform.scale, frame.centerX(), frame.centerY());
        transform.x += win.centerX() - rect.centerX();
        transform.y += win.centerY() - rect.centerY();
        return transform;
    }

    /**
     * The correction that keeps frame in view in win: enlarged to fit when smaller both ways (or
     * always when fitInside), a side shorter than win's centred, else no gap left at the edges.
     */
    public static EditTransform centerTransform(RectF win, RectF frame, boolean fitInside) {
        EditTransform transform = new EditTransform(0, 0, 1, 0);
        if (frame.isEmpty() || (frame.contains(win) && !fitInside)) {
            return transform;
        }
        if (fitInside || (frame.width() < win.width() && frame.height() < win.height())) {
            transform.scale = Math.min(win.width() / frame.width(), win.height() / frame.height());
        }
        moveInto(win, scaled(frame, transform.scale, frame.centerX(), frame.centerY()), transform);
        return transform;
    }

    private static RectF scaled(RectF frame, float scale, float pivotX, float pivotY) {
        RectF rect = new RectF();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, pivotX, pivotY);
        matrix.mapRect(rect, frame);
        return rect;
    }

    private static void moveInto(RectF win, RectF rect, EditTransform transform) {
        if (rect.width() < win.width()) {
            transform.x += win.centerX() - rect.centerX();
        } else if (rect.left > win.left) {
            transform.x += win.left - rect.left;
        } else if (rect.right < win.right) {
            transform.x += win.right - rect.right;
        }
        if (rect.height() < win.height()) {
            transform.y += win.centerY() - rect.centerY();
        } else if (rect.top > win.top) {
            transform.y += win.top - rect.top;
        } else if (rect.bottom < win.bottom) {
            transform.y += win.bottom - rect.bottom;
        }
    }
}
