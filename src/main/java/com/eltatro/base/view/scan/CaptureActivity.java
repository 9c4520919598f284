/*
 * Scans QR codes either live from the camera preview or from an image the user picks, then acts on
 * the decoded text. onResume opens the camera at once if the preview surface already exists, or
 * else waits for surfaceCreated. initCamera creates the CaptureActivityHandler, and onPause quits
 * that handler and closes the camera driver, so hasSurface and handler tie the surface callbacks
 * to the lifecycle. A gallery pick goes through open_picture, onActivityResult, handleAlbumPic and
 * scanningImage. Both paths end in handleToFeedback, which posts the text on EventBus and then
 * returns it to the caller, routes it, sends an HTTP request, runs a dev-tool handler or shows a
 * copy dialog.
 */
package com.eltatro.base.view.scan;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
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
import com.eltatro.base.util.util.DeviceInfoUtil;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.remote.triptools.TripToolsManager;
import ctrip.android.basecupui.toast.ToastUtil;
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
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import app.permission.DeviceCapabilityChecker;
import channel.util.ChannelUtil;
import com.ctrip.ibu.qrcode.camera.CameraManager;
import com.ctrip.ibu.qrcode.decoding.CaptureActivityHandler;
import com.ctrip.ibu.qrcode.decoding.CaptureView;
import com.ctrip.ibu.qrcode.decoding.InactivityTimer;
import com.ctrip.ibu.qrcode.view.ViewfinderView;
import app.permission.PermissionCallback2;
import app.router.UrlRouter2;
import app.storage.StorageKey;
import app.task.PermissionRequester;
import app.toast.ToastUtil2;
import app.util2.Base64Codec;
import app.util2.CommonUtil2;
import app.util2.DeviceInfoUtil2;
import app.util2.DialogUtil;
import app.util2.SharedPrefs;
import app.util2.StringUtils;

/**
 * Scans QR codes from the camera or from a picked image.
 */
