/*
 * Runs a QR code scanning screen: the camera preview surface feeds CameraManager and a
 * CaptureActivityHandler, which calls back into handleDecode, while the gallery button picks an
 * image that scanningImage decodes with the ZXing QR reader. Both paths end in handleToFeedback,
 * which posts a QRCodeScanResultEvent and then either hands the text back to the caller as an
 * activity result or routes it by prefix to the router, an HTTP request, UBT or dev tools, with a
 * copy dialog as the last resort. The camera starts in initCamera, which runs from onResume if a
 * surface already exists and otherwise from surfaceCreated; hasSurface tracks which case applies.
 * onPause tears the handler and camera driver down, so the next start builds them again.
 */
package com.eltatro.base.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.app.lib.foundation.utils.Base64;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.storage.QRCodeScanResultEvent;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DeviceInfoUtil;
import com.eltatro.base.util.util.DialogUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.remote.triptools.TripToolsManager;
import ctrip.android.devtools.url.CTDevUrlTools;
import ctrip.android.devtools.url.PackagePreViewManager;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述  二维码扫描界面
 */
public class CaptureActivity extends AppCompatActivity implements
        SurfaceHolder.Callback {

    /**
     * Passed to every PatchProxy.proxy guard in this class and its anonymous classes; when a guard
     * reports isSupported, the method skips its own body and returns at once, using the proxied
     * result where a value is expected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request code for the gallery chooser started in open_picture; onActivityResult acts only on
     * this code.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;


    /**
     * Created in onCreate, told about each camera decode in handleDecode, and shut down in
     * onDestroy.
     */
    private InactivityTimer inactivityTimer;


    /**
     * Built lazily in initCamera and only when null, quit and cleared in onPause so the next
     * initCamera builds a new one; getHandler can therefore return null while paused or after the
     * camera failed to open.
     */
    private CaptureActivityHandler handler;

    /**
     * Set to null in every onResume and never assigned elsewhere in this class, so the handler is
     * always built with null formats and character set.
     */
    private Vector<BarcodeFormat> decodeFormats;

    private String characterSet;

    private ViewfinderView viewfinderView;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
     * starting the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;

    /**
     * Holds the last gallery image decoded by scanningImage; it is replaced on each gallery scan.
     */
    private Bitmap scanBitmap;

    private ImageView back, add;

    /**
     * File path resolved from the picked image's DATA column; reset to null before each lookup so
     * a failed lookup never reuses the previous path.
     */
    private String photo_path;

    /**
     * The initializer is overwritten in onCreate by the "isDealOut" intent extra, which defaults
     * to false when the extra is absent.
     */
    private boolean isDealOut = true;//true 处理到外部

    /**
     * 将扫描结果加入历史记录
     * @param result
     */
    private void addHistory(String result) {
        // Each exit from a method pairs AppMethodBeat.i with an AppMethodBeat.o carrying the same
        // id, including early returns; any new return path needs the same pairing.
        AppMethodBeat.i(69196);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8110, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69196);
            return;
        }
        // History is one JSON array of strings stored under a single preferences key.
        String strJson = PreferencesUtils.getString(CaptureActivity.this, "WEB_URL_HISTORY_LIST");
