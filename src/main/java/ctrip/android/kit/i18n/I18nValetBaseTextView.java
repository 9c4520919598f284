/*
 * I18nTextView that, at construction, sets line spacing according to the app language and a
 * regular typeface, and reports valet_shark_app_id as its default Shark application id.
 * setTextBold picks between real typefaces from IbuFontUtils and fake-bold paint depending on
 * enableGeom. That flag is only ever set to true, so the typeface branch is the one taken unless
 * the proxy supplies a result.
 */
package ctrip.android.kit.i18n;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.kit.widget.IMFontStyle;

import java.util.Arrays;

import common.LanguageUtil;

public class I18nValetBaseTextView extends I18nTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public I18nValetBaseTextView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Static cache shared by all instances; null means it has not been computed yet, and the first
     * enableGeom call fills it.
     */
    private static Boolean enableGeom = null;

    private boolean enableGeom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44518, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (enableGeom == null) {
            enableGeom = true;
        }
        return enableGeom;
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 44519, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        String language = LanguageUtil.getLanguage();
        // Russian and Korean get a 1.10 line-spacing multiplier, every other language 1.15, with
        // no extra spacing added; for a 20px font line height that gives 22px between lines for ru
        // and ko and 23px for the rest.
        if (Arrays.asList("ru", "ko").contains(language)) {
            setLineSpacing(0, 1.10f);
        } else {
            setLineSpacing(0, 1.15f);
        }
        // This runs after the superclass constructor, so it replaces any typeface set earlier
        // during construction; callers change the style later through setTextBold.
        setTextBold(IMFontStyle.REGULAR);
    }

    @Override
    public String defaultSharkApplicationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44521, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getResources().getString(R.string.valet_shark_app_id);
    }

    public void setTextBold(IMFontStyle fontStyle) {
        if (PatchProxy.proxy(new Object[]{fontStyle}, this, changeQuickRedirect, false, 44520, new Class[]{IMFontStyle.class}).isSupported) {
            return;
        }
        // Fallback path: BOLD and MEDIUM both become fake bold, while REGULAR leaves the paint
        // unchanged.
        if (!enableGeom()) {
            if (fontStyle == IMFontStyle.BOLD || fontStyle == IMFontStyle.MEDIUM) {
                getPaint().setFakeBoldText(true);
            }
            return;
        }
        // Any style other than BOLD or MEDIUM, including null, gets the regular typeface.
        if (fontStyle == IMFontStyle.BOLD) {
            setTypeface(IbuFontUtils.getBoldTypeface());
        } else if (fontStyle == IMFontStyle.MEDIUM) {
            setTypeface(IbuFontUtils.getMediumTypeface());
        } else {
            setTypeface(IbuFontUtils.getRegularTypeface());
        }
    }

    public I18nValetBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public I18nValetBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