public class CaptureActivity extends AppCompatActivity implements
        SurfaceHolder.Callback, CaptureView {
    /**
     * Passed into every PatchProxy.proxy call below. When that call reports isSupported, the
     * method closes its AppMethodBeat bracket and returns at once; the two decoders return the
     * proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Links the chooser started in open_picture to its branch in onActivityResult; other request
     * codes are ignored there.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    /**
     * Replaced by a new requester on each tap of the add button. onRequestPermissionsResult
     * forwards to it only once it is non-null.
     */
    PermissionRequester storagePermission;
    /**
     * Non-null only from a successful initCamera until onPause. The copy dialog reads it, so it
     * must tolerate null while paused or when the camera failed to open.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. onResume reads it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * No code here ever assigns a non-null value, and onResume resets both fields, so the handler
     * is always built with null formats and character set.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Created in onCreate, notified on each camera decode in handleDecode, and shut down in
     * onDestroy.
     */
    private InactivityTimer inactivityTimer;
    
    private ImageView add;
    private ImageView back;
    /**
     * Holds the last path read from the MediaStore DATA column. It stays null when the cursor is
     * empty or has no such column.
     */
    private String photo_path;
    /**
     * Holds the downsampled gallery image from scanningImage; each new pick overwrites it.
     */
    private Bitmap scanBitmap;
    /**
     * The field initializer never takes effect, because onCreate overwrites it with the
     * "isDealOut" extra, which is false when the extra is absent.
     */
    private boolean isDealOut = true;//是否跟外部进行交互：true外部返回页面，false内部处理
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(7698);
        // Guard pattern used throughout: when the proxy handles the call, the AppMethodBeat.o call
        // matches the i call above before the early return.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26896, new Class[]{Bundle.class}).isSupported) {
            AppMethodBeat.o(7698);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        
        //Request camera permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission request is asynchronous, so onCreate goes on to initialize the camera
            // without waiting for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        
        // Initialize the camera
        CameraManager.init(getApplication());
        
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_content);
        back = (ImageView) findViewById(R.id.scanner_toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UbtCollectUtils.collectClick(v);
            }
        });
        add = (ImageView) findViewById(R.id.scanner_toolbar_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage access is checked on each tap. If granted, the image chooser opens; if
                // denied, a toast asks the user to enable image reading.
                storagePermission = new PermissionRequester(CaptureActivity.this);
                storagePermission.refreshPermissions();
                storagePermission.start(new PermissionCallback2() {

                    @Override
                    public void onGranted() {
                        open_picture();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.show("请开启图片读取权限");
                    }
                });
                UbtCollectUtils.collectClick(v);
            }
        });
        // Starting false makes the first onResume register for surface callbacks instead of
        // opening the camera on a surface that does not exist yet.
        hasSurface = false;
        
        inactivityTimer = new InactivityTimer(this);
        
        // Read after the views are set up; only handleToFeedback uses it.
        isDealOut = getIntent().getBooleanExtra("isDealOut", false);
        AppMethodBeat.o(7698);
    }
    
    private void open_picture() {
        AppMethodBeat.i(7699);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26897, new Class[0]).isSupported) {
            AppMethodBeat.o(7699);
            return;
        }
        // Any app that supplies image content can answer. The chooser result comes back to
        // onActivityResult with REQUEST_CODE_SCAN_GALLERY.
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, "请选择二维码图片");
        startActivityForResult(wrapperIntent, REQUEST_CODE_SCAN_GALLERY);
        AppMethodBeat.o(7699);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(7700);
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 26898, new Class[]{int.class, int.class, Intent.class}).isSupported) {
            AppMethodBeat.o(7700);
            return;
        }
        // A cancelled pick, or any result other than RESULT_OK, skips decoding; super is still
        // called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN_GALLERY:
                    handleAlbumPic(data);
                    break;
                
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(7700);
    }
    
    
    /**
     * Resolves the picked Uri to a file path through the content resolver, then decodes that file.
     * A null Uri or null cursor returns silently. A missing path flows on as null: scanningImage
     * returns null and handleToFeedback shows "Scan failed!".
     */
    private void handleAlbumPic(Intent data) {
        Uri selectedImage = data.getData();//获取系统返回的照片的Uri
        if (selectedImage == null) {
            return;
        }
        Cursor cursor = getContentResolver().query(
                selectedImage, null, null, null, null);//从系统表中查询指定Uri对应的照片
        if (cursor == null) {
            return;
        }
        photo_path = null;
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 when the provider has no DATA column, so the index is
            // checked before reading.
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex >= 0) {
                photo_path = cursor.getString(columnIndex);  //获取照片路径
            }
        }
        // The cursor is closed before the slower bitmap decode starts.
        cursor.close();

        Result result = scanningImage(photo_path);
        String resultString = null;
        if (result != null) {
            resultString = result.getText();
        }
        handleToFeedback(resultString);
    }
    
    
    @Override
    public void onResume() {
        AppMethodBeat.i(7704);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26902, new Class[0]).isSupported) {
            AppMethodBeat.o(7704);
            return;
        }
        super.onResume();
        
        // The preview view is looked up on every resume because its surface may have been
        // destroyed while paused.
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // The surface can outlive a pause, for example when only another window covered the
        // activity. In that case hasSurface is still true and no surfaceCreated call will arrive,
        // so the camera must be opened here.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Android ignores this surface type since API 11; it matters only on older devices.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        AppMethodBeat.o(7704);
    }
    
    @Override
    public void onPause() {
        AppMethodBeat.i(7705);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26903, new Class[0]).isSupported) {
            AppMethodBeat.o(7705);
            return;
        }
        super.onPause();
        // The decoding handler is stopped before the camera driver closes. Nulling the field lets
        // the next initCamera build a fresh handler.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        AppMethodBeat.o(7705);
    }
    
    @Override
    public void onDestroy() {
        AppMethodBeat.i(7706);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26904, new Class[0]).isSupported) {
            AppMethodBeat.o(7706);
            return;
        }
        
        // Stops the inactivity timer created in onCreate before the activity is torn down.
        inactivityTimer.shutdown();
        super.onDestroy();
        AppMethodBeat.o(7706);
    }
    
    /**
     * The result processing the scanning
     *
     * @param result
     * @param barcode
     */
    public void handleDecode(Result result, Bitmap barcode) {
        AppMethodBeat.i(7707);
        if (PatchProxy.proxy(new Object[]{result, barcode}, this,
                changeQuickRedirect, false, 26905, new Class[]{Result.class,
                        Bitmap.class}).isSupported) {
            AppMethodBeat.o(7707);
            return;
        }
        inactivityTimer.onActivity();
        
        final String resultString = result.getText();
        
        handleToFeedback(resultString);
        AppMethodBeat.o(7707);
    }
    
    /**
     * 处理扫描结果
     *
     * @param resultString
     */
    public void handleToFeedback(String resultString) {
        AppMethodBeat.i(7708);
        // Declared before the guard; it stays false unless the http branch sets it.
        boolean isCrnUrl = false;
        if (PatchProxy.proxy(new Object[]{resultString}, this, changeQuickRedirect, false, 26906, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7708);
            return;
        }

        // Null or empty text only shows a toast, and the activity stays open so the user can scan
        // again.
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {

            // Every non-empty result is posted wrapped in StorageKey before any branch runs, so
            // subscribers receive it whichever branch follows.
            EventBus.getDefault().post(new StorageKey(resultString));
            // A caller that asked for external handling gets result code 100 with the "scanResult"
            // extra. The activity then finishes and no routing happens.
            if (isDealOut) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("scanResult", resultString);
                this.setResult(100, resultIntent);
                finish();
            } else if(PackagePreViewManager.previewPacakge(resultString)){//Crn预览包
                Toast.makeText(this, "previewPacakge已处理", Toast.LENGTH_SHORT).show();
            }
            // 以entrain开头或CRN链接交给路由打开
            else if (resultString.startsWith("entrain") || CtripURLUtil.isCRNURL(resultString)) {
                UrlRouter2.newBuilder(CaptureActivity.this).setPage(resultString).launch();
            }
            // 处理http:// https://协议的url
            else if (resultString.startsWith("http:") || resultString.startsWith("https:")) {
                try {
                    // The path comes from a lowercased copy, so path matching ignores case.
                    // isCtripURL and the host check still use the original string.
                    String path = Uri.parse(resultString.toLowerCase()).getPath();
                    // Both conditions must hold: the URL passes isCtripURL, and it contains either
                    // a fixed host substring or one of two path fragments. Any exception, such as
                    // a null path, leaves isCrnUrl false and falls through to the next checks.
                    isCrnUrl = StringUtil.isCtripURL(resultString) && ((resultString.contains("scan.internal.example")) || (path.contains("/qr/scan/normal"))
                            || (path.contains("/soa2/15766/startmcdscan")));
                } catch (Exception e) {
                }

                if (isCrnUrl) {
                    makeHybridUbtRequest(resultString);
                } else if (resultString.contains("/qr/scan/grayWhiteList")) {

                    CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest(String.format("%s?param=%s", resultString,
                            Base64Codec.encode(new JSONObject() {{
                                put("cid", ClientID.getClientID());
                            }}.toJSONString().getBytes())), null, String.class);
                    // The response body is never read. Any response shows the success toast and
                    // any error shows the failure toast.
                    CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<String>() {
                        @Override
                        public void onResponse(CTHTTPResponse<String> response) {
                            showToast("操作成功，请在MCD查看");
                        }

                        @Override
                        public void onError(CTHTTPError error) {
                            showToast("操作失败，请重试！");
                        }
                    });
                } else if (resultString.equals("http://devserver.example:8080/connect")) {
                    // 此地址不做处理
                } else {
                    // All other http and https URLs are opened by the router.
                    UrlRouter2.newBuilder(CaptureActivity.this).setPage(resultString).launch();
                }
            } else if (CtripURLUtil.isCRNURL(resultString)) {
                UrlRouter2.newBuilder(CaptureActivity.this).setPage(resultString).launch();
            } else if (resultString.startsWith("trainpalglobal")) {
                UrlRouter2.newBuilder(CaptureActivity.this).setPage(resultString).launch();
            } else if (resultString.startsWith("ctrip-ubt://")) {
                UBTMobileAgent.getInstance().processURL(resultString);
            } else if (resultString.startsWith("devtools://")) {
                // The URL is recorded and routed when TripToolsManager handles it, or when
                // CTDevUrlTools does not. It is skipped only when TripToolsManager declines and
                // CTDevUrlTools succeeds. The activity finishes in every case.
                if (TripToolsManager.handleTripToolsUrl(resultString) || !CTDevUrlTools.handlerDevToolsUrl(resultString)) {
                    addHistory(resultString);
                    UrlRouter2.newBuilder(this).setPage(resultString).launch();
                }
                finish();
            } else {
                // Fallback for text that matches no scheme. Tapping the dialog button restarts the
                // preview, if a handler exists, and copies the text to the clipboard.
                DialogUtil.showTitledDialog(CaptureActivity.this, "扫描结果", resultString, "点击复制", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            handler.sendEmptyMessage(R.id.restart_preview);
                        }
                        CommonUtil2.copyToClipboard(CaptureActivity.this,resultString);
                        UbtCollectUtils.collectClick(v);
                    }
                });
            }
        }
        AppMethodBeat.o(7708);
    }

    /**
     * Keeps the URL history as a JSON string array in shared preferences, newest first. A missing
     * or empty value starts from "[]". An entry that is already present is added again.
     */
    private void addHistory(String resultString) {
        AppMethodBeat.i(7709);
        if (PatchProxy.proxy(new Object[]{resultString}, this, changeQuickRedirect, false, 26907, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7709);
            return;
        }
        String list = SharedPrefs.getString3(this, "WEB_URL_HISTORY_LIST");
        if (StringUtils.isEmpty(list)) {
            list = "[]";
        }
        List<String> history = new Gson().fromJson(list, new TypeToken<List<String>>() {
        }.getType());
        history.add(0, resultString);
        SharedPrefs.putString(CaptureActivity.this, "WEB_URL_HISTORY_LIST", new Gson().toJson(history));
        AppMethodBeat.o(7709);
    }

    /**
     * Sends app and device identifiers to the scanned URL through SOAHTTPHelperV2. On success it
     * shows a toast and logs the JSON response. A failure produces no user feedback.
     */
    private void makeHybridUbtRequest(String url) {
        AppMethodBeat.i(7712);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 26910, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7712);
            return;
        }

        // The toast does not stop the method, so the request below is still sent.
        if (url.contains("_TAG=ztmock")) {
            showToast("尚未实现");
        }
        SOAHTTPHelperV2.HttpCallback httpCallback = new SOAHTTPHelperV2.HttpCallback() {
            @Override
            public void onSuccess(Object response) {
    			if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26923, new Class[]{Object.class}).isSupported) {
    				return;
    			}
                // The response is cast to a fastjson JSONObject, so a response of any other type
                // would throw ClassCastException here.
                handleResponse((JSONObject) response);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
            	AppMethodBeat.i(7696);
    			if (PatchProxy.proxy(new Object[]{request, e}, this, changeQuickRedirect, false, 26921, new Class[]{BaseHTTPRequest.class , Exception.class}).isSupported) {
    				AppMethodBeat.o(7696);
    				return;
    			}
            	AppMethodBeat.o(7696);
            }

            private void handleResponse(JSONObject response) {
            	AppMethodBeat.i(7697);
    			if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26922, new Class[]{JSONObject.class}).isSupported) {
    				AppMethodBeat.o(7697);
    				return;
    			}
                showToast("makeHybridUbtRequest success");
                if (response != null) {
                    LogUtil.e("makeHybridUbtRequest", response.toJSONString());
                }
            	AppMethodBeat.o(7697);
            }
        };
        // The client ID fills three keys: "voip token", "cid" and "token".
        Map<String, Object> requestBodyMap = new HashMap<String, Object>();
        requestBodyMap.put("uid", AppInfoConfig.getUserId());
        requestBodyMap.put("MAC", DeviceInfoUtil.getMacAddress());
        requestBodyMap.put("voip token", ClientID.getClientID());
        requestBodyMap.put("appId", AppInfoConfig.getAppId());
        requestBodyMap.put("deviceType", DeviceInfoUtil.getDeviceType().toString());
        requestBodyMap.put("cid", ClientID.getClientID());
        requestBodyMap.put("iDFA ", "");
        requestBodyMap.put("deviceName", "Android");
        requestBodyMap.put("sourceId", AppInfoConfig.getSourceId());
        requestBodyMap.put("vendor", DeviceUtil.getDeviceBrand());
        requestBodyMap.put("OSVersion", DeviceUtil.getRomVersion());
        requestBodyMap.put("OS", "Android OS");
        requestBodyMap.put("token", ClientID.getClientID());
        requestBodyMap.put("appVersion", AppInfoConfig.getAppVersionName());
        requestBodyMap.put("versionCode", "" + DeviceInfoUtil2.getConfigVersionCode(CaptureActivity.this));
        // Sends notification permission as 1 or 0 instead of a boolean.
        requestBodyMap.put("pushSwitch", DeviceCapabilityChecker.INSTANCE.hasNotificationsEnabled(FoundationContextHolder.context) ? 1 : 0);
        requestBodyMap.put("buildId", ctrip.android.basebusiness.env.Package.getPackageBuildID());
        requestBodyMap.put("channel", ChannelUtil.getChannel(CaptureActivity.this));
        // The request is built without a path and then given the scanned URL as its full address.
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust(null, requestBodyMap);
        request.fullUrl(url);
        SOAHTTPHelperV2.getInstance().sendRequest(request, httpCallback);
        AppMethodBeat.o(7712);
    }
    
    /**
     * Opens the camera driver on the given surface and creates the handler only if none exists. If
     * openDriver throws an IOException or RuntimeException, the method returns without a handler,
     * so the preview is not decoded until a later resume succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        AppMethodBeat.i(7710);
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 26908, new Class[]{SurfaceHolder.class}).isSupported) {
            AppMethodBeat.o(7710);
            return;
        }
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            AppMethodBeat.o(7710);
            return;
        } catch (RuntimeException e) {
            AppMethodBeat.o(7710);
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
        AppMethodBeat.o(7710);
    }
    
    /**
     * Size changes need no action, because the camera is opened only in surfaceCreated or
     * onResume.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AppMethodBeat.i(7711);
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 26909, new Class[]{SurfaceHolder.class}).isSupported) {
            AppMethodBeat.o(7711);
            return;
        }
        // Protects against a repeat callback, so the camera is opened at most once per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
        AppMethodBeat.o(7711);
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for surfaceCreated instead of opening the camera on a dead
        // surface.
        hasSurface = false;
    }
    
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
    
    /**
     * Returns null while paused or when the camera failed to open.
     */
    public Handler getHandler() {
        return handler;
    }
    
    /**
     * Delegates to the viewfinder view; it throws if called before onCreate has found that view.
     */
    public void drawViewfinder() {
        AppMethodBeat.i(7714);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26912, new Class[0]).isSupported) {
            AppMethodBeat.o(7714);
            return;
        }
        viewfinderView.drawViewfinder();
        AppMethodBeat.o(7714);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        AppMethodBeat.i(7701);
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 26899, new Class[]{int.class, String[].class, int[].class}).isSupported) {
            AppMethodBeat.o(7701);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result, including the camera request from onCreate, reaches the storage
        // requester once one exists.
        if (storagePermission != null)
            storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppMethodBeat.o(7701);
    }
    
    /**
     * Decodes a QR code from a bitmap already in memory, using the same hints as scanningImage. It
     * returns null when no code is found or the checksum or format check fails.
     */
    public static Result decodeBitmap(Bitmap bitmap) {
        AppMethodBeat.i(7703);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 26901, new Class[]{Bitmap.class});
        if (proxyResult.isSupported) {
            Result patched = (Result) proxyResult.result;
            AppMethodBeat.o(7703);
            return patched;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        
        BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
        // HybridBinarizer turns luminance into black and white bits using local thresholds, which
        // copes with uneven lighting in photos.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result result = reader.decode(binaryBitmap, hints);
            AppMethodBeat.o(7703);
            return result;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(7703);
        return null;
    }
    
    /**
     * Decodes the image in two passes to bound memory use: first it reads only the dimensions,
     * then it decodes a downsampled copy. It returns null for an empty path, an undecodable file
     * or an image without a readable QR code.
     */
    public Result scanningImage(String path) {
        AppMethodBeat.i(7702);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 26900, new Class[]{String.class});
        if (proxyResult.isSupported) {
            Result patched = (Result) proxyResult.result;
            AppMethodBeat.o(7702);
            return patched;
        }
        
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(7702);
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight and returns null,
        // so scanBitmap is null after this call.
        options.inJustDecodeBounds = true; // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        
        // The factor aims at a height of about 200 pixels. For a 3000-pixel-high image, 3000 / 200
        // = 15, which BitmapFactory rounds down to a power of two, 8, giving about 375 pixels. For
        // 150 pixels the result 0 is clamped to 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        
        // decodeFile returns null when the file is missing or is not a supported image.
        if (scanBitmap == null) {
            AppMethodBeat.o(7702);
            return null;
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result result = reader.decode(bitmap1, hints);
            AppMethodBeat.o(7702);
            return result;
            
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(7702);
        return null;
    }
    
    /**
     * The single toast helper used by both HTTP callbacks and makeHybridUbtRequest.
     */
    public void showToast(String show) {
        AppMethodBeat.i(7713);
        if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 26911, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7713);
            return;
        }
        ToastUtil2.show(show);
        AppMethodBeat.o(7713);
    }
}
