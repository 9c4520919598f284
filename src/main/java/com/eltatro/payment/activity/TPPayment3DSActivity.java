/*
 * Runs the card 3-D Secure step of a payment. It reads the payment models from the launch extras,
 * POSTs the redirect data to the given URL in a WebView, and starts querying the payment result
 * once a finished page URL contains the redirect host name. Repeat queries use worker threads that
 * sleep and then message a Handler, which queries again unless the activity is finishing. Each
 * result code leads to one of four outcomes: the completion page, another query after the server's
 * interval, a dialog, or closing the page. Every method except the constructor first asks
 * ASMUtils.getInterface for a handler and, when one is returned, passes its arguments to
 * accessFunc and skips its own body.
 */
package com.eltatro.payment.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.TPPaymentRequestHelper;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.common.TPRedirectExecutionDataModel;
import com.eltatro.payment.model.local.TPLocalPayment3DSModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.response.TPPayResultResponseDataModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.payment.ubt.TPPaymentTraceHelp;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.event.EventBankCardMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

import org.greenrobot.eventbus.EventBus;

/**
* 3DS验证页面：在WebView中提交跳转数据，并轮询支付结果
*/
@Route(path = "/app/TPPayment3DSActivity")
public class TPPayment3DSActivity extends BaseActivityV1 {
    /**
     * Loading layout; showProcess makes either it or webView visible, never both.
     */
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;
    private WebView webView;
    /**
     * True until the first onPageFinished call. While true, that call hides the loading view
     * whatever URL finished.
     */
    private boolean isFirstUrl = true;
    /**
     * Built in the constructor with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that creates the activity. Worker threads send it messages so the next
     * query starts on that thread.
     */
    private Handler handler;
    /**
     * Counts failed result queries over the whole life of the page. It is never reset, so
     * successful pending polls in between do not restore the retry budget.
     */
    private int indexResult = 0;
    /**
     * Set at the end of initView. The back-to-index dialog listener passes it to
     * ActivityPalHelper.
     */
    private Activity activity;

    private TPLocalPayment3DSModel localPayment3DSModel;
    private TPRedirectExecutionDataModel redirectExecutionData; // 跳3ds数据
    private long orderID; // 订单号

    public TPPayment3DSActivity() {
        // Only messages with what equal to 0 start a query; any other message is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // The ASMUtils check at the top of each method works the same way: a non-null
                // handler receives the call and the code after it is skipped.
                if (ASMUtils.getInterface("63b951039e8a9cc7fb0a7e329e9e88fd", 1) != null) {
                    ASMUtils.getInterface("63b951039e8a9cc7fb0a7e329e9e88fd", 1).accessFunc(1, new Object[] { message }, this);
                    return;
                }
                if (0 == message.what) {
                    // A sleeping thread can deliver its message after the user has left the page;
                    // this check stops a query from being sent for a closing activity.
                    if (isFinishing()) {
                        return;
                    }
                    requestPayResult();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is added beyond the base onCreate.
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 1) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 2) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The layout must be set before initData looks up the loading views and the WebView by id.
        setContentView(R.layout.activity_pay_confirm);

        setTitle(TPI18nUtil.getString(R.string.key_train_palstore_payment));
        // PageID is a field inherited from BaseActivityV1; this page sets it to the split-pay 3DS
        // page constant.
        this.PageID = PageInfo.TP_UK_SPLIT_PAY_3DS_PAGE;

        StatusBarUtils.setColor(this, getResources().getColor(R.color.common_color));

        // Must run before initPresenter, because showWebView reads redirectExecutionData and
        // onPageFinished reads both it and orderID.
        getExtras();

