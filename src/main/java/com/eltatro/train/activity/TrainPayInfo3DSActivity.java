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

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.eu.model.response.TPEUCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalPayRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseDataModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseModel;
import com.eltatro.train.model.local.TrainPalLocalPayCompleteModel;
import com.eltatro.train.model.local.TrainPalLocalPayInfoModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

/**
 * 3-D Secure check of a single order's card payment: posts the bank's form in a web view, and once
 * the bank returns to the callback page asks the pay result again until it is final, then opens the
 * pay-complete page (or hands ReTransactionID back to the pay screen).
 */
public class TrainPayInfo3DSActivity extends BaseActivityV1 {
    private TrainPalLocalPayInfoModel trainPalLocalPayInfoModel;
    private Long orderID;
    private WebView webView;
    private boolean isSaveCard = false;
    private boolean isFirstUrl = true;
    private TrainPalPayRequestDataModel trainPalPayRequestDataModel;
    private boolean reTransactionID = false;

    private TrainBusiness trainBusiness = TrainBusiness.UK;
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;
    private TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel;
    private int indexResult = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://查询订单支付结果
                    if (isFinishing()) return;
                    onPayResultService((TrainPalPayResultRequestModel) msg.obj);

                    break;
                case 1:
                    showTrainPayComplete(trainPalPayRequestDataModel, (TrainPalPayResultResponseDataModel) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_pay_confirm);
        setTitle(getString(R.string.payment));
        trainPalLocalPayInfoModel = (TrainPalLocalPayInfoModel) getIntent().getExtras().getSerializable("trainPalLocalPayInfoModel");
        trainPalPayResultResponseDataModel = (TrainPalPayResultResponseDataModel) getIntent().getExtras().getSerializable("trainPalPayResultResponseDataModel");
        trainPalPayRequestDataModel = (TrainPalPayRequestDataModel) getIntent().getExtras().getSerializable("trainPalPayRequestDataModel");
        orderID = getIntent().getExtras().getLong("orderID");
        if (getIntent().getExtras().containsKey("trainBusiness")) {
            trainBusiness = (TrainBusiness) getIntent().getExtras().getSerializable("trainBusiness");
        }

        isSaveCard = getIntent().getExtras().getBoolean("isSaveCard");
        // 方向统计用户行为：购票-3D安全验证
        ServiceInfoUtil.pushPageInfo("TrainPayInfo3DSActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.common_color));
        ServiceInfoUtil.pushActionControl("TrainPayInfo3DSActivity", "3DS", orderID + "", "init");
    }

