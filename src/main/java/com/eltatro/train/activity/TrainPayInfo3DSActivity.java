/*
 * Runs the pay-result query for one order after the bank's 3-D Secure step. The bank URL and form
 * body come from the pay answer passed in the intent. When the parent page asks for the result,
 * requestPayResult starts onPayResultService. Its answer either ends the flow, through a dialog or
 * the pay-complete page, or schedules another query. Re-queries wait on a background thread and
 * then post to the handler, so the next request starts again from the main thread. indexResult
 * counts transport failures for the whole life of the screen.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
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
import com.eltatro.train.utils.StringUtil;

/**
 * 3-D Secure check of a single order's card payment. The page (the bank's form in a web view, the
 * loading view, the callback page) is TrainSplitPayInfo3DSActivity's; this one reads the single
 * order's models, asks the order's pay result again until it is final, then opens the pay-complete
 * page (or hands ReTransactionID back to the pay screen).
 */
public class TrainPayInfo3DSActivity extends TrainSplitPayInfo3DSActivity {
    /**
     * Tickets, passenger counts, railcard, and the create-order request and response of this
     * order, read from the intent; showTrainPayComplete copies from it.
     */
    private TrainPalLocalPayInfoModel trainPalLocalPayInfoModel;
    /**
     * The pay request sent before the 3-D Secure step, passed on unchanged to the pay-complete
     * page.
     */
    private TrainPalPayRequestDataModel trainPalPayRequestDataModel;
    /**
     * Set on each I0300 answer, true only when that answer's errorCode is I0399, and returned to
     * the pay screen as the ReTransactionID extra.
     */
    private boolean reTransactionID = false;
    /**
     * The pay answer that asked for 3-D Secure; only its url and postData are read here.
     */
    private TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel;
    /**
     * Failures of the GetPayResult call so far; it only grows, so the retry limit covers the whole
     * screen, not each query.
     */
    private int indexResult = 0;
    /**
     * Created during field initialisation with the activity on the main thread, so messages sent
     * from the waiting threads are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 re-sends the GetPayResult request carried in obj; what 1 opens the
            // pay-complete page with the result carried in obj.
            switch (msg.what) {
                case 0://查询订单支付结果
                    // The wait may end after the user has left, so no new query is started for a
                    // finishing screen.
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
    protected void readExtras() {
        // All three models are required extras, because getBankUrl, getBankPostData and
        // showTrainPayComplete read them without null checks.
        trainPalLocalPayInfoModel = (TrainPalLocalPayInfoModel) getIntent().getExtras().getSerializable("trainPalLocalPayInfoModel");
        trainPalPayResultResponseDataModel = (TrainPalPayResultResponseDataModel) getIntent().getExtras().getSerializable("trainPalPayResultResponseDataModel");
        trainPalPayRequestDataModel = (TrainPalPayRequestDataModel) getIntent().getExtras().getSerializable("trainPalPayRequestDataModel");
    }

    @Override
    protected String getBankUrl() {
        // URL of the bank's 3-D Secure form, taken from the pay answer rather than built here.
        return trainPalPayResultResponseDataModel.getUrl();
    }

    @Override
    protected String getBankPostData() {
        // Form body posted with that URL, also taken as given from the pay answer.
        return trainPalPayResultResponseDataModel.getPostData();
    }

    @Override
    protected void requestPayResult() {
        // The query carries only the order ID, which is the parent's orderID field; this same
        // request model is re-sent on every re-query that follows.
        TrainPalPayResultRequestDataModel trainPalPayResultRequestDataModel = new TrainPalPayResultRequestDataModel();
        trainPalPayResultRequestDataModel.setOrderID(orderID);
        TrainPalPayResultRequestModel trainPalPayResultRequestModel = new TrainPalPayResultRequestModel();
        trainPalPayResultRequestModel.setData(trainPalPayResultRequestDataModel);

        onPayResultService(trainPalPayResultRequestModel);
    }

    private void onPayResultService(final TrainPalPayResultRequestModel trainPalPayResultRequestModel) {
        // The path is written for UK; TrainService.pathFor moves it to the eu or bus root for
        // those businesses.
        TrainService.getInstance()
                .requestOrderPayResult(this, "uk/api/v1/order/GetPayResult", trainPalPayResultRequestModel, trainBusiness, new PalCallBack<TrainPalPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String requestTag, TrainPalPayResultResponseModel trainPalPayResultResponseModel) {
                        // A late answer for a closing screen is dropped.
                        if (isFinishing()) return;
                        // 按结果码处理支付结果
                        if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0200")) {
                            // I0200 and I0900 both end in the pay-complete page with this answer's
                            // data. Codes are matched case-insensitively. A code that none of
                            // these branches matches leaves the screen as it is, with no dialog
                            // and no further query.
                            showTrainPayComplete(trainPalPayRequestDataModel, trainPalPayResultResponseModel.getData());
                        }
                        else if (trainPalPayResultResponseModel.getData().getResultCode().equalsIgnoreCase("I0300")) {
                            // The empty check runs first, so a null errorCode gives false instead
                            // of an exception.
                            if (!StringUtil.emptyOrNull(trainPalPayResultResponseModel.getData().getErrorCode()) && trainPalPayResultResponseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                reTransactionID = true;
                            } else {
                                reTransactionID = false;
                            }

                            // Only after the user confirms does the screen return RESULT_OK with
                            // the flag; for example, errorCode I0399 sends ReTransactionID=true
                            // back to the pay screen.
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
                            // The wait length is the server's interval, and the same request model
                            // is re-sent. These waits are not counted in indexResult, so polling
                            // goes on for as long as the answer stays I0999 or I0700.
                            final int interval = trainPalPayResultResponseModel.getData().getInterval();

                            // Sleeping on a new thread keeps the main thread free; the message
                            // then brings the query back through the handler.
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
                            // I0400 and I0600 both confirm a message and then open the main
                            // screen; I0500 only closes this screen.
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
                            // Same wait-and-retry as I0999, using this answer's own interval.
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
                        // Each failure adds one. Failures 1 to 5 retry after PubFun.sleep(1000).
                        // On the sixth, indexResult goes from 5 to 6, 6 > 5 holds, and the failure
                        // message is shown instead.
                        indexResult = indexResult + 1;
                        if (indexResult > 5) {
                            // Only the dialog path checks for a closing screen; the retry path
                            // relies on the handler's own check.
                            if (isFinishing()) return;
                            showEnsureDialog(failMsg);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PubFun.sleep(1000);
                                    Message message = new Message();
                                    // what is never set, so it keeps Message's default 0 and the
                                    // handler treats it as a re-query.
                                    message.obj = trainPalPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();

                        }
                    }
                });
    }

    /**
     * Builds the pay-complete model from the order info read in readExtras, the given pay request
     * and the final result, then opens that page for the current business.
     */
    private void showTrainPayComplete(TrainPalPayRequestDataModel trainPalPayRequestDataModel, TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel) {
        // Only an EU order response carries its own currency, as on the pay screen; otherwise GBP.
        String currency = "GBP";
        if (trainBusiness == TrainBusiness.EU) {
            TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel = trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel();
            // The instanceof check comes before the cast, so an EU order whose response is a plain
            // TrainPalCreateOrderResponseDataModel keeps GBP instead of failing.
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
        // The price is the order price from the create-order answer, and the ticketing option
        // comes from the create-order request, not from the pay result.
        trainPalLocalPayCompleteModel.setPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice());
        trainPalLocalPayCompleteModel.setTicketingOption(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getTicketingOption());
        trainPalLocalPayCompleteModel.setCurrency(currency);
        // isSaveCard is the parent's flag for storing the card, passed through as it stands.
        trainPalLocalPayCompleteModel.setSaveCard(isSaveCard);
        ActivityPalHelper.showTrainPayCompleteActivity(this, trainPalLocalPayCompleteModel, trainBusiness);


    }
}
