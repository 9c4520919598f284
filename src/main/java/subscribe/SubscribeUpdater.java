/*
 * Sends a subscription update request through TrainApiService, optionally behind a loading dialog,
 * and on success stores the requested open state through AppConfig before passing the answer on. A
 * single lazily created instance serves all callers, and updateSubscribe makes the same call
 * without a callback.
 */
package subscribe;

import android.content.Context;

import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

import train.api.RequestCallback;
import train.api.TrainApiService;

import app.util2.AppConfig;
import app.util2.LoadingDialogHelper;

public class SubscribeUpdater {
    private static SubscribeUpdater instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static SubscribeUpdater getInstance() {
        if (instance == null) {
            instance = new SubscribeUpdater();
        }
        return instance;
    }

    public void updateSubscribe(Context context, boolean needLoading,
                                TPUpdateSubscribeRequestDataModel data) {
        requestSubscribe(context, needLoading, data, null);
    }

    public void requestSubscribe(Context context, boolean needLoading,
                                 final TPUpdateSubscribeRequestDataModel data,
                                 final RequestCallback<TrainPalBaseResponseModel> callback) {
        // A null data returns before any dialog is shown, so neither the callback nor the loading
        // state changes.
        if (data == null) return;
        if (needLoading) {
            LoadingDialogHelper.getInstance().showLoading(context);
        }
        TPUpdateSubscribeRequestModel requestModel = new TPUpdateSubscribeRequestModel();
        requestModel.setData(data);
        TrainApiService.getInstance().requestOpenEdmSubscription(
                context, requestModel, new RequestCallback<TrainPalBaseResponseModel>() {
                    @Override
                    public void onSuccess(String message, TrainPalBaseResponseModel data1) {
                        // The stored toggle is the value requested in data, not one read from the
                        // response; a failure leaves it unchanged.
                        AppConfig.setSubscribeToggleTag(data.isOpen());
                        // Dismissal follows needLoading, so a dialog shown above is closed on both
                        // success and failure.
                        if (needLoading) {
                            LoadingDialogHelper.getInstance().dismiss();
                        }
                        if (callback != null) {
                            callback.onSuccess(message, data1);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (needLoading) {
                            LoadingDialogHelper.getInstance().dismiss();
                        }
                        if (callback != null) {
                            callback.onFailure(errorCode, message);
                        }
                    }
                }
        );
    }
}
