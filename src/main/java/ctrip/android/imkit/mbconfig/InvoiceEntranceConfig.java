package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of the invoice entrance of AI chats: the whitelist of bizTypes whose chats offer
 * it. IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_IM_INVOICE_ENTRANCE,
 * either a list of bizTypes or an object holding it under "bizTypes". Nothing stored: no entrance.
 */
public class InvoiceEntranceConfig {

    public static boolean needInvoice(int bizType) {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_INVOICE_ENTRANCE, "");
        String content = value == null ? "" : value.toString().trim();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            JSONArray bizTypes = content.startsWith("[") ? new JSONArray(content) : new JSONObject(content).optJSONArray("bizTypes");
            if (bizTypes == null) {
                return false;
            }
            for (int i = 0; i < bizTypes.length(); i++) {
                if (bizTypes.optInt(i, Integer.MIN_VALUE) == bizType) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
