/*
 * Runs the 3-D Secure step of a split order's card payment, then polls the server for the
 * payment's outcome. setupPage reads the order id and models from the intent, and loadData posts
 * the bank's form into a WebView. The WebViewClient watches finished pages: the first page, or the
 * bank URL, reveals the WebView, and a page on the site's callback path covers it again and calls
 * requestPayResult. onPayResultService then sends the split pay result request and branches on the
 * result code: it opens the completion screen, shows a dialog, or sleeps on a worker thread and
 * re-sends through the handler. Each method first gives ASMUtils.getInterface a chance to take the
 * call.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.business.split.TrainPalSplitPayRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayCompleteModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayInfoModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

/**
 * 3-D Secure check of a split order's card payment. TrainPayInfo3DSActivity runs a single order's
 * check on this page through readExtras, getBankUrl, getBankPostData and requestPayResult.
 */
public class TrainSplitPayInfo3DSActivity extends BaseActivityV1 {
    /**
     * Search, passenger, price and order details for the completion model. readExtras sets it, and
     * showTrainPayComplete dereferences it without a null check.
     */
    private TrainPalSplitLocalPayInfoModel trainPalSplitLocalPayInfoModel;
    /**
     * Split order id sent in every pay result request and tracking event. Bundle.getLong gives 0
     * when the extra is absent.
     */
    protected Long orderID;
    private WebView webView;
    /**
     * Copied unchanged into the completion model's save-card flag.
     */
    protected boolean isSaveCard = false;
    /**
     * True until the first page finishes. This lets that page reveal the WebView even when its URL
     * does not match getBankUrl.
     */
    private boolean isFirstUrl = true;
    /**
     * Passed on unchanged to the completion screen, both from the pay result callback and from
     * handler message 1.
     */
    private TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel;
    /**
     * Flag returned to the caller after an I0300 result. It is true only when that response's
     * error code is I0399.
     */
    private boolean reTransactionID = false;

    /**
     * Stays UK unless the intent carries a trainBusiness extra.
     */
    protected TrainBusiness trainBusiness = TrainBusiness.UK;
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;
    /**
     * Pay result that carries the bank URL and form body, read through getBankUrl and
     * getBankPostData.
     */
    private TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel;
    /**
     * Number of failed pay result calls so far. onFail retries until this passes 5, and nothing
     * here resets it, so failures add up across every poll of this page.
     */
    private int indexResult = 0;
    /**
     * Main-thread handler that worker threads post to after sleeping. Message 0 re-sends the pay
     * result request held in msg.obj. Message 1 opens the completion screen with msg.obj as the
     * result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When ASMUtils.getInterface returns an object for this key and index, the message
            // goes to its accessFunc and the switch is skipped. The same check opens every method
            // and callback below.
            if (ASMUtils.getInterface("41d0edcd2afb74705d3213c0878de543", 1) != null) {
                ASMUtils.getInterface("41d0edcd2afb74705d3213c0878de543", 1).accessFunc(1, new Object[]{msg}, this);

                return;
            }


            switch (msg.what) {
                case 0://查询订单支付结果
                    // Ends the poll loop once the activity is closing, so no request goes out for
                    // a page that is gone.
                    if (isFinishing()) return;
                    onPayResultService((TrainPalSplitPayResultRequestModel) msg.obj);

                    break;
                case 1:
                    showTrainPayComplete(trainPalSplitPayRequestDataModel, (TrainPalSplitPayResultResponseDataModel) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Apart from the ASMUtils check, this adds nothing to the base class's onCreate.
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 1) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 1).accessFunc(1, new Object[]{savedInstanceState}, this);

            return;
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initListener() {
        // No listeners are registered. The page reacts only through the WebViewClient and the pay
        // result callbacks.
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 4) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 4).accessFunc(4, new Object[0], this);

            return;
        }

    }

    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 2) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 2).accessFunc(2, new Object[0], this);

            return;
        }

        // getIntent().getExtras() must be non-null, since every read below dereferences it.
        // readExtras runs first so a subclass can load its own models before the shared extras.
        setContentView(R.layout.activity_pay_confirm);
        setTitle(getString(R.string.payment));
        readExtras();
        orderID = getIntent().getExtras().getLong("orderID");
        // The containsKey guard keeps the UK default when no business is sent. Without it,
        // getSerializable would give null for a missing key.
        if (getIntent().getExtras().containsKey("trainBusiness")) {
            trainBusiness = (TrainBusiness) getIntent().getExtras().getSerializable("trainBusiness");
        }

        // getBoolean gives false when the extra is missing.
        isSaveCard = getIntent().getExtras().getBoolean("isSaveCard");
        // 方向统计用户行为：购票-拆票-3D安全验证
        ServiceInfoUtil.pushPageInfo(getClass().getSimpleName());
        // Tints the status bar with the app's common colour resource.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.common_color));
        // Logs this order's init step under the class's simple name. Later calls log bank and
        // Result for the same order.
        ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "3DS", orderID + "", "init");
    }

    /** Reads the order's models from the intent (the keys showTrainSplitPayInfo3DSActivity writes). */
    protected void readExtras() {
        // All three extras must be present. getBankUrl and showTrainPayComplete dereference the
        // first two models without a null check.
        trainPalSplitLocalPayInfoModel = (TrainPalSplitLocalPayInfoModel) getIntent().getExtras().getSerializable("trainPalSplitLocalPayInfoModel");
        trainPalSplitPayResultResponseDataModel = (TrainPalSplitPayResultResponseDataModel) getIntent().getExtras().getSerializable("trainPalSplitPayResultResponseDataModel");
        trainPalSplitPayRequestDataModel = (TrainPalSplitPayRequestDataModel) getIntent().getExtras().getSerializable("trainPalSplitPayRequestDataModel");
    }

