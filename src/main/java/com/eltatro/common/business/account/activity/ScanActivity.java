/*
 * Reads barcodes from the camera preview and passes login-authorization payloads to the rest of
 * the app through EventBus. init sets up a zxing reader for five formats, a single worker thread
 * and a main-thread handler. It then either sets up the views at once or waits for the permission
 * result. The camera opens once a surface exists, from surfaceCreated or onResume, and closes on
 * pause, on surface loss and on destroy. Each frame is decoded on the worker thread, and the
 * decoding flag lets only one frame be in flight. Results come back to the main thread through
 * handleDecode, which finishes the screen or resumes scanning after a pause.
 */
package com.eltatro.common.business.account.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import event.ScanRefreshEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.common.widget.ScannerOverlayView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.localization.StringResources;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/common/ScanActivity")
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * This code is matched in onRequestPermissionsResult to recognize the answer to this screen's
     * camera request.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1001;
    public static ChangeQuickRedirect changeQuickRedirect;

    private SurfaceView surfaceView;
    private ScannerOverlayView scannerOverlay;
    private ImageView backButton;

    private Camera camera;
    private MultiFormatReader multiFormatReader;
    private ExecutorService executorService;
    private Handler mainHandler;

    /**
     * Set once the preview surface exists and cleared when it is destroyed. It decides whether the
     * camera can open now or must wait for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * True between startPreview and stopPreview. It guards stopPreview calls and lets
     * onPreviewFrame ignore frames that arrive during teardown.
     */
    private boolean previewing;
    /**
     * Set before a frame is handed to the worker and reset by the worker when it is done. It is
     * volatile so the reset made on the worker thread is seen when the next frame arrives.
     */
    private volatile boolean decoding;

    private void checkCameraPermission() {
        AppMethodBeat.i(7873);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27058, new Class[0]).isSupported) {
            AppMethodBeat.o(7873);
            return;
        }

        // Without the permission, views and listeners are not set up here.
        // onRequestPermissionsResult does that once the user grants access.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_REQUEST);
        } else {
            // initView must run before initListener, because the back-button listener is attached
            // to the view that initView looks up.
            initView();
            initListener();
            initData();
        }
        AppMethodBeat.o(7873);
    }

    @Override
    public void init() {
        AppMethodBeat.i(7869);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27054, new Class[0]).isSupported) {
            AppMethodBeat.o(7869);
            return;
        }

        // The layout is set before the permission check because initView may run at once and look
        // up these views.
        setContentView(R.layout.activity_scan);

        hasSurface = false;
        previewing = false;

        multiFormatReader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Restricting the reader to QR, Code 128, Code 39, EAN-13 and EAN-8 keeps each decode
        // attempt to those formats only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(
                BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        multiFormatReader.setHints(hints);

        // A single thread runs decodes one after another. Together with the decoding flag, this
        // means at most one frame is being processed at a time.
        executorService = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        checkCameraPermission();
        AppMethodBeat.o(7869);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(7870);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27055, new Class[0]).isSupported) {
            AppMethodBeat.o(7870);
            return;
        }

        surfaceView = findViewById(R.id.surface_view);
        backButton = findViewById(R.id.iv_back);
        scannerOverlay = findViewById(R.id.scanner_overlay);

        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface already exists, the camera opens directly. Otherwise the callback is
        // registered and surfaceCreated opens the camera later.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        AppMethodBeat.o(7870);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        AppMethodBeat.i(7871);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27056, new Class[0]).isSupported) {
            AppMethodBeat.o(7871);
            return;
        }

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        AppMethodBeat.o(7871);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(7872);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27057,
                new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(7872);
            return;
        }

        if (v.getId() == R.id.iv_back) {
            finish();
        }
        AppMethodBeat.o(7872);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(7874);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27059, new Class[0]).isSupported) {
            AppMethodBeat.o(7874);
            return;
        }

        super.onResume();
        // After a pause the surface may still exist, so the camera released in onPause is reopened
        // here. On first start hasSurface is false and surfaceCreated does the opening instead.
        if (hasSurface) {
            initCamera(surfaceView.getHolder());
        }
        if (scannerOverlay != null) {
            scannerOverlay.startAnimation();
        }
        AppMethodBeat.o(7874);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(7875);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27060, new Class[0]).isSupported) {
            AppMethodBeat.o(7875);
            return;
        }

        super.onPause();
        // The camera is released on every pause so it is not held while the screen is in the
        // background. onResume reopens it.
        releaseCamera();
        if (scannerOverlay != null) {
            scannerOverlay.stopAnimation();
        }
        AppMethodBeat.o(7875);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(7876);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27061, new Class[0]).isSupported) {
            AppMethodBeat.o(7876);
            return;
        }

        releaseCamera();
        // shutdown lets a queued decode finish but refuses new tasks. onPreviewFrame cannot submit
        // more frames by then, because releaseCamera has already nulled the camera.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
        super.onDestroy();
        AppMethodBeat.o(7876);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AppMethodBeat.i(7877);
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 27062,
                new Class[]{SurfaceHolder.class}).isSupported) {
            AppMethodBeat.o(7877);
            return;
        }

        // The guard keeps a repeated surfaceCreated from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
        AppMethodBeat.o(7877);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        AppMethodBeat.i(7878);
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 27063,
                new Class[]{SurfaceHolder.class}).isSupported) {
            AppMethodBeat.o(7878);
            return;
        }

        // Clearing the flag first stops onResume from reopening the camera onto a surface that no
        // longer exists.
        hasSurface = false;
        releaseCamera();
        AppMethodBeat.o(7878);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        AppMethodBeat.i(7879);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(format), new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, 27064,
                new Class[]{SurfaceHolder.class, int.class, int.class, int.class}).isSupported) {
            AppMethodBeat.o(7879);
            return;
        }

        // After a surface change, the preview is stopped and restarted against the same holder so
        // it draws into the new surface.
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                previewing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(7879);
    }

    private void initCamera(SurfaceHolder holder) {
        AppMethodBeat.i(7880);
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 27065,
                new Class[]{SurfaceHolder.class}).isSupported) {
            AppMethodBeat.o(7880);
            return;
        }

        try {
            // Camera.open() with no argument opens the first back-facing camera. Any failure while
            // opening or configuring it is printed and leaves scanning unstarted.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);

            Camera.Parameters parameters = camera.getParameters();
            // In NV21 the full luminance plane comes first, which is the part
            // PlanarYUVLuminanceSource reads in onPreviewFrame.
            parameters.setPreviewFormat(ImageFormat.NV21);

            // Continuous picture focus is preferred, auto focus is the fallback, and if neither is
            // supported the device default is kept.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            Camera.Size bestSize = getBestPreviewSize(parameters);
            // A null result, which happens when no preview sizes are listed, keeps the camera's
            // default preview size.
            if (bestSize != null) {
                parameters.setPreviewSize(bestSize.width, bestSize.height);
            }

            camera.setParameters(parameters);
            // This rotates only what is shown on screen. Frame data still reaches onPreviewFrame
            // in sensor orientation.
            camera.setDisplayOrientation(90);
            // Each preview frame is now delivered to onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(7880);
    }

    // Picks the supported preview size closest to 1280x720.
    private Camera.Size getBestPreviewSize(Camera.Parameters parameters) {
        AppMethodBeat.i(7881);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false,
                27066, new Class[]{Camera.Parameters.class});
        if (patchResult.isSupported) {
            Camera.Size patched = (Camera.Size) patchResult.result;
            AppMethodBeat.o(7881);
            return patched;
        }

        Camera.Size bestSize = null;
        int targetWidth = 1280;
        int targetHeight = 720;

        List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
        int minDiff = Integer.MAX_VALUE;

        for (Camera.Size size : sizeList) {
            // Distance is the sum of the width and height gaps. For example, 1280x960 scores
            // 0+240=240, 1920x1080 scores 640+360=1000, and 1280x720 scores 0 and wins. The strict
            // comparison keeps the earlier size on a tie, and aspect ratio is not considered.
            int diff = Math.abs(size.width - targetWidth) + Math.abs(size.height - targetHeight);
            if (diff < minDiff) {
                minDiff = diff;
                bestSize = size;
            }
        }

        AppMethodBeat.o(7881);
        return bestSize;
    }

    private void releaseCamera() {
        AppMethodBeat.i(7882);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27067, new Class[0]).isSupported) {
            AppMethodBeat.o(7882);
            return;
        }

        if (camera != null) {
            try {
                if (previewing) {
                    // The callback is removed before stopping so no further frames reach
                    // onPreviewFrame.
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    previewing = false;
                }
                // Errors from stopping or releasing are ignored, and finally always clears the
                // field so later calls see no open camera.
                camera.release();
            } catch (Exception e) {

            } finally {
                camera = null;
            }
        }
        AppMethodBeat.o(7882);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        AppMethodBeat.i(7883);
        if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false, 27068,
                new Class[]{byte[].class, Camera.class}).isSupported) {
            AppMethodBeat.o(7883);
            return;
        }

        // A frame is dropped when the preview is off, the camera was released, or an earlier frame
        // is still being decoded.
        if (data == null || camera == null || !previewing || this.camera == null || decoding) {
            AppMethodBeat.o(7883);
            return;
        }

        Camera.Parameters parameters;
        try {
            // getParameters can throw if the camera was released between frames, so that frame is
            // skipped.
            parameters = camera.getParameters();
        } catch (RuntimeException e) {
            AppMethodBeat.o(7883);
            return;
        }

        Camera.Size previewSize = parameters.getPreviewSize();
        if (previewSize == null) {
            AppMethodBeat.o(7883);
            return;
        }

        // Decoding runs on the worker thread; the result is handled on the main thread.
        decoding = true;
        // decoding was set before submitting, so frames arriving during this task return early
        // until the finally block resets it.
        executorService.execute(() -> {
            if (PatchProxy.proxy(new Object[]{data, previewSize}, this, changeQuickRedirect, false, 27072,
                    new Class[]{byte[].class, Camera.Size.class}).isSupported) {
                // When a patch replaces the task, the flag is still reset so scanning does not
                // stay blocked.
                decoding = false;
                return;
            }

            try {
                // The whole frame is used as the crop window, with no rotation, at the current
                // preview size.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                        data, previewSize.width, previewSize.height,
                        0, 0, previewSize.width, previewSize.height, false);
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                // decodeWithState reuses the hints set in init. When no code is found it throws,
                // the catch swallows it, and the next frame is tried.
                Result result = multiFormatReader.decodeWithState(bitmap);

                // The result is posted only while the activity is alive, so handleDecode never
                // runs for a screen that is already finishing or destroyed.
                if (!isFinishing() && !isDestroyed()) {
                    mainHandler.post(() -> {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27073,
                                new Class[]{Result.class}).isSupported) {
                            return;
                        }

                        handleDecode(result);
                    });
                }
            } catch (Exception e) {

            } finally {
                // Always clearing the flag, whether or not decoding succeeded, lets the next
                // preview frame be accepted.
                decoding = false;
            }
        });
        AppMethodBeat.o(7883);
    }

    private void handleDecode(Result result) {
        AppMethodBeat.i(7884);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27069,
                new Class[]{Result.class}).isSupported) {
            AppMethodBeat.o(7884);
            return;
        }

        if (result == null) {
            AppMethodBeat.o(7884);
            return;
        }
        String scannedContent = result.getText();

        if (TextUtils.isEmpty(scannedContent)) {
            AppMethodBeat.o(7884);
            return;
        }

        if (isFinishing()) {
            AppMethodBeat.o(7884);
            return;
        }

        // Only content containing the marker LoginAuthorization is accepted. Any other readable
        // code is rejected with a toast, and scanning resumes afterwards.
        if (scannedContent.contains("LoginAuthorization")) {
            // The preview is stopped before posting the event so no second result is decoded while
            // the activity finishes.
            if (camera != null && previewing) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                previewing = false;
            }
            // Subscribers receive the raw scanned text under the event_scan_refresh key.
            EventBus.getDefault().post(new ScanRefreshEvent("event_scan_refresh", scannedContent));
            finish();
        } else {
            if (camera != null && previewing) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                previewing = false;
            }
            Toast.makeText(this, StringResources.getString(R.string.key_train_function_scan_not_supported),
                    Toast.LENGTH_SHORT).show();
            // The 1500 ms delay gives the toast time to show before scanning resumes.
            mainHandler.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27071,
                        new Class[0]).isSupported) {
                    return;
                }

                // Scanning resumes only if the camera is still open and stopped. If the screen
                // paused meanwhile, the camera is null and nothing happens. If it paused and
                // resumed, previewing is already true and nothing happens either.
                if (camera != null && !previewing) {
                    try {
                        // The callback was cleared when the preview stopped, so it is attached
                        // again before restarting.
                        camera.setPreviewCallback(this);
                        camera.startPreview();
                        previewing = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1500L);
        }
        AppMethodBeat.o(7884);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppMethodBeat.i(7885);
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                changeQuickRedirect, false, 27070,
                new Class[]{int.class, String[].class, int[].class}).isSupported) {
            AppMethodBeat.o(7885);
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // grantResults is empty when the request was interrupted, which is treated the same as
            // a denial: a toast is shown and the screen closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initView();
                initListener();
                initData();
            } else {
                Toast.makeText(this, StringResources.getString(R.string.key_train_permission_is_not_granted), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        AppMethodBeat.o(7885);
    }
}
