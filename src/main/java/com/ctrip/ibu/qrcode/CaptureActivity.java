/*
 * Hosts the QR scanning screen: it drives a live camera preview whose decoded frames arrive in
 * handleDecode, and it also decodes a single photo picked from the album. The camera opens only
 * once both onResume has run and the preview surface exists; hasSurface and the SurfaceHolder
 * callbacks coordinate this, and onPause or surfaceDestroyed close it again. Decoded results go
 * through in-app debug and tool handlers first, then to the static ScanHandler that
 * starScanActivity stored before launch. Each public and lifecycle method first asks Robust's
 * PatchProxy whether a registered redirect handles the call, and returns early if it does.
 */
package com.ctrip.ibu.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.qrcode.camera.CameraManager;
import com.ctrip.ibu.qrcode.decoding.CaptureActivityHandler;
import com.ctrip.ibu.qrcode.decoding.CaptureView;
import com.ctrip.ibu.qrcode.decoding.InactivityTimer;
import com.ctrip.ibu.qrcode.handler.ScanHandler;
import com.ctrip.ibu.qrcode.util.IBUDevUrlTools;
import com.ctrip.ibu.qrcode.util.QRMapComponentDebugUtil;
import com.ctrip.ibu.qrcode.view.ViewfinderView;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ToastWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.scan.BitmapLuminanceSource;
import com.eltatro.train.R;

import ctrip.android.basebusiness.remote.triptools.TripToolsManager;
import ctrip.android.devtools.url.CTDevUrlTools;
import ctrip.business.pic.album.AlbumCore;
import ctrip.business.pic.album.core.AlbumCallback;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.album.model.ImagePickerImageInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

/**
 * Initial the camera
 *
 */