        activity = this;
    }

    private void getExtras() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 3) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Each getter result is dereferenced directly. The extras must therefore hold a model
        // whose result response has data with redirect execution data, and whose result request
        // has data with an order ID.
        localPayment3DSModel = (TPLocalPayment3DSModel) CommonUtils.getSerializableBundle(TPPayment3DSActivity.this, "localPayment3DSModel");
        redirectExecutionData = localPayment3DSModel.getPayResultResponseModel().getData().getRedirectExecutionData();
        orderID = localPayment3DSModel.getPayResultRequestModel().getData().getOrderID();
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 4) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // initPresenter uses webView and the loading views found here, so this must have run
        // before it.
        layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);

        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);

        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initListener() {
        // No listeners are registered for this page.
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 5) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initPresenter() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 6) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The POST starts first, and the loading layout then covers the WebView until
        // onPageFinished hides it.
        showWebView();
        showProcess(true);

        initLoadingView();
    }

    private void initLoadingView() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 7) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 7).accessFunc(7, new Object[0], this);
            return;
        }
        ivLoading.setImageResource(R.drawable.icon_loading_2);
        // A LinearInterpolator makes the loading animation run at a constant rate rather than
        // easing in and out.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivLoading.startAnimation(animation);
    }

    private void showWebView() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 8) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // These WebView settings apply to the page that the redirect POST below loads.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //默认的缓存使用模式
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setAllowContentAccess(true);
        //保存密码
        webView.getSettings().setSavePassword(true);
        //html5的本地存储  DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        //接受Cookie
        CookieManager.getInstance().setAcceptCookie(true);
        // 开启地理位置
        webView.getSettings().setGeolocationEnabled(true);
        // 开启应用程序缓存
        webView.getSettings().setAppCacheEnabled(true);
        // 支持多窗口
        webView.getSettings().setSupportMultipleWindows(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);

        //不加载混合内容（https页面中的http资源）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The POST body is converted with String.getBytes(), which uses the platform default
        // charset.
        webView.postUrl(redirectExecutionData.getUrl(), redirectExecutionData.getPostData().getBytes());

        webView.setWebViewClient(new WebViewClient() {
            //证书校验出错时取消加载并提示用户
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
                if (ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 1) != null) {
                    ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 1).accessFunc(1, new Object[]{view, sslErrorHandler, error}, this);
                    return;
                }
                // The base WebViewClient cancels the load, so the dialog only informs the user.
                // Its single button just dismisses the dialog and does not resume loading.
                super.onReceivedSslError(view, sslErrorHandler, error);
                final AlertDialog.Builder builder = new AlertDialog.Builder(TPPayment3DSActivity.this);
                builder.setMessage(TPI18nUtil.getString(R.string.key_train_ssl_certificate_validation_problems));
                builder.setNegativeButton(TPI18nUtil.getString(R.string.key_train_book_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (ASMUtils.getInterface("848edd5cca8cf53cd734c118072b82d4", 1) != null) {
                            ASMUtils.getInterface("848edd5cca8cf53cd734c118072b82d4", 1).accessFunc(1, new Object[]{dialogInterface, new Integer(i)}, this);
                            return;
                        }
                        dialogInterface.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 2) != null) {
                    ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 2).accessFunc(2, new Object[]{view, url, favicon}, this);
                    return;
                }
                // No extra handling; the loading view stays until onPageFinished.
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 3) != null) {
                    return (boolean) ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 3).accessFunc(3, new Object[]{view, url}, this);
                }
                // Returning the base result lets the WebView follow navigations itself. When an
                // ASMUtils handler exists, its boolean decides instead.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 4) != null) {
                    return (WebResourceResponse) ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 4).accessFunc(4, new Object[]{view, url}, this);
                }
                // The base result lets each request go to the network unchanged.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 5) != null) {
                    ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 5).accessFunc(5, new Object[]{view, new Integer(errorCode), description, failingUrl}, this);
                    return;
                }
                // Load errors get no extra handling here: they do not stop polling and no dialog
                // is shown.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 6) != null) {
                    ASMUtils.getInterface("22aceb2351e7b6066457cbb1b038355e", 6).accessFunc(6, new Object[]{view, url}, this);
                    return;
                }
                // The first finished page hides the loading view even if its URL differs from the
                // redirect URL, for example after a server-side redirect. Later pages hide it only
                // on a case-insensitive exact match with the redirect URL.
                if (url.equalsIgnoreCase(redirectExecutionData.getUrl()) || isFirstUrl) {
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayment3DSActivity_3DS", orderID + "");
                    // The hide is posted rather than run at once, so it runs after this callback
                    // returns. That is after any showProcess(true) below for the same URL: if the
                    // first page also contains the host name, the WebView ends up visible while
                    // the query runs.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("53b4dac61174091fd8c547164c106a31", 1) != null) {
                                ASMUtils.getInterface("53b4dac61174091fd8c547164c106a31", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            showProcess(false);
                        }
                    });
                }
                // A finished page whose URL contains the redirect host name shows the loading view
                // and sends a result query. Each such page starts its own query chain.
                if (url.contains(redirectExecutionData.getHostName())) {
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayment3DSActivity_3DS", orderID + "");
                    showProcess(true);
                    requestPayResult();
                }
                // Cleared only after both checks above, so the first page still passes the first
                // check.
                if (isFirstUrl) {
                    isFirstUrl = false;
                }
                super.onPageFinished(view, url);

            }
        });
    }

    /**
     * Sends the stored result request. Success goes to onPayResultSuccess; failure either retries
     * after a sleep or shows a dialog.
     */
    private void requestPayResult() {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 9) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 9).accessFunc(9, new Object[0], this);
            return;
        }
        TPPaymentRequestHelper.getInstance().requestPayResult(
                TPPayment3DSActivity.this,
                localPayment3DSModel.getPayResultRequestModel(),
                new PalCallBack<TPPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String result, TPPayResultResponseModel responseModel) {
                        if (ASMUtils.getInterface("d434baf146a6143acf61bfb7630c7429", 1) != null) {
                            ASMUtils.getInterface("d434baf146a6143acf61bfb7630c7429", 1).accessFunc(1, new Object[]{result, responseModel}, this);
                            return;
                        }
                        onPayResultSuccess(responseModel);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("d434baf146a6143acf61bfb7630c7429", 2) != null) {
                            ASMUtils.getInterface("d434baf146a6143acf61bfb7630c7429", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        // Failures 1 to 5 schedule a retry after a 1000 sleep. On the sixth
                        // failure indexResult becomes 6, which is greater than 5, so the server
                        // message is shown in a dialog and no more retries follow.
                        indexResult++;
                        if (indexResult > 5) {
                            showEnsureDialog(message);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("23751b80408cab0c7cdd30bffc4df813", 1) != null) {
                                        ASMUtils.getInterface("23751b80408cab0c7cdd30bffc4df813", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    // The sleep runs on a new thread so the main thread is not
                                    // blocked. A new Message has what 0, which the handler treats
                                    // as a query request.
                                    PubFun.sleep(1000);
                                    Message message = new Message();
                                    handler.sendMessage(message);
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Chooses the next step from the result code in the response data; the codes are matched
     * exactly.
     */
    private void onPayResultSuccess(TPPayResultResponseModel responseModel) {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 10) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 10).accessFunc(10, new Object[]{responseModel}, this);
            return;
        }
        TPPayResultResponseDataModel dataModel = responseModel.getData();
        String resultCode = dataModel.getResultCode();
        switch (resultCode) {
            // Finished codes: the bank card event is posted and the pay method is set to 1 before
            // the completion page opens.
            case "I0200":
            case "I0900":
                EventBus.getDefault().post(new EventBankCardMessage("event_bank_card"));
                TPPaymentUtils.setPayMethod(1);
                goToPaymentComplete(responseModel);
                break;
            // Pending codes: query again after the server's interval. indexResult is not changed,
            // so these polls have no limit.
            case "I0999":
            case "I0700":
                // 间隔后再次查询支付结果
                int interval = dataModel.getInterval();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("f9ede4ac5dd083b9f33340118d169ec9", 1) != null) {
                            ASMUtils.getInterface("f9ede4ac5dd083b9f33340118d169ec9", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The wait length is taken from this response, so the server sets the pace
                        // of polling.
                        PubFun.sleep(interval);
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                }).start();
                break;

            // The message is shown through the single-argument showEnsureDialog, which takes no
            // click listener.
            case "I0300":
                showEnsureDialog(dataModel.getMessage());
                break;
            // The message is shown, and its listener closes only this page.
            case "I0500":
                showDialogFinish(dataModel.getMessage());
                break;
            // Handled the same way as any code not listed above.
            case "I0400":
            case "I0600":
                showDialogBackToIndex(dataModel.getMessage());
                break;
            default:
                // 失败
                showDialogBackToIndex(dataModel.getMessage());
                break;
        }
    }

    /**
     * Shows the message with a click listener that opens the main activity through
     * ActivityPalHelper.
     */
    private void showDialogBackToIndex(String message) {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 11) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 11).accessFunc(11, new Object[]{message}, this);
            return;
        }
        showEnsureDialog(message,
                new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("8e14ce2b2c708898227952bdf11ee47e", 1) != null) {
                            ASMUtils.getInterface("8e14ce2b2c708898227952bdf11ee47e", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ActivityPalHelper.showMainActivity(activity);
                    }
                });
    }

    /**
     * Shows the message with a click listener that finishes this activity, returning to the page
     * below it.
     */
    private void showDialogFinish(String message) {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 12) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 12).accessFunc(12, new Object[]{message}, this);
            return;
        }
        showEnsureDialog(message,
                new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("ad2e13450cf604668923c09357535a55", 1) != null) {
                            ASMUtils.getInterface("ad2e13450cf604668923c09357535a55", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        TPPayment3DSActivity.this.finish();
                    }
                });
    }

    /**
     * Builds the completed model from the launch param model, the request model and this response,
     * then routes to the completion page.
     */
    private void goToPaymentComplete(TPPayResultResponseModel responseModel) {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 13) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 13).accessFunc(13, new Object[]{responseModel}, this);
            return;
        }
        TPLocalPaymentCompletedModel completedModel = new TPLocalPaymentCompletedModel();
        completedModel.setLocalPaymentParamModel(localPayment3DSModel.getLocalPaymentParamModel());
        completedModel.setPayResultResponseModel(responseModel);
        completedModel.setPayRequestModel(localPayment3DSModel.getPayRequestModel());

        //跳转到支付完成页
        RouterHelper.goToPaymentComplete(completedModel);
        // The success trace is sent only when the completed model holds a response. Its order ID
        // is read from that response's data, and the first argument is empty.
        if (null != completedModel.getPayResultResponseModel()) {
            //Trace: 成功
            TPPaymentTraceHelp.sendPayClickComplete("", completedModel.getPayResultResponseModel().getData().getOrderID() + "", localPayment3DSModel.getLocalPaymentParamModel());
        }
    }

    /**
     * True shows the loading layout and removes the WebView from layout; false does the reverse.
     */
    private void showProcess(boolean isShow) {
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 15) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 15).accessFunc(15, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (isShow) {
            layoutLoading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            layoutLoading.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the default behaviour. Sleep threads that fire afterwards are stopped by the
        // isFinishing check in the handler.
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 16) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 16).accessFunc(16, new Object[0], this);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // initListener registers no click listeners, and this method does nothing after the
        // ASMUtils check.
        if (ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 14) != null) {
            ASMUtils.getInterface("ed1705f1d48aa1fed9488260a174214a", 14).accessFunc(14, new Object[]{v}, this);
            return;
        }

    }

}
