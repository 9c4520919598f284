/*
 * Keeps a single android.hardware.Camera open and drives preview and capture on it. Callers are
 * expected to call doOpenCamera, then doStartPreview with a SurfaceTexture, then optionally
 * doTakePicture, and finally doStopPreview or doStopCamera. The camera, the previewing flag and
 * the last preview ratio are shared by all of these methods, and each method checks them before it
 * acts. Preview and picture sizes are chosen through CamParaUtil from the sizes the device
 * supports.
 */
package ctrip.android.basebusiness.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.io.IOException;

/**
 * Camera相关的操作
 */
public class CameraManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls share one object.
     */
    private static CameraManager instance;

    private Camera camera;
    private Camera.Parameters parameters = null;
    private boolean previewing = false;
    /**
     * Holds -1 while no preview ratio has been applied; doStartPreview sets it and doStopCamera
     * resets it.
     */
    private float aspectRatio = -1;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32880, new Class[0]);
        if (result.isSupported) {
            return (CameraManager) result.result;
        }
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    //打开摄像头
    public void doOpenCamera(int cameraId) {
        if (PatchProxy.proxy(new Object[]{new Integer(cameraId)}, this, changeQuickRedirect, false, 32881,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // Camera.open throws a RuntimeException when the camera is in use or the id is invalid;
        // the exception is not caught here.
        camera = Camera.open(cameraId);
    }

    //开始预览
    public void doStartPreview(SurfaceTexture surface, float previewRate, int orientation) {
        if (PatchProxy.proxy(new Object[]{surface, new Float(previewRate), new Integer(orientation)}, this, changeQuickRedirect, false,
                32882, new Class[]{SurfaceTexture.class, float.class, int.class}).isSupported) {
            return;
        }

        LogUtil.d("CameraManager", "doStartPreview...");
        //如果正在预览，则停止预览
        if (previewing) {
            camera.stopPreview();
            previewing = false;
            return;
        }
        // Without a prior doOpenCamera nothing happens and previewing stays false.
        if (camera != null) {
            parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);//设置照片格式

            CamParaUtil.getInstance().printSupportPictureSize(parameters);
            CamParaUtil.getInstance().printSupportPreviewSize(parameters);
            //设置PreviewSize和PictureSize
            Camera.Size pictrueSize = CamParaUtil.getInstance()
                    .getPropPictureSize(parameters.getSupportedPictureSizes(),
                            previewRate, 800);
            parameters.setPictureSize(pictrueSize.width, pictrueSize.height);
            Camera.Size previewSize = CamParaUtil.getInstance()
                    .getPropPreviewSize(parameters.getSupportedPreviewSizes(),
                            previewRate, 800);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            camera.setDisplayOrientation(orientation);

            CamParaUtil.getInstance().printSupportFocusMode(parameters);
            // Continuous picture focus is set only when the device lists it; otherwise the default
            // focus mode stays.
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters
                        .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // All changes to the parameters take effect only through this call, which happens
            // before the preview starts.
            camera.setParameters(parameters);
            try {
                camera.setPreviewTexture(surface);
                camera.startPreview();
                // Set only after startPreview succeeds; an IOException from setPreviewTexture
                // leaves it false, though aspectRatio below is still updated.
                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            aspectRatio = previewRate;
        }
    }

    //释放Camera
    public void doStopCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32884, new Class[0]).isSupported) {
            return;
        }

        if (camera != null) {
            aspectRatio = -1;
            previewing = false;
            // Release also ends any preview, which is why previewing is cleared here along with
            // the ratio.
            camera.release();
            camera = null;
        }
    }

    //停止预览
    public void doStopPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32883, new Class[0]).isSupported) {
            return;
        }

        if (camera != null) {
            camera.stopPreview();
            previewing = false;
        }
    }

    // 拍照瞬间调用
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32886, new Class[0]).isSupported) {
                return;
            }

            LogUtil.d("CameraManager", "myShutterCallback:onShutter...");
        }
    };
    /**
     * Used only for logging; doTakePicture takes a parameter of the same name that shadows this
     * field.
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false, 32887,
                    new Class[]{byte[].class, Camera.class}).isSupported) {
                return;
            }
            LogUtil.d("CameraManager", "myRawCallback:onPictureTaken...");
        }
    };

    public void doTakePicture(Camera.PictureCallback pictureCallback) {
        if (PatchProxy.proxy(new Object[]{pictureCallback}, this, changeQuickRedirect, false, 32885,
                new Class[]{Camera.PictureCallback.class}).isSupported) {
            return;
        }
        // A picture is taken only during an active preview; the raw callback is null, and the
        // caller's callback receives the JPEG data.
        if (previewing && (camera != null)) {
            camera.takePicture(shutterCallback, null, pictureCallback);
        }
    }
}
