/*
 * Styles map TextViews. The appearance setters forward each view to CTMapConfig.setTextAppearance
 * with a style name of "bold", "medium" or null. setMapTextSize sets an explicit size in dp
 * multiplied by the accessibility font scale from CTMapAccessibilityUtil, which is capped there at
 * 1.3.
 */
package ctrip.android.map.util;

import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CTMapConfig;

public class CMapTextStyleUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setBoldTextAppearance(TextView textView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 44772, new Class[]{TextView.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // The style string is passed to CTMapConfig unchanged; its meaning is decided there.
        setTextAppearanceWithTextStyle(textView, "bold");
    }

    /**
     * 【【【【【【【【说明】】】】】】】】
     * 以下方法是来自地图的 在setBoldTextAppearance， setMediumTextAppearance， setTextAppearance无法满足时的特殊兜底
     *
     * @param textView 设置的TextView
     * @param fontSize 字号, 已考虑了辅助功能(设置-辅助功能-字体大小)，最大缩放 1.3，字号会根据系统字体在CMapTextStyleUtil中被计算出最终值<br>
     *                 如：<br>
     *                 原始字号为12DPI      <br>
     *                 使用方法时 textView.setMapTextSize(12)      <br>
     *                 系统字体为中号，fontScale为 1.15  ，  12x1.15 = 13.8 最终字号为13.8;  <br>
     *                 系统字体为最大号，fontScale为 1.3  ，  12x1.3 = 15.6 最终字号为15.6;
     */
    public static void setMapTextSize(TextView textView, float fontSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, new Float(fontSize)}, null, changeQuickRedirect, true, 44775, new Class[]{TextView.class, Float.TYPE});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // The negated comparison rejects NaN as well as zero and negative sizes, leaving the
        // view's size unchanged.
        if (textView == null || !(fontSize > 0)) {
            return;
        }
        // Example: 14 dp with a system font scale of 2.0 is capped to 1.3 and set as 18.2 dp. With
        // dynamic type off the scale is 1 and 14 dp is kept.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * CTMapAccessibilityUtil.getMapTextFontScale());
    }

    public static void setMediumTextAppearance(TextView textView) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 44773, new Class[]{TextView.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // Same path as the bold setter, with the medium style name.
        setTextAppearanceWithTextStyle(textView, "medium");
    }

    public static void setTextAppearance(TextView... textViews) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textViews}, null, changeQuickRedirect, true, 44771, new Class[]{TextView[].class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // A null array is ignored, but single elements are forwarded without a null check.
        if (textViews != null) {
            for (TextView textView : textViews) {
                // Passes a null style, unlike the bold and medium setters.
                setTextAppearanceWithTextStyle(textView, null);
            }
        }
    }

    private static void setTextAppearanceWithTextStyle(TextView textView, String textStyle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, textStyle}, null, changeQuickRedirect, true, 44774, new Class[]{TextView.class, String.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        CTMapConfig.setTextAppearance(textView, textStyle);
    }
}