@UIWatchIgnore
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, CaptureView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only when initCamera succeeds, and cleared in onPause after its decode loop is stopped,
     * so it stays null while the camera is closed.
     */
    @Nullable
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;

    private CheckedTextView chAlbum;
    private CheckedTextView chLight;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null in each onResume and passed to the decode handler when it is created.
     */
    @Nullable
    private Vector<BarcodeFormat> decodeFormats;
    @Nullable
    private String characterSet;
    private InactivityTimer inactivityTimer;
    @Nullable
    private MediaPlayer mediaPlayer;
    /**
     * Cleared in onResume when the ringer is not in normal mode, which suppresses both creating
     * the beep player and playing it.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Static, so the callback given to starScanActivity reaches the new activity instance; it is
     * assigned after startActivity is called and is not cleared on finish.
     */
    @Nullable
    private static ScanHandler scanHandler;
    /**
     * Read from the BACK_FLAG extra, defaulting to true when the extra is missing; it picks the
     * thread on which handleDecode runs its result handlers.
     */
    private boolean needBackProcess = true;

    private SurfaceView surfaceView;

    /**
     * Holds the last image decoded from the album; each call to scanningImage overwrites it.
     */
    private Bitmap scanBitmap;

    private final String TAG = CaptureActivity.class.getSimpleName();
    private static final String BACK_FLAG = "BACK_FLAG";
    private static final long VIBRATE_DURATION = 200L;
    private static final float BEEP_VOLUME = 0.10f;

    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Asks the finder overlay to redraw its frame.
     */
    public void drawViewfinder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17406, new Class[0]).isSupported) {
            return;
        }
        viewfinderView.drawViewfinder();
    }

    /**
     * Binds the preview surface, the finder overlay and the two toggle buttons; it must run after
     * setContentView, because onCreate relies on these views being present.
     */
    @Initializer
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17390, new Class[0]).isSupported) {
            return;
        }
        viewfinderView = (ViewfinderView) findViewById(R.ViewIds.viewfinder_content);
        chAlbum = (CheckedTextView) findViewById(com.ctrip.ibu.framework.baseview.R.id.chAlbum);
        chLight = (CheckedTextView) findViewById(com.ctrip.ibu.framework.baseview.R.id.chLight);
        surfaceView = (SurfaceView) findViewById(R.ViewIds.scanner_view);
        chAlbum.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17412, new Class[]{View.class}).isSupported) {
                    return;
                }
                openAlbum();
            }
        });

        chLight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17413, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Toggles the check state before reading it, so the flash follows the new state of
                // the button.
                chLight.toggle();
                startFlash(chLight.isChecked());
            }
        });

    }

    /**
     * Switches the torch only when the device reports a camera flash; otherwise it just logs, and
     * the button stays checked anyway.
     */
    private void startFlash(boolean on) {
        if (PatchProxy.proxy(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17392, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        UbtUtil.trace("light", null);
        boolean flashFeature = getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
        if (flashFeature) {
            CameraManager.get().startFlash(on);
        } else {
            CTLog.e("This device does not support flashlights");
        }
    }

    /**
     * Opens the picker for exactly one image, with no camera shortcut and images only; only a
     * non-empty selection leads to a decode, and every other callback does nothing.
     */
    private void openAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17393, new Class[0]).isSupported) {
            return;
        }
        UbtUtil.trace("album", null);

        AlbumConfig config = new AlbumConfig();
        config.setBUChannel("capture");
        config.setMaxCount(1);
        config.hideTakePhoto(true);
        config.showViewMode(AlbumConfig.ViewMode.IMG);
        AlbumCore.create(config).start(this, new AlbumCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void imageSelected(ArrayList<ImagePickerImageInfo> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17414, new Class[]{ArrayList.class}).isSupported) {
                    return;
                }
                if (list != null && !list.isEmpty()) {
                    ImagePickerImageInfo imagePickerImageInfo = list.get(0);
                    captureAlumQrcode(imagePickerImageInfo.imagePath);
                }
            }

            @Override
            public void imageFilterSelected(ImagePickerImageInfo info, ImagePickerImageInfo filteredInfo) {
            }

            @Override
            public void imageSelectedCancel() {
            }

            @Override
            public void videoSelected(VideoInfo videoInfo) {
            }

            @Override
            public void videoSelectedRecord() {
            }

            @Override
            public void videoSelectedCancel() {
            }
        });
    }

    /**
     * Decodes the chosen photo on an IO thread and delivers a result to the main thread. When no
     * QR code is found, nothing is emitted, so the activity stays open and the user can scan
     * again.
     */
    private void captureAlumQrcode(final String photoPath) {
        if (PatchProxy.proxy(new Object[]{photoPath}, this, changeQuickRedirect, false, 17399, new Class[]{String.class}).isSupported) {
            return;
        }
        if (StringUtil.emptyOrNull(photoPath)) {
            CTLog.e("[scan alum error] photo path is null");
            return;
        }
        Observable.create(new ObservableOnSubscribe<Result>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Result> e) throws Exception {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17417, new Class[]{ObservableEmitter.class}).isSupported) {
                    return;
                }
                Result result = scanningImage(photoPath);
                UbtUtil.trace("trace.qrcode.result", result);

                if (result != null) {
                    e.onNext(result);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull Result result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17415, new Class[]{Result.class}).isSupported) {
                            return;
                        }
                        // The screen closes only when a receiver is registered; without one, a
                        // found code is dropped and the activity stays open.
                        if (scanHandler != null) {
                            CTLog.d(TAG, result.getText());
                            scanHandler.onResult(result);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17389, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        initView();
        Intent intent = getIntent();
        // Missing extra means true, so callers that never set BACK_FLAG get the result handlers
        // run on an IO thread.
        needBackProcess = intent.getBooleanExtra(BACK_FLAG, true);
        // The camera manager must be initialised here, before onResume or surfaceCreated call
        // CameraManager.get() to open the driver.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        addToolbar();
    }

    private void addToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17395, new Class[0]).isSupported) {
            return;
        }
        Toolbar toolbar = findViewById(R.ViewIds.toolbar);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ibu_baseview_toolbar_back);
        int wrapper = ContextCompat.getColor(this, R.color.color_white);
        if (drawable != null) {
            toolbar.setNavigationIcon(getTintDrawable(drawable, wrapper));
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(TripKitI18NUtil.getString(R.string.key_mytrip_scan_qrcode_title));
    }

    /**
     * Tints a fresh instance built from the constant state and mutated, so the shared back-arrow
     * drawable used elsewhere keeps its own color; when no constant state exists, the original
     * drawable is wrapped instead.
     */
    private Drawable getTintDrawable(Drawable drawable, @ColorInt int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable, new Integer(color)}, this, changeQuickRedirect, false, 17396, new Class[]{Drawable.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        final Drawable.ConstantState state = drawable.getConstantState();
        final Drawable drawableWrapper = DrawableCompat.wrap(state == null ? drawable : state.newDrawable()).mutate();
        drawableWrapper.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(drawableWrapper, color);
        return drawableWrapper;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17398, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface already exists (for example on return from the background), the camera
        // opens at once; otherwise this registers for surfaceCreated, which opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        // Beep is allowed only in normal ringer mode; vibrate is re-enabled on every resume.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17391, new Class[]{MenuItem.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The toolbar back arrow is routed through onBackPressed, and super still runs afterwards
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            UbtUtil.trace("trace.click.qr.menu.home", null);
            UbtUtil.trace("back", null);

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17400, new Class[0]).isSupported) {
            return;
        }
        super.onPause();
        // Stops the decode loop before the driver closes, so the handler is not left waiting on a
        // camera that has been released.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17401, new Class[0]).isSupported) {
            return;
        }
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Decodes a QR code from an image file and returns null for an empty path, an unreadable file,
     * or an image with no readable code.
     */
    @Nullable
    public Result scanningImage(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 17397, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Result) proxyResult.result;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // 设置二维码内容的编码

        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        // The first decode fills in only the image size; the second decodes the pixels with the
        // chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true; // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int maxSize = 1080;
        // Doubles the sample size while half the image, divided by the sample, is still at least
        // 1080 on both sides. A 4000x3000 photo gives halves 2000 and 1500, so the size becomes 2
        // and stops at 1000 by 750, and the decode is 2000x1500. A 1200x1200 photo gives halves of
        // 600, which keeps a size of 1.
        if (outHeight > maxSize || outWidth > maxSize) {

            int heightRatio = outHeight / 2;
            int widthRatio = outWidth / 2;
            while ((heightRatio / sampleSize) >= maxSize && (widthRatio / sampleSize) >= maxSize) {
                sampleSize *= 2;
            }

        }


        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        if (scanBitmap == null) {
            return null;
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        // Each decode failure type is logged and turned into a null return, not thrown.
        try {
            return reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Receives each live camera result: it resets the inactivity timer, beeps and vibrates, and
     * closes the screen with a toast when the result is null.
     */
    public void handleDecode(final Result result, @Nullable Bitmap barcode) {
        if (PatchProxy.proxy(new Object[]{result, barcode}, this, changeQuickRedirect, false, 17402, new Class[]{Result.class, Bitmap.class}).isSupported) {
            return;
        }
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        if (result == null) {
            ToastWrapper.makeText(CaptureActivity.this, "Scan failed", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Observable<Object> scanCallbackOb = Observable.create(new ObservableOnSubscribe<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17418, new Class[]{ObservableEmitter.class}).isSupported) {
                        return;
                    }
                    //自定义应用二维码
                    if (QRMapComponentDebugUtil.handleMapComponentDebug(result.getText())) {
                        finish();
                        return;
                    }

                    //TripTools 二维码
                    if (TripToolsManager.handleTripToolsUrl(result.getText())) {
                        return;
                    }

                    if (!CTDevUrlTools.handlerDevToolsUrl(result.getText()) &&
                            !IBUDevUrlTools.handlerDevToolsUrl(result.getText()) && scanHandler != null) {
                        scanHandler.onResult(result);
                    }
                    finish();
                }
            });

            // Only the subscribe thread changes; in both modes the handlers, including finish, run
            // on that thread.
            if (needBackProcess) {
                scanCallbackOb.subscribeOn(Schedulers.io()).subscribe();
            } else {
                scanCallbackOb.subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }
        }
    }

    /**
     * Opens the camera and applies the returned matrix's translation and scale to the preview view
     * so the preview fits the screen. If opening throws, the method returns before a decode
     * handler is created, so no scanning happens until a later attempt succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 17403, new Class[]{SurfaceHolder.class}).isSupported) {
            return;
        }
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Matrix matrix = CameraManager.get().fitCameraBestSize();
            float[] values = new float[9];
            matrix.getValues(values);

            surfaceView.setTranslationX(values[Matrix.MTRANS_X]);
            surfaceView.setTranslationY(values[Matrix.MTRANS_Y]);
            surfaceView.setScaleX(values[Matrix.MSCALE_X]);
            surfaceView.setScaleY(values[Matrix.MSCALE_Y]);
            surfaceView.invalidate();


        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Guarded so that a second call while the handler is running does not start another decode
        // loop.
        if (handler == null) {
            handler = new CaptureActivityHandler(CaptureActivity.this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 17404, new Class[]{SurfaceHolder.class}).isSupported) {
            return;
        }
        // Only the first creation opens the camera; hasSurface also tells onResume that the
        // surface is ready.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 17405, new Class[]{SurfaceHolder.class}).isSupported) {
            return;
        }
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a surface that is gone.
        hasSurface = false;
        CameraManager.get().closeDriver();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Builds the beep player at most once and only while beeping is allowed; if loading the raw
     * resource fails, the player stays null and no beep plays.
     */
    private void initBeepSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17407, new Class[0]).isSupported) {
            return;
        }
        if (playBeep && mediaPlayer == null) {
            // Routes the hardware volume keys to the music stream, the same stream the beep uses.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 17419, new Class[]{MediaPlayer.class}).isSupported) {
                return;
            }
            // Rewinds the finished beep so the next start plays it from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    @SuppressLint("MissingPermission")
    private void playBeepSoundAndVibrate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17408, new Class[0]).isSupported) {
            return;
        }
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Vibrates for 200 ms on each decode, since onResume always sets vibrate to true.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Launches the scanner with CLEAR_TOP and stores the result receiver statically; a null
     * context makes it return without launching or changing the stored receiver.
     */
    public static void starScanActivity(Context context, ScanHandler handler, boolean needBackProcess) {
        if (PatchProxy.proxy(new Object[]{context, handler, new Byte(needBackProcess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17394, new Class[]{Context.class, ScanHandler.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(BACK_FLAG, needBackProcess);
        context.startActivity(intent);
        scanHandler = handler;
    }
}
