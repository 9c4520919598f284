/*
 * Turns a ComponentLanguageModel into display text. It asks ComponentApiProvideUtil for the string
 * stored under the model's appid and key, and falls back to the model's default text when that
 * lookup yields nothing.
 */
package ctrip.base.commoncomponent.language;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.commoncomponent.util.ComponentApiProvideUtil;

/***
 * 和公共组件相关的语言文字管理 入口
 */
public class ComponentLanguageManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通过ComponentLanguageModel 获取 对应语言文案
     */
    public static String getLanguageText(ComponentLanguageModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 53373, new Class[]{ComponentLanguageModel.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (model == null) {
            return "";
        } else {
            String text = ComponentApiProvideUtil.getSharkStringWithAppid(model.getAppid(), model.getSharkKey());
            // TextUtils.isEmpty catches both an empty string and a null result, which the lookup
            // returns when no provider is configured or the provider throws.
            if (TextUtils.isEmpty(text)) {
                return model.getDefaultValue();
            }
            return text;
        }
    }
}