    /** The bank's 3DS page and the form posted to it, from the pay result. */
    protected String getBankUrl() {
        // Read once for the initial postUrl and again on every finished page, to compare against
        // that page's URL.
        return trainPalSplitPayResultResponseDataModel.getUrl();
    }

    protected String getBankPostData() {
        // Must be non-null, since showWebView calls getBytes on the returned string to build the
        // POST body.
        return trainPalSplitPayResultResponseDataModel.getPostData();
    }

    /** Called once the bank returns to the callback page: asks the order's pay result. */
    protected void requestPayResult() {
        // The request carries only the split order id. The same object is reused for every later
        // poll and retry.
        TrainPalSplitPayResultRequestDataModel trainPalSplitPayResultRequestDataModel = new TrainPalSplitPayResultRequestDataModel();
        trainPalSplitPayResultRequestDataModel.setSplitOrderID(orderID);
        TrainPalSplitPayResultRequestModel trainPalSplitPayResultRequestModel = new TrainPalSplitPayResultRequestModel();
        trainPalSplitPayResultRequestModel.setData(trainPalSplitPayResultRequestDataModel);

        // Takes the same path as the handler's re-query, so the first query and its repeats share
        // one callback.
        onPayResultService(trainPalSplitPayResultRequestModel);
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 3) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 3).accessFunc(3, new Object[0], this);

            return;
        }

        // Looks up the loading layer and the WebView. showWebView, showProcess and initLoadingView
        // use these fields, so this lookup must run before loadData.
        layoutLoading = findViewById(R.id.layout_loading);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 5) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 5).accessFunc(5, new Object[0], this);

            return;
        }

        // Starts the bank post, then covers the WebView with the loading layer. The
        // showProcess(false) posted from onPageFinished swaps them back once the first page is
        // done.
        showWebView();
        showProcess(true);
        initLoadingView();
    }

    private void initLoadingView() {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 6) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 6).accessFunc(6, new Object[0], this);

            return;
        }

        ivLoading.setImageResource(R.drawable.icon_loading_2);
        // The linear interpolator keeps the loading icon spinning at a steady speed instead of
        // easing in and out.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivLoading.startAnimation(operatingAnim);
    }

    private void showWebView() {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 7) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 7).accessFunc(7, new Object[0], this);

            return;
        }

        // Settings are applied before postUrl, so the bank page loads with JavaScript, DOM
        // storage, cookies and zoom already set.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许javascript脚本打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许webview内部访问本地文件
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        //允许webview跨域访问文件
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        //允许ContentProvider
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);

        //优化渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //接受Cookie
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        //支持多窗口
        webView.getSettings().setSupportMultipleWindows(true);
        //设置 js 可以直接打开窗口，如 window.open()
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        // 不加载混合内容（https页面中的http资源）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check; older releases
            // keep their default mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        // Sends the bank form as the body of a POST. String.getBytes uses the platform default
        // charset, which is UTF-8 on Android.
        webView.postUrl(getBankUrl(), getBankPostData().getBytes());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                if (ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 1) != null) {
                    ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 1).accessFunc(1, new Object[]{view, handler, error}, this);

                    return;

                }

                // Falls back to WebViewClient's default handling of a certificate error, which
                // cancels the load.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 2) != null) {
                    ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 2).accessFunc(2, new Object[]{view, url, favicon}, this);

                    return;

                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 3) != null) {
                    return (Boolean) ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 3).accessFunc(3, new Object[]{view, url}, this);

                }

                // The default returns false, so the WebView follows every redirect itself. That
                // way, the bank's return to the callback page reaches onPageFinished.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 4) != null) {
                    return (WebResourceResponse) ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 4).accessFunc(4, new Object[]{view, url}, this);

                }

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 5) != null) {
                    ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 5).accessFunc(5, new Object[]{view, new Integer(errorCode), description, failingUrl}, this);

                    return;

                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 6) != null) {
                    ASMUtils.getInterface("a7f79cca625d92f62420af17b6b4e1d7", 6).accessFunc(6, new Object[]{view, url}, this);

                    return;

                }

                // Example: the post to the bank URL finishes with that same URL, so bank is logged
                // and the loading layer is hidden. A later page with another URL leaves visibility
                // alone, because isFirstUrl is false by then.
                if (url.equalsIgnoreCase(getBankUrl()) || isFirstUrl) {
                    ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "3DS",
                            orderID + "", "bank");
                    // WebViewClient callbacks run on the UI thread, so this Handler binds to the
                    // main looper. showProcess(false) runs after this callback returns rather than
                    // inline.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("9956968886cffd7a1a627756e970ac3e", 1) != null) {
                                ASMUtils.getInterface("9956968886cffd7a1a627756e970ac3e", 1).accessFunc(1, new Object[0], this);

                                return;

                            }

                            showProcess(false);

                        }
                    });

                }

                // A page on the site's callback path means the bank has handed back. The loading
                // layer covers the WebView again and requestPayResult starts polling. Each
                // finished callback page starts one more request.
                if (url.contains("www.thetrainpal.com/web/callback")) {
                    ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "3DS",
                            orderID + "", "Result");
                    showProcess(true);
                    requestPayResult();
                }
                if (isFirstUrl) {
                    // Cleared only after both checks, so the first page still counts as first in
                    // the check above.
                    isFirstUrl = false;
                }


                super.onPageFinished(view, url);
            }
        });


    }


    private void showDialog(final SslErrorHandler sslHandler) {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 8) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 8).accessFunc(8, new Object[]{sslHandler}, this);

            return;
        }

        // The dialog warns about a certificate problem and has continue and cancel buttons. Each
        // button's listener acts on the SslErrorHandler passed in, and TPDialogHelper shows it in
        // mContext.
        final TPDialogConfig config = new TPDialogConfig();
        config.setMessage(getString(R.string.ssl_certificate_validation_problems))
                .setTextPositive(getString(R.string.continue_full_caps))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("f20b74656609d13f5eaec00918dcaddc", 1) != null) {
                            ASMUtils.getInterface("f20b74656609d13f5eaec00918dcaddc", 1).accessFunc(1, new Object[0], this);

                            return;

                        }

                        sslHandler.cancel();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("93d1286717f2ac2cb34ff86b77919093", 1) != null) {
                            ASMUtils.getInterface("93d1286717f2ac2cb34ff86b77919093", 1).accessFunc(1, new Object[0], this);

                            return;

                        }

                        sslHandler.cancel();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }

    private void onPayResultService(final TrainPalSplitPayResultRequestModel trainPalSplitPayResultRequestModel) {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 9) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 9).accessFunc(9, new Object[]{trainPalSplitPayResultRequestModel}, this);

            return;
        }


        // Branches on the result code. I0200 and I0900 open the completion screen. I0300 shows the
        // message, then returns RESULT_OK with a flag. I0400 and I0600 lead to the main screen
        // after a dialog, and I0500 closes this page. I0999 and I0700 wait the returned interval
        // and send again. Any other code does nothing, so the loading layer stays up.
        TrainService.getInstance()
                .requestSplitOrderPayResult(this, "uk/api/v1/order/GetSplitPayResult", trainPalSplitPayResultRequestModel, new PalCallBack<TrainPalSplitPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String requestTag, TrainPalSplitPayResultResponseModel trainPalSplitPayResultResponseModel) {
                        if (ASMUtils.getInterface("9ab5da0328cd883d4488352993d36c00", 1) != null) {
                            ASMUtils.getInterface("9ab5da0328cd883d4488352993d36c00", 1).accessFunc(1, new Object[]{requestTag, trainPalSplitPayResultResponseModel}, this);

                            return;

                        }

                        // The response may arrive after the user has left the page; in that case
                        // it is dropped.
                        if (isFinishing()) return;
                        // 按结果码处理支付结果
                        if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0200")) {
                            showTrainPayComplete(trainPalSplitPayRequestDataModel, trainPalSplitPayResultResponseModel.getData());
                        }
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0300")) {
                            // reTransactionID is set on every I0300 response, so a true left over
                            // from an earlier response cannot reach the caller. emptyOrNull guards
                            // the error code before the comparison.
                            if (!StringUtil.emptyOrNull(trainPalSplitPayResultResponseModel.getData().getErrorCode()) && trainPalSplitPayResultResponseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                reTransactionID = true;
                            } else {
                                reTransactionID = false;
                            }

                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("23ed05763027c627b28dd3a91fa4c1d4", 1) != null) {
                                        ASMUtils.getInterface("23ed05763027c627b28dd3a91fa4c1d4", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }


                                    // The caller receives the flag under the ReTransactionID key
                                    // with RESULT_OK, and then this page closes.
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("ReTransactionID", reTransactionID);

                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0900")) {
                            showTrainPayComplete(trainPalSplitPayRequestDataModel, trainPalSplitPayResultResponseModel.getData());
                        }
                        // 等待间隔后再次查询支付结果
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0999")) {
                            // The server chooses the wait. Example: three I0999 responses in a row
                            // give three more requests, each about one interval plus the response
                            // time after the last.
                            final int interval = trainPalSplitPayResultResponseModel.getData().getInterval();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("c2e6584bde5ace6da17d86fced401ed8", 1) != null) {
                                        ASMUtils.getInterface("c2e6584bde5ace6da17d86fced401ed8", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }

                                    // PubFun.sleep blocks only this worker thread. The handler
                                    // then brings the retry back to the main thread.
                                    PubFun.sleep(interval);
                                    Message message = new Message();
                                    message.what = 0;
                                    // The original request object is reused, so each poll asks
                                    // about the same split order.
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();

                        }
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0400")) {
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("82f0f4a18b344a2383bbaa1ea5eeec65", 1) != null) {
                                        ASMUtils.getInterface("82f0f4a18b344a2383bbaa1ea5eeec65", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }

                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfo3DSActivity.this);
                                }
                            });
                        }
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0500")) {
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("e9030cd571f64457893e0278fca38cfc", 1) != null) {
                                        ASMUtils.getInterface("e9030cd571f64457893e0278fca38cfc", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }

                                    // I0500 closes this page without calling setResult, so the
                                    // caller gets RESULT_CANCELED.
                                    finish();
                                }
                            });

                        }
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0600")) {
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("a2c179d2df15571fbd25516611b833d3", 1) != null) {
                                        ASMUtils.getInterface("a2c179d2df15571fbd25516611b833d3", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }

                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfo3DSActivity.this);
                                }
                            });
                        }
                        // 等待间隔后再次查询支付结果
                        else if (trainPalSplitPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0700")) {
                            // Handled exactly like I0999: wait the server's interval on a worker
                            // thread, then re-query through handler message 0.
                            final int interval = trainPalSplitPayResultResponseModel.getData().getInterval();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("34dc5ee2cb47f04e23c6c1e23d45c289", 1) != null) {
                                        ASMUtils.getInterface("34dc5ee2cb47f04e23c6c1e23d45c289", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }

                                    PubFun.sleep(interval);
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();
                        }

                    }

                    @Override
                    public void onFail(int failCode, String failMsg) {
                        if (ASMUtils.getInterface("9ab5da0328cd883d4488352993d36c00", 2) != null) {
                            ASMUtils.getInterface("9ab5da0328cd883d4488352993d36c00", 2).accessFunc(2, new Object[]{new Integer(failCode), failMsg}, this);

                            return;

                        }

                        // Calls 1 to 5 each schedule a retry. The sixth failure shows failMsg in a
                        // dialog and stops retrying.
                        indexResult = indexResult + 1;
                        if (indexResult > 5) {
                            if (isFinishing()) return;
                            showEnsureDialog(failMsg);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("8fde4af2adb9e6dfccc6647833a6fb0c", 1) != null) {
                                        ASMUtils.getInterface("8fde4af2adb9e6dfccc6647833a6fb0c", 1).accessFunc(1, new Object[0], this);

                                        return;

                                    }

                                    // Failure retries wait a fixed 1000 through PubFun.sleep
                                    // instead of a server-given interval.
                                    PubFun.sleep(1000);
                                    Message message = new Message();
                                    // what keeps its default of 0, so the handler treats this
                                    // message as a re-query.
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();

                        }
                    }
                });
    }

    private void showTrainPayComplete(TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel, TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel) {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 10) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 10).accessFunc(10, new Object[]{trainPalSplitPayRequestDataModel, trainPalSplitPayResultResponseDataModel}, this);

            return;
        }


        // Combines the pay request, the server's result and the locally held search and passenger
        // details into one model for the completion screen.
        TrainPalSplitLocalPayCompleteModel trainPalSplitLocalPayCompleteModel = new TrainPalSplitLocalPayCompleteModel();
        trainPalSplitLocalPayCompleteModel.setTrainPalSplitPayRequestDataModel(trainPalSplitPayRequestDataModel);
        trainPalSplitLocalPayCompleteModel.setTrainPalSearchDetailDataModel(trainPalSplitLocalPayInfoModel.getTrainPalSearchDetailDataModel());
        trainPalSplitLocalPayCompleteModel.setTrainPalSearchListRequestModel(trainPalSplitLocalPayInfoModel.getTrainPalSearchListRequestModel());
        trainPalSplitLocalPayCompleteModel.setTrainPalSplitPayResultResponseDataModel(trainPalSplitPayResultResponseDataModel);
        trainPalSplitLocalPayCompleteModel.setAdult(trainPalSplitLocalPayInfoModel.getAdult());
        trainPalSplitLocalPayCompleteModel.setChild(trainPalSplitLocalPayInfoModel.getChild());
        trainPalSplitLocalPayCompleteModel.setGarvoRia(trainPalSplitLocalPayInfoModel.getGarvoRia());
        trainPalSplitLocalPayCompleteModel.setSplitNumber(trainPalSplitLocalPayInfoModel.getSplitNumber());
        // The order price comes from the create-order response and is converted with
        // Double.valueOf. The local pay info must hold that response and the create-order request
        // used for the ticketing option below.
        trainPalSplitLocalPayCompleteModel.setPrice(Double.valueOf(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));
        trainPalSplitLocalPayCompleteModel.setSplitPrice(trainPalSplitLocalPayInfoModel.getSplitPrice());
        trainPalSplitLocalPayCompleteModel.setSplitTicketDataModel(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel());
        trainPalSplitLocalPayCompleteModel.setTicketingOption(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getTicketingOption());
        if (isSaveCard) {
            trainPalSplitLocalPayCompleteModel.setSaveCard(true);
        } else {
            trainPalSplitLocalPayCompleteModel.setSaveCard(false);

        }
        ActivityPalHelper.showTrainSplitPayCompleteActivity(this, trainPalSplitLocalPayCompleteModel);


    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 11) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 11).accessFunc(11, new Object[]{v}, this);

            return;
        }
    }

    /**
     * 是否显示加载窗
     *
     * @param show
     */
    protected void showProcess(boolean show) {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 12) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 12).accessFunc(12, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this);

            return;
        }

        // After each call, exactly one of the loading layer and the WebView is visible. GONE also
        // releases the hidden view's layout space.
        if (show) {
            layoutLoading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            layoutLoading.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 13) != null) {
            ASMUtils.getInterface("5639737fa39eab841f72799c96f501c7", 13).accessFunc(13, new Object[0], this);

            return;
        }

        // The base class handles the back press first; the back_press event is logged afterwards.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "back_press");

    }
}
