/*
 * Runs a redirect-and-poll payment step: it POSTs the form data from the incoming model into a
 * WebView, watches page loads, and once a page on the expected host finishes it polls the
 * pay-result service and acts on the returned code. init must run before initData because it sets
 * redirectExecutionData, and initView must also run first because it binds webView. Polling is a
 * loop: requestPayResult's callback hands the response to onPayResultSuccess, which either ends
 * with navigation or a dialog, or starts a sleeping thread that messages the handler, whose
 * handleMessage calls requestPayResult again. The handler field and the failure counter
 * indexResult are the state shared across that loop, and onDestroy nulls the handler so late
 * wake-ups send nothing.
 */
package com.eltatro.pay.payment.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.model.payment.common.TPRedirectExecutionDataModel;
import com.eltatro.base.model.payment.local.TPLocalPayment3DSModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentCompletedModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseDataModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.ThreadUtil;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.train.R;

import com.eltatro.base.model.event.EventBankCardMessage;



import accessibility.AccessibilityContextHelper;

import org.greenrobot.eventbus.EventBus;



import com.eltatro.base.BaseHandler;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.pay.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.route.RouterHelper;


/**
 * 第三方支付相关
 */
@Route(path = "/pay/TPPayment3DSActivity")
public class TPPayment3DSActivity extends BaseActivity implements BaseHandler.MessageHandler {
    /**
     * 比对Webview返回的地址
     */
    private TPRedirectExecutionDataModel redirectExecutionData;
    /**
     * Set to this in init; used as the context when the back-to-index dialog opens the main
     * activity.
     */
    private Activity activity;
    /**
     * Read from the intent extra in getExtras. It supplies the request used by every poll, and the
     * param and pay-request models copied into the completed model.
     */
    private TPLocalPayment3DSModel localPayment3DSModel;
    /**
     * Taken from the pay-result request in getExtras; used here only as a string in the dev traces
     * sent from onPageFinished.
     */
    private long orderID;
    /**
     * Bound in initView; showProcess shows this layout in place of webView while the page loads or
     * the result is polled.
     */
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;
    /**
     * 是否是首次,访问Url
     */
    private boolean isFirstUrl = true;
    /**
     * Bound in initView, so it must be set before initData configures and loads it.
     */
    private WebView webView;
    /**
     * 调用结果请求次数
     */
    private int indexResult = 0;

    /**
     * Carries messages from the background sleep threads to handleMessage on the thread it belongs
     * to. onDestroy sets it to null, and each thread's null check then drops messages that arrive
     * after destroy.
     */
    private BaseHandler<TPPayment3DSActivity> handler = new BaseHandler<>(this);

