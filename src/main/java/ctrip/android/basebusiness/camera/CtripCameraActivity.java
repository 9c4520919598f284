/*
 * Runs a full-screen photo capture screen. The layout is trimmed to a 4:3 preview band with top
 * and bottom bars, and an optional portrait image, loaded from an intent URL, is laid over that
 * band. A camera chosen by the checkbox streams into the TextureView. The camera is opened
 * whenever the texture surface is ready, either from onSurfaceTextureAvailable or from onResume
 * when the surface already exists. It is released in onPause, when the surface is destroyed and
 * before a camera switch. The canTakePicture flag gates the shutter, and onPictureTaken decodes
 * the JPEG, rotates it upright, writes it under saveFolder and returns its path through IMAGE_PATH
 * before finishing.
 */
package ctrip.android.basebusiness.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.pay.base.view.svg.SVGImageView;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import app.shared.UIImageLoaderProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CtripCameraActivity extends Activity implements View.OnClickListener, Camera.PictureCallback, TextureView.SurfaceTextureListener {
    /**
     * Result extra key that holds the absolute path of the saved photo; onPictureTaken sets it.
     */
    public static final String IMAGE_PATH = "image-path";
    /**
     * Intent extra key read in onCreate for the overlay image URL; loadPortrait does nothing when
     * the value is absent or empty.
     */
    public static final String PORTRAIT_URL = "portrait_url";
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout topContainer;
    private RelativeLayout bottomContainer;
    private TextureView textureView;
    private SVGImageView shutterButton;
    private SVGImageView backButton;
    private ImageView portraitView;
    private FrameLayout contentLayout;

    private CheckBox checkBox;

    private CameraManager cameraManager;
    /**
     * Taken from the checkbox at creation and on each toggle; it decides which camera openCamera
     * picks and how onPictureTaken transforms the photo.
     */
    private boolean useFrontCamera = false;
    private int displayOrientation;

    private float aspectRatio;//分辨率的宽高比

    private String portraitUrl = "";
    /**
     * Captures are written here as the current time in milliseconds plus ".jpg"; onCreate creates
     * the folder if it is missing.
     */
    private String saveFolder = FileUtil.MEDIA_FOLDER + "photo/";

    /**
     * True only after openCamera has started a preview; the shutter click and onPause clear it, so
     * a second tap cannot start a second capture.
     */
    private boolean canTakePicture = false;

    /**
     * Makes adjustLayout and loadPortrait run only on the first onResume of this instance, because
     * adjustLayout adds a new overlay view each time it runs.
     */
    private boolean layoutInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a replacement implementation is registered for this method, the proxy call reports
        // it as supported and the original body is skipped; the other methods here start with the
        // same check.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32888, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_camera);

        cameraManager = CameraManager.getInstance();

        contentLayout = findViewById(R.id.content);
        backButton = findViewById(R.id.camera_back);
        checkBox = findViewById(R.id.check);
        topContainer = findViewById(R.id.top_container);
        textureView = findViewById(R.id.surface);
        textureView.setSurfaceTextureListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        // The first camera choice follows the checkbox's inflated state, which is read before the
        // listener below is attached.
        useFrontCamera = checkBox.isChecked();
        shutterButton = findViewById(R.id.shutter);
        backButton.setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        // A 4:3 ratio, passed to the camera manager with each preview start so the preview matches
        // the band that adjustLayout sizes.
        aspectRatio = 1.3333333333333333f;
        File file = new File(saveFolder);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        if (getIntent() != null) {
            portraitUrl = getIntent().getStringExtra(PORTRAIT_URL);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32901, new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                    return;
                }
                // Switching cameras stops the preview and releases the current camera before
                // openCamera claims another one on the same texture surface.
                useFrontCamera = isChecked;
                cameraManager.doStopPreview();
                cameraManager.doStopCamera();
                openCamera(textureView.getSurfaceTexture());
            }
        });
    }

    /**
     * Sizes the preview to the full screen width and a 4:3 height, centres it vertically, and
     * gives the top and bottom bars the space left over. For example, a 1080x1920 screen gives a
     * height of 1080*4/3 = 1440 and a margin of (1920-1440)/2 = 240 for each bar. It then adds
     * portraitView over the same band, so it needs the inflated views from onCreate.
     */
    private void adjustLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32889, new Class[0]).isSupported) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        Point point = new Point(screenWidth, screenHeight);
        int width = point.x;
        int height = width * 4 / 3;
        int margin = (point.y - height) / 2;

        //修改高度使得4:3
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        textureView.requestLayout();
        //顶部和底部
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topContainer.getLayoutParams();
        topParams.height = margin;
        topParams.gravity = Gravity.TOP;
        topContainer.requestLayout();

        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
        bottomParams.height = margin;
        bottomParams.gravity = Gravity.BOTTOM;
        bottomContainer.requestLayout();
        // The overlay image is scaled to fit inside the preview band without cropping.
        portraitView = new ImageView(this);
        portraitView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.topMargin = margin;
        layoutParams1.bottomMargin = margin;
        portraitView.setLayoutParams(layoutParams1);
        contentLayout.addView(portraitView);
    }

    /**
     * Picks the first camera whose facing matches useFrontCamera and falls back to index 0 when
     * none matches. It opens that camera, computes the display rotation and starts the preview on
     * the given surface.
     */
    private void openCamera(SurfaceTexture surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 32893, new Class[]{SurfaceTexture.class}).isSupported) {
            return;
        }

        //这里需要考虑前后置拿到对应的camera
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int desiredCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        if (useFrontCamera) {
            desiredCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        //如果没有找到对应的摄像头，就使用第一个摄像头
        int openCamera = 0;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == desiredCameraFacing) {
                openCamera = i;
                break;
            }
        }
        cameraManager.doOpenCamera(openCamera);

        displayOrientation = getCameraDisplayOrientation(this, openCamera);
        cameraManager.doStartPreview(surface, aspectRatio, displayOrientation);
        // The shutter becomes usable only once the preview has been started.
        canTakePicture = true;
    }

    /**
     * Returns the clockwise rotation that makes the preview upright for the current screen
     * rotation. A front camera adds the screen rotation to the sensor orientation and then inverts
     * the sum to cancel the mirroring: sensor 270 with screen 0 gives (360-270)%360 = 90. A back
     * camera subtracts the screen rotation: sensor 90 with screen 90 gives (90-90+360)%360 = 0.
     */
    public static int getCameraDisplayOrientation(Activity activity, int cameraId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(cameraId)}, null, changeQuickRedirect, true, 32899, new Class[]{Activity.class, int.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int degrees = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // An unrecognised rotation value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Does nothing when no URL was passed. Otherwise it hides the overlay until the image arrives,
     * so a failed load leaves the overlay hidden; only the completion callback acts.
     */
    private void loadPortrait() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32890, new Class[0]).isSupported) {
            return;
        }
        if (StringUtil.emptyOrNull(portraitUrl)) {
            return;
        }
        portraitView.setVisibility(View.GONE);
        UIImageLoaderProxy.getInstance().loadImage(portraitUrl, new UIImageLoaderProxy.ImageLoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 32902, new Class[]{String.class, ImageView.class, Bitmap.class}).isSupported) {
                    return;
                }
                // Shows the overlay again, now filled with the downloaded bitmap.
                portraitView.setVisibility(View.VISIBLE);
                portraitView.setImageDrawable(new BitmapDrawable(loadedImage));
                LogUtil.d("BaseUIImageLoaderProxy", "BaseUIImageLoaderProxy onLoadingComplete!");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32894, new Class[]{View.class}).isSupported) {
            return;
        }
        if (v == null) {
            return;
        }

        // Only the shutter and back button are handled; clicks from any other view are ignored.
        if (v.getId() == R.id.shutter) {
            if (canTakePicture) {
                // The flag is cleared before the capture call, so repeated taps are ignored until
                // the preview is restarted.
                canTakePicture = false;
                cameraManager.doTakePicture(this);
            }
        } else if (v.getId() == R.id.camera_back) {
            finish();
        }
    }

    /**
     * Stops the preview, decodes the JPEG bytes, rotates them to portrait and saves them as a JPEG
     * at quality 100, named by the current time. When data is null or cannot be decoded, the file
     * is still created empty and its path is still returned with RESULT_OK. An IOException returns
     * RESULT_CANCELED instead.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false, 32895, new Class[]{byte[].class, Camera.class}).isSupported) {
            return;
        }
        cameraManager.doStopPreview();
        Bitmap source = null;
        Bitmap target = null;
        if (data != null) {
            source = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        File file = new File(saveFolder + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            if (source != null) {
                Matrix matrix = new Matrix();
                // For the front camera the final matrix mirrors the image horizontally, shifts it
                // back by its width into positive x, and rotates it 90 degrees; the back camera
                // only rotates it 90 degrees.
                if (useFrontCamera) {
                    matrix.preRotate(270);
                    matrix.setScale(-1, 1);
                    matrix.postTranslate(source.getWidth(), 0);
                    matrix.postRotate(90);
                } else {
                    matrix.postRotate(90);
                }
                target = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
                target.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                // The media scanner broadcast makes the new file visible to gallery apps.
                String uri = "file://" + file.getAbsolutePath();
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
                Toast.makeText(this, "saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            }
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The caller gets the absolute path of the saved file under IMAGE_PATH.
        Intent intent = new Intent();
        intent.putExtra(IMAGE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
        canTakePicture = true;
    }

    /**
     * The first resume runs the layout and overlay setup. Every resume reopens the camera when the
     * surface already exists, because onPause released the camera and onSurfaceTextureAvailable is
     * not called again for an existing surface.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32891, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        if (!layoutInitialized) {
            adjustLayout();
            loadPortrait();
            layoutInitialized = true;
        }
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
    }


    /**
     * Disables the shutter and releases the camera while the screen is not in the foreground;
     * onResume reopens it.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32892, new Class[0]).isSupported) {
            return;
        }
        super.onPause();
        canTakePicture = false;
        cameraManager.doStopPreview();
        cameraManager.doStopCamera();
    }

    /**
     * Opens the camera as soon as the preview surface exists, which covers the first launch, when
     * onResume ran before the surface was ready.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 32896, new Class[]{SurfaceTexture.class, int.class, int.class}).isSupported) {
            return;
        }
        LogUtil.d("WW", "onSurfaceTextureAvailable  " + "width = " + width + " height = " + height);
        openCamera(surface);
    }

    /**
     * Only logs the new size; the preview is not restarted or resized.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 32897, new Class[]{SurfaceTexture.class, int.class, int.class}).isSupported) {
            return;
        }
        LogUtil.d("WW", "onSurfaceTextureSizeChanged  " + "width = " + width + " height = " + height);
    }

    /**
     * Releases the camera before the surface goes away; returning true lets the TextureView
     * release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 32898, new Class[]{SurfaceTexture.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        cameraManager.doStopPreview();
        cameraManager.doStopCamera();
        LogUtil.d("WW", "onSurfaceTextureDestroyed  " + "");
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
