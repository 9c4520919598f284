package com.ctrip.ibu.qrcode.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.eltatro.base.view.scan.PreviewFrameCallback;

import java.io.IOException;
import java.util.List;

/**
 * The scanner's one camera: opens and closes it on the preview surface, runs the preview, hands
 * single frames and focus results to the decoding handlers, and says where on screen the scanning
 * frame lies. {@link #init(Context)} must run before {@link #get()}.
 */
public final class CameraManager {

    private static final int MIN_FRAME_WIDTH = 240;
    private static final int MAX_FRAME_WIDTH = 1080;

    private static CameraManager cameraManager;

    private final CameraConfigurationManager configManager;
    private final PreviewFrameCallback previewCallback;
    private final AutoFocusCallback autoFocusCallback;
    private Camera camera;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean initialized;
    private boolean previewing;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        configManager = new CameraConfigurationManager(context);
        previewCallback = new PreviewFrameCallback(configManager::getCameraResolution, true);
        autoFocusCallback = new AutoFocusCallback();
    }

    /** Opens the camera onto the surface; the camera stays open until {@link #closeDriver()}. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            if (!initialized) {
                initialized = true;
                configManager.initFromCameraParameters(camera);
            }
            configManager.setDesiredCameraParameters(camera);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewCallback.requestPreviewFrame(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /** The next preview frame goes to the handler as the given message. */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.requestPreviewFrame(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Starts a focus pass; its end goes to the handler as the given message. */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // a camera without focus control: scanning goes on unfocused
            }
        }
    }

    /** Torch on or off, where the camera offers it. */
    public void startFlash(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The scale for the full-screen preview surface that keeps the camera picture's shape: the picture
     * fills the screen and is cut at the sides that stick out (scaled about the view's centre, so no
     * translation). Identity before the camera is set up.
     */
    public Matrix fitCameraBestSize() {
        Matrix matrix = new Matrix();
        Point screen = configManager.getScreenResolution();
        Point camera = configManager.getCameraResolution();
        if (screen == null || camera == null || screen.x <= 0 || screen.y <= 0) {
            return matrix;
        }
        float pictureWidth = configManager.isPortrait() ? camera.y : camera.x;
        float pictureHeight = configManager.isPortrait() ? camera.x : camera.y;
        float scale = Math.max(screen.x / pictureWidth, screen.y / pictureHeight);
        matrix.setScale(pictureWidth * scale / screen.x, pictureHeight * scale / screen.y);
        return matrix;
    }

    /** The square on screen inside which codes are read: 5/8 of the screen's narrower side, centred. */
    public Rect getFramingRect() {
        Point screen = configManager.getScreenResolution();
        if (framingRect == null && screen != null) {
            int side = Math.min(screen.x, screen.y) * 5 / 8;
            side = Math.max(MIN_FRAME_WIDTH, Math.min(MAX_FRAME_WIDTH, side));
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The framing square in the coordinates of a frame as the decoder sees it (turned upright). */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            Point screen = configManager.getScreenResolution();
            Point camera = configManager.getCameraResolution();
            if (frame == null || screen == null || camera == null) {
                return null;
            }
            int pictureWidth = configManager.isPortrait() ? camera.y : camera.x;
            int pictureHeight = configManager.isPortrait() ? camera.x : camera.y;
            Rect rect = new Rect(frame);
            rect.left = rect.left * pictureWidth / screen.x;
            rect.right = rect.right * pictureWidth / screen.x;
            rect.top = rect.top * pictureHeight / screen.y;
            rect.bottom = rect.bottom * pictureHeight / screen.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /** Whether frames must be turned upright (portrait screen, landscape sensor) before decoding. */
    public boolean isPortrait() {
        return configManager.isPortrait();
    }

    /** The part of an upright frame inside the framing square, as luminance for the decoder. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null || rect.right > width || rect.bottom > height) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
