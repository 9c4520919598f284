/*
 * Builds a failure report from the package's identity and the error's code and description, then
 * sends it without waiting for any result.
 */
package ctrip.android.pkg;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;

/**
 * Tells the package service (12378, as the package lookups) that a package failed to download or
 * install. The answer is not used.
 */
public class PackageStatusReportRequest {

    public static void reportPackageStatus(PackageModel model, PackageError error) {
        // Nothing is sent when there is no model or no error.
        if (model == null || error == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("productName", model.productName);
        params.put("pkgId", model.getPkgId());
        params.put("pkgURL", model.pkgURL);
        params.put("packageType", model.packageType);
        // Sent as a number, along with the package identity fields above it.
        params.put("increFlag", model.increFlag);
        params.put("errorCode", error.code);
        params.put("errorDesc", error.description);
        // Exceptions from building or sending the request are printed, so a report never throws to
        // its caller.
        try {
            BaseHTTPRequest request = BaseHTTPRequest.buildReqeust("/12378/reportPackageStatus", params);
            SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                }

                @Override
                public void onFailed(BaseHTTPRequest request, Exception exception) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