//        没有记录
        if (CommonUtils.isEmptyOrNull(strJson)) strJson = "[]";
        Gson gson = new Gson();
        List<String> strHisList = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());

        // Newest entry goes to index 0; there is no duplicate check or size limit, so scanning the
        // same text twice stores it twice.
        strHisList.add(0, result);

        strJson = gson.toJson(strHisList);
        // The whole list is written back each time, replacing the stored value.
        PreferencesUtils.putString(CaptureActivity.this, "WEB_URL_HISTORY_LIST", strJson);
        AppMethodBeat.o(69196);
    }

    /**
     * Bitmap对象解析二维码
     * @param bitmap
     * @return
     */
    public static Result decodeBitmap(Bitmap bitmap) {
        AppMethodBeat.i(69190);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 8104, new Class[]{Bitmap.class}, Result.class);
        if (proxyResult.isSupported) {
            Result patched = (Result) proxyResult.result;
            AppMethodBeat.o(69190);
            return patched;
        }
        // Both decode paths ask ZXing to read the QR payload as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        // The bitmap's pixels are turned into a luminance source, then HybridBinarizer converts
        // them to black and white for the QR reader.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result decoded = reader.decode(binaryBitmap, hints);
            AppMethodBeat.o(69190);
            return decoded;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(69190);
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(69186);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8100, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69186);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        // Both storage and camera permission are checked; if either is missing, both are requested
        // together with request code 1.
        int readSDCard = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (readSDCard != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
//            无权限，主动申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        }

        // CameraManager.init has to run before CameraManager.get is used in initCamera and
        // onPause.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        back = (ImageView) findViewById(R.id.top_mask);
        back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(69178);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click collection runs on both the guarded and the normal path, so each tap
                    // is recorded exactly once.
                    ctrip.foundation.collect.UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(69178);
                    return;
                }
                finish();
                ctrip.foundation.collect.UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(69178);
            }
        });
        add = (ImageView) findViewById(R.id.add_mask);
        add.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(69179);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8118, new Class[]{View.class}, Void.TYPE).isSupported) {
                    ctrip.foundation.collect.UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(69179);
                    return;
                }
                // The picker opens only when storage permission is already granted; otherwise
                // permission is requested and the user must tap again after granting it.
                if (ContextCompat.checkSelfPermission(CaptureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    open_picture();
                } else {
                    ActivityCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                ctrip.foundation.collect.UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(69179);
            }
        });

        // The surface does not exist yet on creation, so the first onResume registers the callback
        // and waits for surfaceCreated.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        isDealOut = getIntent().getBooleanExtra("isDealOut", false);
        AppMethodBeat.o(69186);
    }

    private void open_picture() {
        AppMethodBeat.i(69187);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8101, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69187);
            return;
        }
        // ACTION_GET_CONTENT limited to images, wrapped in a chooser; the pick comes back to
        // onActivityResult under REQUEST_CODE_SCAN_GALLERY.
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // 系统文件管理器
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, "请选择二维码图片");
        startActivityForResult(wrapperIntent, REQUEST_CODE_SCAN_GALLERY);
        AppMethodBeat.o(69187);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(69188);
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8102, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69188);
            return;
        }
        // Cancelled picks, or any result other than RESULT_OK, skip decoding entirely; super is
        // still called below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN_GALLERY:
                    Uri uri = data.getData();
                    // The chosen content URI is queried so its DATA column can give a file path
                    // that BitmapFactory can read.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    photo_path = null;
                    if (cursor != null) {
                        try {
                            // If the cursor is null, has no rows, or has no DATA column,
                            // photo_path stays null, scanningImage returns null, and
                            // handleToFeedback shows "Scan failed!".
                            if (cursor.moveToFirst()) {
                                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (dataIndex >= 0) {
                                    photo_path = cursor.getString(dataIndex);
                                }
                            }
                        } finally {
                            // Closed in finally so the cursor is released even if reading the
                            // column throws.
                            cursor.close();
                        }
                    }
                    Result rawResult = scanningImage(photo_path);
                    // A null Result is turned into a null string so the empty check in
                    // handleToFeedback covers images without a readable code.
                    handleToFeedback(rawResult == null ? null : rawResult.getText());
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(69188);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(69191);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8105, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69191);
            return;
        }
        super.onResume();
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // When the surface survived the pause, no surfaceCreated callback will come, so the camera
        // has to be started here.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer type is the legacy setting for camera preview surfaces; newer Android
            // versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        AppMethodBeat.o(69191);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(69192);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8106, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69192);
            return;
        }
        super.onPause();
        // The handler is stopped before the camera driver is closed, so decoding never runs
        // against a closed camera; clearing it makes the next initCamera build a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        AppMethodBeat.o(69192);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(69193);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8107, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69193);
            return;
        }
        inactivityTimer.shutdown();
        super.onDestroy();
        AppMethodBeat.o(69193);
    }

    public void handleDecode(Result result, Bitmap barcode) {
        AppMethodBeat.i(69194);
        if (PatchProxy.proxy(new Object[]{result, barcode}, this, changeQuickRedirect, false, 8108, new Class[]{Result.class, Bitmap.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69194);
            return;
        }
        // Camera decodes reset the inactivity timer; gallery decodes go straight to
        // handleToFeedback without touching it.
        inactivityTimer.onActivity();
        handleToFeedback(result.getText());
        AppMethodBeat.o(69194);
    }

    /**
     * 根据情况进行不同操作
     * @param result
     */
    public void handleToFeedback(String result) {
        AppMethodBeat.i(69195);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8109, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69195);
            return;
        }
        // Null or empty text, from either a failed gallery decode or an empty payload, only shows
        // a toast and leaves the screen open.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(69195);
            return;
        }

        // The event is posted before any routing, so subscribers receive every non-empty result,
        // including those handed back through setResult.
        EventBus.getDefault().post(new QRCodeScanResultEvent(result));

        // In caller mode the text is returned as the "scanResult" extra with result code 100 and
        // the screen closes; none of the routing below runs.
        if (isDealOut) {
            Intent intent = new Intent();
            intent.putExtra("scanResult", result);
            setResult(100, intent);
            finish();
            AppMethodBeat.o(69195);
            return;
        }

        if (PackagePreViewManager.previewPacakge(result)) {
            Toast.makeText(CaptureActivity.this, "previewPacakge已处理", Toast.LENGTH_SHORT).show();
        } else if (result.startsWith("entrain") || CtripURLUtil.isCRNURL(result)) {
            TPRouter.with(this).target(result).start();
        } else if (result.startsWith("http:") || result.startsWith("https:")) {
            // canDeal becomes true only when the URL's host is the scan-service domain or one of
            // its subdomains; any exception while parsing leaves it false.
            boolean canDeal = false;
            try {
                if (isScanServiceHost(result)) {
                    canDeal = true;
                }
            } catch (Exception e) {
                // 解析失败时按不可处理
            }
            // Scan-service URLs that do not contain the whitelist path are sent as a device-info
            // request through makeHybridUbtRequest.
            if (canDeal && !result.contains("/qr/scan/grayWhiteList")) {
                makeHybridUbtRequest(result);
            } else if (isScanServiceHost(result) && result.contains("/qr/scan/grayWhiteList")) {
                //扫码处理交互接口
                JSONObject param = new JSONObject();
                // The only parameter sent to the whitelist endpoint is the client ID.
                param.put("cid", ClientID.getClientID());

                // The JSON object, for example {"cid":"<id>"}, is serialized, Base64-encoded and
                // appended to the scanned URL as a "param" query value; the response is read as a
                // plain String.
                CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest(String.format("%s?param=%s", result, Base64.encode(param.toJSONString().getBytes())), null, String.class);
                CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(CTHTTPError error) {
                        AppMethodBeat.i(69181);
                        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8120, new Class[]{CTHTTPError.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(69181);
                            return;
                        }
                        // Network errors only show a retry toast; nothing is retried
                        // automatically.
                        showToast("操作失败，请重试！");
                        AppMethodBeat.o(69181);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<String> response) {
                        AppMethodBeat.i(69180);
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8119, new Class[]{CTHTTPResponse.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(69180);
                            return;
                        }
                        // Any response counts as success here; its body is not inspected.
                        showToast("操作成功，请在MCD查看");
                        AppMethodBeat.o(69180);
                    }
                });
            } else if (result.equals("http://debug-site.example:8080/connect")) {
                //不处理
            } else {
                // All other http and https URLs are handed to the router as the target.
                TPRouter.with(this).target(result).start();
            }
        } else if (CtripURLUtil.isCRNURL(result)) {
            TPRouter.with(this).target(result).start();
        } else if (result.startsWith("trainpalglobal")) {
            TPRouter.with(this).target(result).start();
        } else if (result.startsWith("ctrip-ubt://")) {
            // UBT URLs are passed straight to the UBT agent, and the scanner stays open.
            UBTMobileAgent.getInstance().processURL(result);
        } else if (result.startsWith("devtools://")) {
            boolean dealed = false;
            // TripTools gets the URL first; CTDevUrlTools is consulted only when TripTools does
            // not handle it.
            if (!TripToolsManager.handleTripToolsUrl(result)) {
                dealed = CTDevUrlTools.handlerDevToolsUrl(result);
            }
            if (!dealed) {
                // Devtools URLs that were not marked handled are added to history and then routed
                // as a normal target.
                addHistory(result);
                TPRouter.with(this).target(result).start();
            }
            // Every devtools result closes the scanner, whichever handler took it.
            finish();
        } else {
            // Anything unmatched is shown in a warning dialog whose button copies the text.
            DialogUtils.showWaringDialog(CaptureActivity.this, "扫描结果",
                    result, "点击复制", new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            AppMethodBeat.i(69182);
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8121, new Class[]{View.class}, Void.TYPE).isSupported) {
                                ctrip.foundation.collect.UbtCollectUtils.collectClick(v);
                                AppMethodBeat.o(69182);
                                return;
                            }
                            // Restarts camera preview through the handler if the camera is
                            // running, then copies the text to the clipboard.
                            if (handler != null) handler.sendEmptyMessage(R.id.restart_preview);
                            PubFun.copyTextToClipboard(CaptureActivity.this, result);
                            ctrip.foundation.collect.UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(69182);
                        }
                    });
        }
        AppMethodBeat.o(69195);
    }

    public Handler getHandler() {
        return handler;
    }

    private static boolean isScanServiceHost(String url) {
        // Uri.parse gives a null host for relative or malformed input, which counts as not
        // matching.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lower-casing makes the match case-insensitive: a host such as "A.Scan-Service..."
        // matches, while a host that only shares the trailing letters without a dot boundary does
        // not.
        host = host.toLowerCase();
        return host.equals("scan-service.example") || host.endsWith(".scan-service.example");
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        AppMethodBeat.i(69197);
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 8111, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69197);
            return;
        }
        try {
            // If opening the camera throws an I/O or runtime error, the method returns without
            // building a handler, so no frames are decoded and no error is shown.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            AppMethodBeat.o(69197);
            return;
        } catch (RuntimeException e) {
            AppMethodBeat.o(69197);
            return;
        }
        // An existing handler is kept, so calling this again while the camera is running does not
        // start a second decode loop.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
        AppMethodBeat.o(69197);
    }

    public void drawViewfinder() {
        AppMethodBeat.i(69201);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8115, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69201);
            return;
        }
        // Forwards a redraw request to the overlay view; the handler calls it when it needs the
        // viewfinder redrawn.
        viewfinderView.drawViewfinder();
        AppMethodBeat.o(69201);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AppMethodBeat.i(69198);
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 8112, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69198);
            return;
        }
        // The guard keeps a repeated surfaceCreated call from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
        AppMethodBeat.o(69198);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume registers the callback again instead of trying to use a
        // surface that no longer exists.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * 扫描二维码图片的方法
     * @param path
     * @return
     */
    public Result scanningImage(String path) {
        AppMethodBeat.i(69189);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 8103, new Class[]{String.class}, Result.class);
        if (proxyResult.isSupported) {
            Result patched = (Result) proxyResult.result;
            AppMethodBeat.o(69189);
            return patched;
        }
        // A null or empty path returns null at once, before any file access.
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(69189);
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass returns no bitmap but fills outHeight, which is used to choose the
        // sample size.
        options.inJustDecodeBounds = true; // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // Scales so the decoded height is about 200 pixels or more: a 1000-pixel-high image gives
        // 5, so about 200 rows are decoded; a 150-pixel-high image gives 0, which is raised to 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        // Null when the file cannot be read or decoded, which leads to a null return just below.
        scanBitmap = BitmapFactory.decodeFile(path, options);
        if (scanBitmap == null) {
            AppMethodBeat.o(69189);
            return null;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // Same UTF-8 QR decode as decodeBitmap; a missing, checksum-failed or malformed code
            // is logged and gives null.
            Result decoded = reader.decode(bitmap1, hints);
            AppMethodBeat.o(69189);
            return decoded;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(69189);
        return null;

    }

    /**
     * make http request call
     * @param result
     */
    private void makeHybridUbtRequest(final String result) {
        AppMethodBeat.i(69199);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8113, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69199);
            return;
        }
        // A URL carrying this tag shows a toast, but execution continues and the request is still
        // sent.
        if (result.contains("_TAG=ztmock")) {
            showToast("尚未实现");
        }
        // Success shows a toast and logs the JSON body when present; failure is silently ignored.
        SOAHTTPHelperV2.HttpCallback<JSONObject> callBack = new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject osd) {
                AppMethodBeat.i(69184);
                if (PatchProxy.proxy(new Object[]{osd}, this, changeQuickRedirect, false, 8123, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69184);
                    return;
                }
                showToast("makeHybridUbtRequest success");
                if (osd != null)
                    LogUtil.e("makeHybridUbtRequest", osd.toJSONString());
                AppMethodBeat.o(69184);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                AppMethodBeat.i(69183);
                if (PatchProxy.proxy(new Object[]{request, e}, this, changeQuickRedirect, false, 8122, new Class[]{BaseHTTPRequest.class, Exception.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69183);
                    return;
                }
                AppMethodBeat.o(69183);
            }
        };

        // The request body is a flat map of app and device identifiers; the same client ID is sent
        // under three different keys.
        Map<String, Object> param = new HashMap<>();
        param.put("uid", AppInfoConfig.getUserId()); // 用户id
        param.put("MAC", DeviceInfoUtil.getMacAddress()); // Mac地址
        param.put("voip token", ClientID.getClientID());

        param.put("appId", AppInfoConfig.getAppId());
        param.put("deviceType", DeviceInfoUtil.getDeviceType()
                .toString());
        param.put("cid", ClientID.getClientID());
        param.put("iDFA ", ""); // 设备广告标识符
        param.put("deviceName", "Android"); // 手机名称
        param.put("sourceId", AppInfoConfig.getSourceId());
        param.put("vendor", DeviceUtil.getDeviceBrand()); // 手机品牌
        param.put("OSVersion", DeviceUtil.getRomVersion()); // 手机系统版本
        param.put("OS", "Android OS"); // 手机系统名称

        param.put("token", ClientID.getClientID());

        /** app版本 */
        param.put("appVersion", AppInfoConfig.getAppVersionName());

        /** app内部版本 */
        param.put("versionCode", "" + AppUtil.getVersionCode(this));
        // Sent as 1 or 0 rather than a boolean, based on whether app notifications are enabled.
        param.put("pushSwitch", PermissionUtils.areNotificationsEnabled(FoundationContextHolder.context) ? 1 : 0);

        /** 包号 */
        param.put("buildId", ctrip.android.basebusiness.env.Package.getPackageBuildID());

        /**设备渠道信息*/
        param.put("channel", PalConfig.CHANNEL_NAME);


        // The request is built from the parameter map and then pointed at the scanned URL itself.
        BaseHTTPRequest url = BaseHTTPRequest.buildReqeust(null, param);
        url.fullUrl(result);

        // Sent asynchronously; the scanner stays open, and the outcome shows up only through the
        // callback toast and log.
        SOAHTTPHelperV2.getInstance().sendRequest(url, callBack);
        AppMethodBeat.o(69199);
    }

    /**
     * 弹框显示信息
     * @param msg
     */
    public void showToast(String msg) {
        AppMethodBeat.i(69200);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8114, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69200);
            return;
        }
        // MaterialToast is called without this Activity as context, so the message does not depend
        // on this screen staying open.
        MaterialToast.showToast(msg);
        AppMethodBeat.o(69200);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports focus changes to the AppMethodBeat tracer after the normal platform handling.
        AppMethodBeat.at(this, hasFocus);
    }
}
