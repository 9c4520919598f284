/*
 * Parses the map base-info config from CTMapConfig into a TMapBaseInfoConfigModel once, at
 * construction, and uses it to pick a Mapbox style URL. getDefaultMapBoxStyleUrl tries a
 * region-specific URL first, then the config's own style URI, then CTMapConfig's built-in default,
 * so a missing config still yields a URL.
 */
package ctrip.android.map.mapbox;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CTMapConfig;
import ctrip.android.map.model.TMapBaseInfoConfigModel;

public class CMapboxAccess {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TMapBaseInfoConfigModel configModel;

    public CMapboxAccess() {
        initMCDConfig();
    }

    TMapBaseInfoConfigModel getConfigModel() {
        return configModel;
    }

    String getDefaultMapBoxStyleUrl() {
        // When a patch redirect is registered, PatchProxy reports isSupported and its result
        // replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44305, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String region = CTMapConfig.getRegion();
        String styleUrl = null;
        if (!(this.configModel == null || this.configModel.mapbox_style_map == null || TextUtils.isEmpty(region))) {
            String matchedUrl = null;
            for (String key : this.configModel.mapbox_style_map.keySet()) {
                // Keys match the region ignoring case, so region "us" finds key "US"; if several
                // keys match, the last one iterated wins.
                if (key != null && key.equalsIgnoreCase(region)) {
                    matchedUrl = this.configModel.mapbox_style_map.get(key);
                }
            }
            styleUrl = matchedUrl;
        }
        if (!TextUtils.isEmpty(styleUrl)) {
            return styleUrl;
        }
        if (this.configModel == null) {
            return CTMapConfig.getDefaultMapBoxStyleUri();
        }
        return TextUtils.isEmpty(this.configModel.mapbox_styleuri) ? CTMapConfig.getDefaultMapBoxStyleUri() : configModel.mapbox_styleuri;
    }

    void initMCDConfig() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44304, new Class[0]).isSupported) {
            try {
                // Any failure while reading or parsing is swallowed and leaves configModel null,
                // which the style lookup treats as no config.
                this.configModel = JSON.parseObject(CTMapConfig.getMapBaseInfoConfig().toString(), TMapBaseInfoConfigModel.class);
            } catch (Exception e) {
            }
        }
    }
}
