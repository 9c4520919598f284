/*
 * Holder activity that launches the system camera for a result and routes the outcome to the
 * callback registered under the id in its intent. onCreate reads the id and schedules
 * startSystemCamera, which passes a fresh file as EXTRA_OUTPUT. onActivityResult checks that file,
 * hands it to CompressTask on a background thread or reports error or cancel, then finishes.
 * onDestroy removes the registry entry, but CompressTask holds its own callback reference, so a
 * result still arrives after the activity is gone.
 */
package com.ctrip.basecomponents.pic.album.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.utils.BaseCompPermissionsUtil;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;

public class SystemCameraHoldActivity extends CtripBaseActivity {
    private static final int REQUEST_SYSTEM_CAMERA_CODE = 210;

    /**
     * Null when the extra is absent; then no callback is found and nothing is reported.
     */
    private String intentId;

    /**
     * Created before the camera starts; only this file is checked afterwards, not the result
     * intent's data.
     */
    private File imageFile;

    private void doCompressAndCallback(final String path, final CameraCallbackRegistry.CameraCallback callback) {
        ThreadUtils.runOnBackgroundThread(new CompressTask( this, path, callback));
    }

    private void onActivityResultHandle(int requestCode, int resultCode) {
        final CameraCallbackRegistry.CameraCallback callback = CameraCallbackRegistry.getCallback(intentId);
        if (callback == null) return;
        if (requestCode == REQUEST_SYSTEM_CAMERA_CODE && resultCode == RESULT_OK) {
            // RESULT_OK with no file written is reported as an error, not a cancel.
            if (imageFile == null || !imageFile.exists()) {
                callback.onError();
            } else {
                doCompressAndCallback(imageFile.getAbsolutePath(), callback);
            }
        } else {
            // Any other request code or result code counts as a cancel.
            callback.onCancel();
        }
    }

    private void startSystemCamera(Activity act) {
        // Without camera permission the activity just closes; no callback is made and onDestroy
        // drops the registration.
        if (!BaseCompPermissionsUtil.hasPermissions(BaseCompPermissionsUtil.getCameraPermissions())) {
            finish();
            return;
        }
        String path = CameraPaths.newImagePath();
        imageFile = new File(path);
        Intent takePictureIntent = new Intent();
        Uri imageUri = FileUtil.getFileUri(imageFile);
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        if (act instanceof CtripBaseActivity) {
            ((CtripBaseActivity)act).ignoreDefaultAnim(true);
        }
        try {
            act.startActivityForResult(takePictureIntent, REQUEST_SYSTEM_CAMERA_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            CameraCallbackRegistry.CameraCallback callback = CameraCallbackRegistry.getCallback(intentId);
            if (callback != null) {
                callback.onError();
            }
            finish();
        }
    }
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data){
        super.onActivityResult(reqCode, resultCode, data);
        onActivityResultHandle(reqCode, resultCode);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentId = getIntent().getStringExtra(CameraCallbackRegistry.INTENT_ID_KEY);
        CtripStatusBarUtil.setTransparent(this);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startSystemCamera(SystemCameraHoldActivity.this);
            }
        }, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraCallbackRegistry.removeCallback(intentId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch reaching this activity closes it.
        finish();
        return super.onTouchEvent(event);
    }
}
