/*
 * Shows a postcard web page in a WebView and connects it to native code in two ways. The page's
 * script calls back(json) on the bridge object named "android", and navigation to a custom scheme
 * URL is caught by the WebViewClient. Both routes go through requestWriteAndReadPermission, which
 * either runs the action at once or asks for storage permission. In the second case it leaves the
 * action in pendingFlag for onRequestPermissionsResult to finish. The save route decodes a base64
 * image out of the JSON held in jsonStr and writes it to the gallery, while the link route opens a
 * dialog with four share targets.
 */
package com.eltatro.train.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.others.WorldCupModel;
import com.eltatro.base.share.FaceBookShare;
import com.eltatro.train.third_praty.share.ShareHelper;
import com.eltatro.train.third_praty.share.TwitterShare;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.BitmapUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.ToastView;
import com.eltatro.train.view.dialog.CustomerDialog;

public class JsWorldCupActivity extends BaseActivity {

    private WebView mWebView;
    private LinearLayout mLlBack;
    private TextView mTvTitle;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;
    /**
     * Last payload received from the page; back compares each new payload with it to ignore a
     * repeat, and a denied save sets it back to null so the same payload can be retried.
     */
    private String jsonStr;
    /**
     * Which action, FLAG_SAVE_PICTURE or FLAG_SHOW_DIALOG, to run when the permission result
     * arrives; it is set just before the request.
     */
    private int pendingFlag;
    private FaceBookShare faceBookShare;
    private TwitterShare twitterShare;
    private ShareHelper shareHelper;


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE = 1;
    /**
     * Action flags; every check tests only for FLAG_SAVE_PICTURE, so any other value is treated as
     * the share dialog.
     */
    private static final int FLAG_SAVE_PICTURE = 1;
    private static final int FLAG_SHOW_DIALOG = 2;

    @Override
    protected void setupPage() {
        ServiceInfoUtil.pushPageInfo("JsWorldCupActivity");
        setContentView(R.layout.activity_webview_new);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initViews() {
        mWebView = (WebView) findViewById(R.id.webview);
        mLlBack = (LinearLayout) findViewById(R.id.title_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mTvTitle.setText("World Cup Postcard");

        mLayoutLoading = $(R.id.layout_loading);
        mIvLoading = $(R.id.iv_loading);
        mTvLoading = $(R.id.tv_loading);
        mLayoutEmpty = $(R.id.layout_empty);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmpty = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);
        mLayoutContent = $(R.id.layout_content);

    }

    private void initLoadingView() {
        // 加载动画
        mIvLoading.setImageResource(R.drawable.icon_loading_2);
        // The linear interpolator replaces the default ease-in/ease-out curve, so the loading
        // animation runs at a constant rate.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        mIvLoading.startAnimation(operatingAnim);
    }

    @Override
    protected void initListeners() {
        mLlBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Share helpers are created before the page loads, because the share dialog the page can
        // trigger uses shareHelper and twitterShare.
        initLoadingView();
        initShare();
        initWebView();
    }

    private void initShare() {
        faceBookShare = new FaceBookShare(this);
        twitterShare = new TwitterShare(this);
        shareHelper = new ShareHelper(this);
    }

    @TargetApi(19)
    private void initWebView() {

        // Settings are applied before loadUrl so that the first load already uses them.
        WebSettings settings = mWebView.getSettings();

        commonLoad(settings);

        quickLoad(settings);

        mWebView.loadUrl("https://www.railtickets.example/html5/worldcup.html");

        // Page script reaches back() through the object named "android", and only methods marked
        // @JavascriptInterface are exposed to it.
        mWebView.addJavascriptInterface(new JsCallBack(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true consumes the custom scheme link so the WebView does not try to
                // load it, and every other URL gets the default handling.
                if (url.startsWith("entrain://world_cup")) {
                    ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "H5_share_button_clicked");
                    requestWriteAndReadPermission(FLAG_SHOW_DIALOG);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Both page start and page finish pick status 1, which shows the content layout
                // and hides the loading and empty layouts.
                setLoadStatus(1, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadStatus(1, null);
            }
        });
    }

    public class JsCallBack {
        @JavascriptInterface
        public void back(String json) {
            // A payload is acted on only when it differs from the stored one: a first call with
            // jsonStr null goes on to save, while a second identical call only logs.
            if (jsonStr == null || !jsonStr.equals(json)) {
                try {
                    jsonStr = json;
                    requestWriteAndReadPermission(FLAG_SAVE_PICTURE);
                } catch (Exception e) {
                    ToastView.showCenterToast(getResources().getString(R.string.error_common));
                }
            } else {
                ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "jsonStr", "jsonStr==null or jsonStr==value");
            }
        }
    }

