package ctrip.android.basebusiness.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ctrip.foundation.util.LogUtil;

/**
 * Picks camera preview and picture sizes, and logs what a camera supports.
 */
public class CamParaUtil {
    private static final String TAG = "CamParaUtil";
    // Sizes whose width/height differs from the wanted rate by at most this much count as equal.
    private static final float RATE_TOLERANCE = 0.03f;

    private static final CamParaUtil instance = new CamParaUtil();

    private final Comparator<Camera.Size> byWidth = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return lhs.width == rhs.width ? lhs.height - rhs.height : lhs.width - rhs.width;
        }
    };

    private CamParaUtil() {
    }

    public static CamParaUtil getInstance() {
        return instance;
    }

    /**
     * The smallest preview size at least minWidth wide whose aspect (width/height) matches rate;
     * the smallest size when none matches.
     */
    public Camera.Size getPropPreviewSize(List<Camera.Size> sizes, float rate, int minWidth) {
        return pickSize(sizes, rate, minWidth);
    }

    /**
     * The smallest picture size at least minWidth wide whose aspect (width/height) matches rate;
     * the smallest size when none matches.
     */
    public Camera.Size getPropPictureSize(List<Camera.Size> sizes, float rate, int minWidth) {
        return pickSize(sizes, rate, minWidth);
    }

    private Camera.Size pickSize(List<Camera.Size> sizes, float rate, int minWidth) {
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, byWidth);
        for (Camera.Size size : sorted) {
            if (size.width >= minWidth && Math.abs((float) size.width / size.height - rate) <= RATE_TOLERANCE) {
                return size;
            }
        }
        return sorted.get(0);
    }

    public void printSupportPreviewSize(Camera.Parameters params) {
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            LogUtil.d(TAG, "previewSize: " + size.width + "x" + size.height);
        }
    }

    public void printSupportPictureSize(Camera.Parameters params) {
        for (Camera.Size size : params.getSupportedPictureSizes()) {
            LogUtil.d(TAG, "pictureSize: " + size.width + "x" + size.height);
        }
    }

    public void printSupportFocusMode(Camera.Parameters params) {
        for (String mode : params.getSupportedFocusModes()) {
            LogUtil.d(TAG, "focusMode: " + mode);
        }
    }
}
