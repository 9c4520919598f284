/*
 * Holds slider and image size values plus a language code, all set by callers as strings, and
 * converts them to a JSONObject keyed by KeyConstants. There is no constructor logic, so any field
 * not assigned before toJSONObject stays null.
 */
package ctrip.android.view.slideviewlib.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.KeyConstants;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 滑块图片相关 Model
 */
public class ExtendParamModel {
    /**
     * Checked by PatchProxy.proxy in toJSONObject to decide whether the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String slider_width; // 用户滑块的宽度
    public String slider_height; // 用户滑块的高度
    public String resolution_width; // 实际图片的宽度
    public String resolution_height; // 实际图片的高度
    public String select_width; // 实际选择图片的位置宽
    public String select_height; // 实际选择图片的位置高
    public String language; // 语言类型编码

    public JSONObject toJSONObject() {
        AppMethodBeat.i(93180);
        // A supported PatchProxy result short-circuits the method and is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28157, new Class[0], JSONObject.class);
        if (result.isSupported) {
            JSONObject jSONObject = (JSONObject) result.result;
            AppMethodBeat.o(93180);
            return jSONObject;
        }
        // All seven fields are added unconditionally and in a fixed order, whether or not they
        // were assigned, in contrast to VerifyMsgModel, which drops empty values.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(KeyConstants.EXTENDPARAM_SLIDER_WIDTH, this.slider_width);
        linkedHashMap.put(KeyConstants.EXTENDPARAM_SLIDER_HEIGHT, this.slider_height);
        linkedHashMap.put(KeyConstants.EXTENDPARAM_RESOLUTION_WIDTH, this.resolution_width);
        linkedHashMap.put(KeyConstants.EXTENDPARAM_RESOLUTION_HEIGHT, this.resolution_height);
        linkedHashMap.put(KeyConstants.EXTENDPARAM_SELECT_WIDTH, this.select_width);
        linkedHashMap.put(KeyConstants.EXTENDPARAM_SELECT_HEIGHT, this.select_height);
        linkedHashMap.put(KeyConstants.EXTENDPARAM_LANGUAGE, this.language);
        JSONObject json = new JSONObject(linkedHashMap);
        AppMethodBeat.o(93180);
        return json;
    }
}
