/*
 * Builds the target URL for a task by passing the request's service code and business key to the
 * URL generator configured on that request, after checking cancellation. The generated string is
 * logged with the request tag and returned unchanged. A patch can supply the URL instead.
 */
package com.ctrip.ibu.network.task.snippets;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 任务相关URL执行器
 */

public class TaskUrlExecutor {
    /**
     * Robust patch hook consulted before the URL is generated.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String generateUrl(IbuNetworkTaskImpl task) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 17283, new Class[]{IbuNetworkTaskImpl.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // 0.Check cancel
        task.checkCancel();

        // 1.Generate target request URL based on available resources
        String requestUrl = task.realRequest().getIbuUrlGenerator()
                .generate(task.realRequest().getServiceCode(),
                        task.realRequest().getBusinessKey());

        // The URL is logged exactly as the generator produced it; this step does no validation or
        // encoding.
        Log4Network.d("%s generate Url: %s", task.getRequestTag(), requestUrl);
        return requestUrl;
    }
}