    @Override
    protected void initView() {
        layoutLoading = findViewById(R.id.layout_loading);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void loadData() {
        showWebView();
        showProcess(true);
        initLoadingView();
    }

    private void initLoadingView() {
        ivLoading.setImageResource(R.drawable.icon_loading_2);
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivLoading.startAnimation(operatingAnim);
    }

    private void showWebView() {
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
        webView.getSettings().setDisplayZoomControls(false);
        // 始终允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        webView.postUrl(trainPalPayResultResponseDataModel.getUrl(), trainPalPayResultResponseDataModel.getPostData().getBytes());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.equalsIgnoreCase(trainPalPayResultResponseDataModel.getUrl()) || isFirstUrl) {
                    ServiceInfoUtil.pushActionControl("TrainPayInfo3DSActivity", "3DS",
                            orderID + "", "bank");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            showProcess(false);

                        }
                    });

                }

                if (url.contains("www.thetrainpal.com/web/callback")) {
                    ServiceInfoUtil.pushActionControl("TrainPayInfo3DSActivity", "3DS",
                            orderID + "", "Result");
                    showProcess(true);
                    TrainPalPayResultRequestDataModel trainPalPayResultRequestDataModel = new TrainPalPayResultRequestDataModel();
                    trainPalPayResultRequestDataModel.setOrderID(orderID);
                    TrainPalPayResultRequestModel trainPalPayResultRequestModel = new TrainPalPayResultRequestModel();
                    trainPalPayResultRequestModel.setData(trainPalPayResultRequestDataModel);

                    onPayResultService(trainPalPayResultRequestModel);
                }
                if (isFirstUrl) {
                    isFirstUrl = false;
                }


                super.onPageFinished(view, url);
            }
        });


    }


    private void showDialog(final SslErrorHandler sslHandler) {
        final TPDialogConfig config = new TPDialogConfig();
        config.setMessage(getString(R.string.ssl_certificate_validation_problems))
                .setTextPositive(getString(R.string.continue_full_caps))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        sslHandler.proceed();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        sslHandler.cancel();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }

    private void onPayResultService(final TrainPalPayResultRequestModel trainPalPayResultRequestModel) {
        TrainService.getInstance()
                .requestOrderPayResult(this, "uk/api/v1/order/GetPayResult", trainPalPayResultRequestModel, trainBusiness, new PalCallBack<TrainPalPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String requestTag, TrainPalPayResultResponseModel trainPalPayResultResponseModel) {
                        if (isFinishing()) return;
                        // 按结果码处理支付结果
                        if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0200")) {
                            showTrainPayComplete(trainPalPayRequestDataModel, trainPalPayResultResponseModel.getData());
                        }
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0300")) {
                            if (!StringUtil.emptyOrNull(trainPalPayResultResponseModel.getData().getErrorCode()) && trainPalPayResultResponseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                reTransactionID = true;
                            } else {
                                reTransactionID = false;
                            }

                            showEnsureDialog(trainPalPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("ReTransactionID", reTransactionID);

                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0900")) {
                            showTrainPayComplete(trainPalPayRequestDataModel, trainPalPayResultResponseModel.getData());
                        }
                        // 等待间隔后再次查询支付结果
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0999")) {
                            final int interval = trainPalPayResultResponseModel.getData().getInterval();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PubFun.sleep(interval);
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = trainPalPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();

                        }
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0400")) {
                            showEnsureDialog(trainPalPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    ActivityPalHelper.showMainActivity(TrainPayInfo3DSActivity.this);
                                }
                            });
                        }
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0500")) {
                            showEnsureDialog(trainPalPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    finish();
                                }
                            });

                        }
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0600")) {
                            showEnsureDialog(trainPalPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    ActivityPalHelper.showMainActivity(TrainPayInfo3DSActivity.this);
                                }
                            });
                        }
                        // 等待间隔后再次查询支付结果
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0700")) {
                            final int interval = trainPalPayResultResponseModel.getData().getInterval();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PubFun.sleep(interval);
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = trainPalPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();
                        }

                    }

                    @Override
                    public void onFail(int failCode, String failMsg) {
                        indexResult = indexResult + 1;
                        if (indexResult > 5) {
                            if (isFinishing()) return;
                            showEnsureDialog(failMsg);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PubFun.sleep(1000);
                                    Message message = new Message();
                                    message.obj = trainPalPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();

                        }
                    }
                });
    }

    private void showTrainPayComplete(TrainPalPayRequestDataModel trainPalPayRequestDataModel, TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel) {
        // Only an EU order response carries its own currency, as on the pay screen; otherwise GBP.
        String currency = "GBP";
        if (trainBusiness == TrainBusiness.EU) {
            TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel = trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel();
            if (trainPalCreateOrderResponseDataModel instanceof TPEUCreateOrderResponseDataModel) {
                currency = ((TPEUCreateOrderResponseDataModel) trainPalCreateOrderResponseDataModel).getCurrency();
            }
        }
        TrainPalLocalPayCompleteModel trainPalLocalPayCompleteModel = new TrainPalLocalPayCompleteModel();
        trainPalLocalPayCompleteModel.setInTrainPalTicketsModel(trainPalLocalPayInfoModel.getInTrainPalTicketsModel());
        trainPalLocalPayCompleteModel.setOutTrainPalTicketsModel(trainPalLocalPayInfoModel.getOutTrainPalTicketsModel());
        trainPalLocalPayCompleteModel.setTrainPalPayRequestDataModel(trainPalPayRequestDataModel);
        trainPalLocalPayCompleteModel.setTrainPalSearchDetailDataModel(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel());
        trainPalLocalPayCompleteModel.setTrainPalPayResultResponseDataModel(trainPalPayResultResponseDataModel);
        trainPalLocalPayCompleteModel.setAdult(trainPalLocalPayInfoModel.getAdult());
        trainPalLocalPayCompleteModel.setChild(trainPalLocalPayInfoModel.getChild());
        trainPalLocalPayCompleteModel.setGarvoRia(trainPalLocalPayInfoModel.getGarvoRia());
        trainPalLocalPayCompleteModel.setPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice());
        trainPalLocalPayCompleteModel.setTicketingOption(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getTicketingOption());
        trainPalLocalPayCompleteModel.setCurrency(currency);
        trainPalLocalPayCompleteModel.setSaveCard(isSaveCard);
        ActivityPalHelper.showTrainPayCompleteActivity(this, trainPalLocalPayCompleteModel, trainBusiness);


    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 是否显示加载窗
     *
     * @param show
     */
    private void showProcess(boolean show) {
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
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainPayInfo3DSActivity", "back_press");

    }
}
