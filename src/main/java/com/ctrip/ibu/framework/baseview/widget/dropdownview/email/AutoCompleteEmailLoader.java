/*
 * Fetches an email suggestion list with one network request and hands the outcome to an optional
 * listener. loadEmailData builds the payload and request, then the callback either stores the list
 * through DropDownDataManager and reports it, or traces an error event and reports failure. Each
 * response calls at most one listener method, and none when the listener is null.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview.email;

import android.content.Context;

import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownDataManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.ctrip.ibu.utility.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoCompleteEmailLoader {

    public interface EmailDataLoaderListener {
        void onEmailDataLoaded(List<String> result);
        void onEmailDataLoadFail();
    }

    /**
     * 拉去邮箱数据
     * @param context
     * @param listener
     */
    public static void loadEmailData(final Context context, final EmailDataLoaderListener listener) {
        AutoCompleteMailPayload payload = new AutoCompleteMailPayload();
        payload.top = -1;
        // The locale is read at call time, so the request follows whatever locale is current when
        // loadEmailData runs.
        payload.locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();

        IbuRequest request = new IbuRequest.Builder()
                .serviceCode("14739")
                .businessKey("getEmailAutoList")
                .retryPolicy(IbuRetryPolicy.retry1Policy())
                .payload(payload)
                .responseClass(AutoCompleteMailResponse.class)
                .build();
        // The result arrives later in the callback; loadEmailData returns right after sending and
        // gives nothing back itself.
        IbuNetworkClient.get().sendRequest(request, new IbuNetworkCallback<AutoCompleteMailResponse>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<AutoCompleteMailResponse> result) {
                // Success needs both a successful call and a list that passes the ListUtil check,
                // so a successful call with an empty list also goes to the error branch.
                if (result.isSuccessful() && !ListUtil.isNullOrEmpty(result.getResponse().getPayload().result)) {
                    // The list is stored before the listener is told about it.
                    DropDownDataManager.get(context).storeStringList(
                            "key_email",
                            result.getResponse().getPayload().result);
                    if (listener != null) {
                        listener.onEmailDataLoaded(result.getResponse().getPayload().result);
                    }
                } else {
                    // UBT report error
                    Map<String, Object> map = new HashMap<>();
                    map.put("functionKey", "getEmailAutoList");
                    map.put("serviceCode", "14739");
                    // The error text is fixed, so empty-list responses are traced with the same
                    // text as failed calls.
                    map.put("error", "network error");
                    map.put("body", result.getRequest().toString());
                    map.put("source", "Android");
                    UbtUtil.trace("ibu_app_email_dropdown_error", map);

                    if (listener != null) {
                        listener.onEmailDataLoadFail();
                    }
                }
            }
        });

    }

}
