/*
 * Keeps one process-wide request ID that is handed out once and then replaced. Each replacement
 * first stores a random local ID so a value is ready at once. When the network is up, it then
 * sends a GenerateTokenRequest, and a non-empty token from a successful response later overwrites
 * that ID. consumeRequestID returns the current ID and starts the next one, and initRequestID can
 * prepare the first ID ahead of use.
 */
package com.ctrip.ibu.framework.common.pay.support;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.communiaction.BusinessManager;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.communiaction.response.IResponseListener;
import com.ctrip.ibu.framework.common.pay.request.GenerateTokenRequest;
import com.ctrip.ibu.framework.common.pay.response.GenerateTokenResponse;
import com.ctrip.ibu.network.util.NetworkUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.UUID;

public class RequestIDManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    @Nullable
    private static volatile RequestIDManager instance;
    @Nullable
    private String requestID;

    public static ChangeQuickRedirect changeQuickRedirect;

    private RequestIDManager() {

    }

    public static RequestIDManager getInstance() {
        // When the patch proxy reports the call as handled, its result is returned and the body
        // below is skipped; the other methods follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14019, new Class[0]);
        if (result.isSupported) {
            return (RequestIDManager) result.result;
        }
        if (instance == null) {
            synchronized (RequestIDManager.class) {
                if (instance == null) {
                    instance = new RequestIDManager();
                }
            }
        }
        return instance;
    }


    public void initRequestID() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14020, new Class[0]).isSupported) {
            return;
        }
        generateNewRequestID();
    }

    public String consumeRequestID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14021, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: on a first call without initRequestID, requestID is null, so ID A is generated
        // here. A is saved, then B is generated and A is returned, which sends two token requests.
        if (TextUtils.isEmpty(requestID)) {
            generateNewRequestID();
        }
        String currRequestID = requestID;
        generateNewRequestID();
        return currRequestID;
    }

    private void generateNewRequestID() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14022, new Class[0]).isSupported) {
            return;
        }
        requestID = generateRequestIDLocally();
        fetchRequestIDFromApi();
    }

    private String generateRequestIDLocally() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14023, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A UUID string is 36 ASCII characters, which Base64 turns into 48 characters, so taking
        // the first 19 never runs past the end.
        String id = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT).substring(0, 19);
        return id;
    }


    private void fetchRequestIDFromApi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14024, new Class[0]).isSupported) {
            return;
        }
        // Offline, no request is made and the local ID stays in use.
        if (!NetworkUtil.checkNetworkState()) {
            return;
        }
        GenerateTokenRequest request = new GenerateTokenRequest(new IResponseListener<GenerateTokenResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull BaseRequest<GenerateTokenResponse> request, @NonNull GenerateTokenResponse response) {
                if (PatchProxy.proxy(new Object[]{request, response}, this, changeQuickRedirect, false, 14025, new Class[]{BaseRequest.class, GenerateTokenResponse.class}).isSupported) {
                    return;
                }
                // A missing or empty token leaves the local ID in place; a failed request below
                // leaves it too.
                if (response != null && !TextUtils.isEmpty(response.token)) {
                    requestID = response.token;
                }
            }

            @Override
            public void onFail(@NonNull BaseRequest<GenerateTokenResponse> request, @Nullable GenerateTokenResponse response, @NonNull ErrorCodeExtend error) {

            }
        });
        BusinessManager.instance().request(request);
    }

}
