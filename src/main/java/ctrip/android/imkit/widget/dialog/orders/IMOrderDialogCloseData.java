/*
 * Holds what the order dialog reports when it closes: the Scene that closed it, close-event
 * fields, a callback pair and order-link input, both parsed from JSON. setCloseParams and
 * setRelativeParams fill fields from JSON text, and noValidCloseData and noValidData then report
 * whether those groups came back empty. Each method first asks PatchProxy; when that reports a
 * replacement, its result is used and the body is skipped.
 */
package ctrip.android.imkit.widget.dialog.orders;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class IMOrderDialogCloseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public enum Scene {
        ALLSelect_Order, // 全量单页，选单
        OrderSelect, // 区域选单
        ProductSelect, // 区域选择咨询商品
        OrderSearch, // 查询返回
        ALLSelect_History; // 全量单页，查询选单

        public static ChangeQuickRedirect changeQuickRedirect;
    }
    @NonNull
    public Scene scene;

    /**
     * scene is the only field set here; every other field stays null or false until a setter or a
     * caller fills it.
     */
    public IMOrderDialogCloseData(@NonNull Scene scene) {
        this.scene = scene;
    }

    // 关闭事件
    public boolean autoPop;
    public String sourceCallPop;
    public String msgIdCallPop;
    public String transferChatDataType;

    // 关联操作
    public String relativeCloseData;
    public String relativeCloseType;

    /**
     * True only when both callback fields are null or empty; setCloseParams fills them only for
     * type CBK, so any other type leaves this true on a new instance.
     */
    public boolean noValidCloseData() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40925, new Class[0]);
        return patchProxy.isSupported ? ((Boolean) patchProxy.result).booleanValue() : TextUtils.isEmpty(this.relativeCloseData) && TextUtils.isEmpty(this.relativeCloseType);
    }

    // 选择咨询单
    public String orderRelativeQID;
    public String orderRelativeInputType;
    public String orderRelativeInputData;

    /**
     * True only when all three fields are empty; neither setter here assigns orderRelativeQID, so
     * its value comes only from callers.
     */
    public boolean noValidData() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40924, new Class[0]);
        return patchProxy.isSupported ? ((Boolean) patchProxy.result).booleanValue() : TextUtils.isEmpty(this.orderRelativeQID) && TextUtils.isEmpty(this.orderRelativeInputType) && TextUtils.isEmpty(this.orderRelativeInputData);
    }

    // 请求关联
    public String relativeReqOrderList;

    /**
     * Null or empty input is ignored. getString throws when type is absent and the catch swallows
     * it, so nothing is set; the CBK match ignores case, so cbk also counts.
     */
    public void setCloseParams(String closeParams) {
        if (!PatchProxy.proxy(new Object[]{closeParams}, this, changeQuickRedirect, false, 40923, new Class[]{String.class}).isSupported && !TextUtils.isEmpty(closeParams)) {
            try {
                JSONObject jSONObject = new JSONObject(closeParams);
                String string = jSONObject.getString("type");
                if ("CBK".equalsIgnoreCase(string)) {
                    this.relativeCloseData = jSONObject.optString("data");
                    // relativeCloseType takes the url value, not the type, and optString gives an
                    // empty string for a missing key.
                    this.relativeCloseType = jSONObject.optString("url");
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Malformed JSON throws in the constructor before any field is set; once parsed, all three
     * fields are overwritten, with an empty string for a missing key, so earlier values are lost.
     */
    public void setRelativeParams(String relativeParams) {
        if (!PatchProxy.proxy(new Object[]{relativeParams}, this, changeQuickRedirect, false, 40922, new Class[]{String.class}).isSupported && !TextUtils.isEmpty(relativeParams)) {
            try {
                JSONObject jSONObject = new JSONObject(relativeParams);
                this.orderRelativeInputData = jSONObject.optString("data");
                this.orderRelativeInputType = jSONObject.optString("type");
                this.relativeReqOrderList = jSONObject.optString("orderIds");
            } catch (Exception unused) {
            }
        }
    }
}