    @Override
    public void onCreate(Bundle bundle) {
        // Like most methods here, this first asks PatchProxy whether a patch registered through
        // changeQuickRedirect takes the call; when isSupported is true the patch has run and the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 33570, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33581, new Class[]{Message.class}).isSupported) {
            return;
        }
        // Only what == 0 starts a poll. Both the interval threads and the failure retry send such
        // messages; the retry never sets what, so it keeps the default of 0.
        if (msg.what == 0) {
            // A sleeping thread can wake after the user has left. Skipping here avoids a request
            // and result dialogs for a page that is closing.
            if (isFinishing()) {
                return;
            }
            requestPayResult();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 获取请求参数
     */
    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33572, new Class[0]).isSupported) {
            return;
        }
        // Precondition: the extra must be present and hold a pay-result response with data and a
        // request with data. Otherwise this getter chain throws NullPointerException during init.
        localPayment3DSModel = (TPLocalPayment3DSModel) StringUtils.getExtra(TPPayment3DSActivity.this, "localPayment3DSModel");
        // Holds the URL, the POST body and the host name that showWebView and onPageFinished use
        // to load the page and to recognise the return.
        redirectExecutionData = localPayment3DSModel.getPayResultResponseModel().getData().getRedirectExecutionData();
        orderID = localPayment3DSModel.getPayResultRequestModel().getData().getOrderID();
    }


    private void goToPaymentComplete(TPPayResultResponseModel payResultResponseModel) {
        if (PatchProxy.proxy(new Object[]{payResultResponseModel}, this, changeQuickRedirect, false, 33583, new Class[]{TPPayResultResponseModel.class}).isSupported) {
            return;
        }
        // Combines the param and pay-request models of the incoming model with the final result,
        // so the completion page gets everything in one object.
        TPLocalPaymentCompletedModel paymentCompletedModel = new TPLocalPaymentCompletedModel();
        paymentCompletedModel.setLocalPaymentParamModel(localPayment3DSModel.getLocalPaymentParamModel());
        paymentCompletedModel.setPayResultResponseModel(payResultResponseModel);
        paymentCompletedModel.setPayRequestModel(localPayment3DSModel.getPayRequestModel());
        RouterHelper.goToPaymentComplete(paymentCompletedModel);
        // The check is on the response just stored; its getData() must be non-null. The order id
        // is joined with "" to turn it into the string the trace helper takes.
        if (paymentCompletedModel.getPayResultResponseModel() != null) {
            TPPaymentTraceHelper.sendPayClickComplete("", paymentCompletedModel.getPayResultResponseModel().getData().getOrderID() + "", localPayment3DSModel.getLocalPaymentParamModel());
        }
    }


    private void initLoadingView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33575, new Class[0]).isSupported) {
            return;
        }
        // Uses ivLoading from initView. initData calls this after showProcess(true), so the
        // spinner starts on a visible loader.
        ivLoading.setImageResource(R.drawable.icon_loading_2);
        //获取Animation实例
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext,R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        //设置速率均匀
        operatingAnim.setInterpolator(lin);
        ivLoading.startAnimation(operatingAnim);
    }

    /**
     * 根据返回状态处理
     *
     * @param payResultResponseModel
     */
    private void onPayResultSuccess(TPPayResultResponseModel payResultResponseModel) {
        if (PatchProxy.proxy(new Object[]{payResultResponseModel}, this, changeQuickRedirect, false, 33578, new Class[]{TPPayResultResponseModel.class}).isSupported) {
            return;
        }
        // A String switch throws NullPointerException on a null code, so the response must carry
        // data with a non-null result code.
        TPPayResultResponseDataModel paymentContext = payResultResponseModel.getData();
        switch (paymentContext.getResultCode()) {
            // I0200 and I0900 share one path: the bank-card event is posted first, then the
            // completion page is routed to.
            case "I0200":
                EventBus.getDefault().post(new EventBankCardMessage("event_bank_card"));
                goToPaymentComplete(payResultResponseModel);
                break;
            // I0300 shows the base dialog with the server message only. I0400, I0600 and any code
            // not listed return to the main screen, and I0500 closes this page.
            case "I0300":
                showEnsureDialog(paymentContext.getMessage());
                break;
            case "I0400":
                showDialogBackToIndex(paymentContext.getMessage());
                break;
            case "I0500":
                showDialogFinish(paymentContext.getMessage());
                break;
            case "I0600":
                showDialogBackToIndex(paymentContext.getMessage());
                break;
            // I0700 and I0999 keep polling. A background thread waits the server-given interval so
            // the UI thread is not blocked, then sends what = 0, and handleMessage calls
            // requestPayResult again. The loop ends only when a code other than these two arrives.
            case "I0700":
                int interval = paymentContext.getInterval();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33602, new Class[0]).isSupported) {
                            return;
                        }
                        ThreadUtil.sleep(interval);
                        Message msg = new Message();
                        msg.what = 0;
                        // Read into a local so the null check and the send use the same reference,
                        // even if onDestroy clears the field between them.
                        BaseHandler<TPPayment3DSActivity> currentHandler = handler;
                        if (currentHandler != null) {
                            currentHandler.sendMessage(msg);
                        }
                    }
                }).start();
                break;
            case "I0900":
                EventBus.getDefault().post(new EventBankCardMessage("event_bank_card"));
                goToPaymentComplete(payResultResponseModel);
                break;
            case "I0999":

                // Same wait-and-repoll path as I0700, using this response's own interval.
                int interval2 = paymentContext.getInterval();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33602, new Class[0]).isSupported) {
                            return;
                        }
                        ThreadUtil.sleep(interval2);
                        Message msg = new Message();
                        msg.what = 0;
                        BaseHandler<TPPayment3DSActivity> currentHandler = handler;
                        if (currentHandler != null) {
                            currentHandler.sendMessage(msg);
                        }
                    }
                }).start();
                break;

            default:
                showDialogBackToIndex(paymentContext.getMessage());
                break;
        }
    }


    /**
     * 网络访问结果
     * 获取支付结果
     */
    private void requestPayResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33577, new Class[0]).isSupported) {
            return;
        }
        // Each poll sends the same stored request. onSuccess casts the result to
        // TPPayResultResponseModel, so any other type throws ClassCastException there.
        TPSOAServiceKt.getPayResult(localPayment3DSModel.getPayResultRequestModel().getData(), new ResultCallback() {
            @Override
            public void onFailure(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 33599, new Class[]{String.class}).isSupported) {
                    return;
                }
                // retry after a second, give up after more than 5 failures
                indexResult++;
                // Trace: failures 1 to 5 each schedule a retry one sleep later, and the sixth
                // shows the dialog with the service message, after which nothing polls again.
                if (indexResult > 5) {
                    showEnsureDialog(message);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33601, new Class[0]).isSupported) {
                                return;
                            }
                            ThreadUtil.sleep(1000);
                            // what is left at its default of 0, which is what handleMessage needs
                            // to start the next poll.
                            Message msg = new Message();
                            // Same local copy as in the interval threads, so a destroyed activity
                            // gets no retry message.
                            BaseHandler<TPPayment3DSActivity> currentHandler = handler;
                            if (currentHandler != null) {
                                currentHandler.sendMessage(msg);
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 33600, new Class[]{Object.class}).isSupported) {
                    return;
                }
                handlePayResult((TPPayResultResponseModel) o);
            }

            // Forwards the typed response to onPayResultSuccess, which chooses the next step by
            // result code.
            public void handlePayResult(TPPayResultResponseModel result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33598, new Class[]{TPPayResultResponseModel.class}).isSupported) {
                    return;
                }
                onPayResultSuccess(result);
            }
        });
    }


    private void showDialogBackToIndex(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 33579, new Class[]{String.class}).isSupported) {
            return;
        }
        // Uses the listener form of showEnsureDialog. Confirming opens the main activity, using
        // the activity field set in init.
        showEnsureDialog(content, new TPDialogButtonListener() {
            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33603, new Class[0]).isSupported) {
                    return;
                }
                ActivityPalHelper.showMainActivity(activity);
            }
        });
    }

    private void showDialogFinish(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 33580, new Class[]{String.class}).isSupported) {
            return;
        }
        // Confirming finishes this activity.
        showEnsureDialog(content, new TPDialogButtonListener() {
            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33604, new Class[0]).isSupported) {
                    return;
                }
                finish();
            }
        });
    }


    /**
     * 显示正在下单
     */
    private void showProcess(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33584, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // Keeps exactly one of the loader and the WebView visible, so the page stays hidden during
        // the first load and while a result is polled.
        if (isShow) {
            layoutLoading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            layoutLoading.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33571, new Class[0]).isSupported) {
            return;
        }
        setContentView(R.layout.activity_pay_confirm);
        setTitle(TPI18nUtil.getString(R.string.key_train_palstore_payment));
        PageID = PageInfo.TP_UK_SPLIT_PAY_3DS_PAGE;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_color));
        //获取页面传来的参数
        getExtras();
        activity = TPPayment3DSActivity.this;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33573, new Class[0]).isSupported) {
            return;
        }
        layoutLoading = findViewById(R.id.layout_loading);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        webView = findViewById(R.id.webView);
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33574, new Class[0]).isSupported) {
            return;
        }
        // The load starts first; showProcess(true) then hides the WebView behind the loader until
        // onPageFinished shows it again.
        showWebView();
        showProcess(true);
        initLoadingView();
    }

    /**
     * 显示webview
     */
    private void showWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33576, new Class[0]).isSupported) {
            return;
        }
        webView.getSettings().setAllowFileAccess(true);
        // JavaScript, DOM storage and pop-up windows are enabled so the pages shown in this
        // WebView can run their own scripts and forms.
        webView.getSettings().setJavaScriptEnabled(true);// javascript是一种用户端脚本语言
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // js 被网页允许打开新窗口
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // With wide viewport off, the page is laid out to the WebView's own width, and zoom still
        // works through pinch gestures because the on-screen controls are hidden.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //优先加载可视范围内的资源

        //设置CookieManager管理网页中的Cookies
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);

        // setMixedContentMode exists only from API 21, hence the version check. NEVER_ALLOW blocks
        // plain-http resources inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The page is requested by POST with the post data as its body. getBytes() encodes with
        // the platform default charset. The load is asynchronous, so its callbacks reach the
        // client set just below.
        webView.postUrl(redirectExecutionData.getUrl(), redirectExecutionData.getPostData().getBytes());
        //设置Webview的事件监听
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 33591, new Class[]{WebView.class, String.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // The default returns false, so the WebView follows redirects itself and each page
                // still reaches onPageFinished, where the return is detected.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 33590, new Class[]{WebView.class, String.class, Bitmap.class}).isSupported) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 33592, new Class[]{WebView.class, String.class});
                if (result.isSupported) {
                    return (WebResourceResponse) result.result;
                }
                // The default returns null, which lets the WebView load the resource from the
                // network as usual.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.proxy(new Object[]{view, errorCode, description, failingUrl}, this, changeQuickRedirect, false, 33593, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}).isSupported) {
                    return;
                }
                // Only the default runs, so the loader keeps whatever state showProcess last set.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            //处理https请求
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
                if (PatchProxy.proxy(new Object[]{view, sslErrorHandler, error}, this, changeQuickRedirect, false, 33589, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}).isSupported) {
                    return;
                }
                // The dialog holds the SslErrorHandler in its button listeners, and the WebView
                // waits for their answer before going on with this load.
                AlertDialog.Builder builder = new AlertDialog.Builder(TPPayment3DSActivity.this);
                builder.setMessage(TPI18nUtil.getString(R.string.key_train_ssl_certificate_validation_problems));
                builder.setPositiveButton(TPI18nUtil.getString(R.string.key_train_continue_low_case), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 33595, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                            return;
                        }
                        sslErrorHandler.cancel();

                    }
                });
                builder.setNegativeButton(TPI18nUtil.getString(R.string.key_train_book_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 33596, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                            return;
                        }
                        sslErrorHandler.cancel();

                    }
                });
                builder.create().show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 33594, new Class[]{WebView.class, String.class}).isSupported) {
                    return;
                }
                //访问第一个地址，和最终地址的时候，隐藏旋转控件，进行支付异步查询
                if (url.equalsIgnoreCase(redirectExecutionData.getUrl()) || isFirstUrl) {
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayment3DSActivity_3DS", orderID + "");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33597, new Class[0]).isSupported) {
                                return;
                            }
                            showProcess(false);
                        }
                    });
                }
                // Any URL containing the host name as a substring counts as the return, so a URL
                // with that text in its path or query also matches. Each matching page starts a
                // new poll chain. If this and the check above both match in one call, the posted
                // hide runs after showProcess(true) and leaves the page visible while polling.
                if (url.contains(redirectExecutionData.getHostName())) {
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayment3DSActivity_3DS", orderID + "");
                    showProcess(true);
                    requestPayResult();
                }
                // Cleared only after both checks, so the first finished page still counts as first
                // in the check above.
                if (isFirstUrl) {//改变状态
                    isFirstUrl = false;
                }
                super.onPageFinished(view, url);
            }


        });

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33582, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        // Nulling the field makes the sleep threads' null checks drop messages that arrive after
        // destroy, so no poll starts on a dead activity.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33585, new Class[0]).isSupported) {
            return;
        }
        // Back only runs the default, which ends this activity without any poll or dialog of its
        // own.
        super.onBackPressed();
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // Delegates to the helper with this activity and the base context.
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        // Both of these delegate to UiWatchHelper, passing this activity.
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    /**
     * Static, so one value serves every instance and every anonymous class in this file, which all
     * pass it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