    private void saveToGallery() {
        Gson gson = new Gson();
        // The data URL prefix is removed from anywhere in the JSON text before parsing, so
        // getImgData returns bare base64 that base64toBitmap can decode.
        WorldCupModel model = gson.fromJson(jsonStr.replace("data:image/png;base64,", ""), WorldCupModel.class);
        Bitmap bitmap = BitmapUtils.base64toBitmap(model.getImgData());
        BitmapUtils.saveBmp2Gallery(bitmap, null);
    }

    private void requestWriteAndReadPermission(int flag) {
        // 需要检测读的授权吗？
        String[] permissionArrays = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only write permission is checked; if it is granted the action runs now, otherwise both
        // permissions are requested and the action waits in pendingFlag.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限（可申请多个权限）
            pendingFlag = flag;
            // The request is asynchronous, so the log below records the missing permission before
            // the user has answered.
            ActivityCompat.requestPermissions(this, permissionArrays,
                    MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE);
            if (flag == FLAG_SAVE_PICTURE) {
                ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "saveToGallery no permission");
            } else {
                ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "showShareDialog no permission");
            }
        } else {
            if (flag == FLAG_SAVE_PICTURE) {
                saveToGallery();
                ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "saveToGallery");
            } else {
                showShareDialog();
                ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "showShareDialog");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] decides the outcome, and it is the READ_EXTERNAL_STORAGE entry
        // because that permission comes first in the requested array; an empty array counts as
        // denied.
        switch (requestCode) {
            // 读写授权 请求
            case MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE:
                // 安全校验
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The request code does not carry the flag given to
                    // requestWriteAndReadPermission, so it is kept in pendingFlag.
                    if (pendingFlag == FLAG_SAVE_PICTURE) {
                        saveToGallery();
                    } else {
                        showShareDialog();
                    }
                } else {
                    if (pendingFlag == FLAG_SAVE_PICTURE) {
                        // Clearing the payload lets the page send the same JSON again and retry
                        // the save.
                        jsonStr = null;
                    }
                    // Both actions show the same explanation when permission is denied.
                    showEnsureDialog("Oops, we cannot save the postcard to your device unless you grant it permissions.");
                }
                break;
        }
    }

    private void commonLoad(WebSettings settings) {
        // JavaScript must be on for the page script and the android bridge to work.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);   // 启用地理定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs may not read other files or any other origin; these
            // setters exist from API 16.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Content URLs are allowed; the API check matches the level at which this setter
            // appeared.
            settings.setAllowContentAccess(true);
        }
    }

    private void quickLoad(WebSettings settings) {
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);// 关闭禁止图片显示false 显示图片 true 关闭图片显示

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Online, the normal HTTP cache rules apply; offline, a cached copy is used even when it
        // has expired, and the network is tried only when nothing is cached.
        if (AppUtil.isNetworkAvailable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAllowFileAccess(true);
    }

    //0:loading,1:content,2:empty,3:error
    private void setLoadStatus(int status, String errorMsg) {
        switch (status) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);

                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);

                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            // Cases 2 and 3 both show the empty layout with errorMsg as its text and keep its
            // button hidden.
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(errorMsg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(errorMsg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Being public with a single View parameter gives this method the form an XML onClick handler
     * takes; it runs the page function showInfoFromJava with a fixed string.
     */
    public void sendInfoToJs(View view) {
        mWebView.loadUrl("javascript:showInfoFromJava('xxxx')");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first. Other keys, and back with no history, get the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { //表示按返回键
            mWebView.goBack(); //后退
            return true;    //已处理
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back view is handled; it logs the tap and closes the activity
        // without walking the WebView history the way the back key does.
        switch (v.getId()) {
            case R.id.title_back:
                ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "backButton");
                finish();
        }
    }

    private void showShareDialog() {
        // The dialog is final so that each of the four click listeners can dismiss it before
        // starting its share.
        final CustomerDialog dialog = new CustomerDialog(mContext);

        String mesage = "The postcard has been saved to your image gallary. Go and share it to your favorite team!";
        // The four listeners pass the page link to Facebook, Twitter, Instagram and WhatsApp in
        // that order, using the share objects created in initShare.
        dialog.AlertShareDialog(R.drawable.theme_world_cup, mesage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareHelper.facebookShare("http://www.railtickets.example/html5/worldcup.html");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                twitterShare.shareToTwitter("#2018worldcup Make your personal postcard from here:", "http://www.railtickets.example/html5/worldcup.html @railtickets");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareHelper.instagramShareToContact(" Hey, just find a cool tool to make your personal postcard for world cup. Link here:", "http://www.railtickets.example/html5/worldcup.html");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareHelper.whatsAppShare(" Hey, just find a cool tool to make your personal postcard for world cup. Link here:", "http://www.railtickets.example/html5/worldcup.html");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back press is logged after the default handling has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("JsWorldCupActivity", "back_press");
    }
}
