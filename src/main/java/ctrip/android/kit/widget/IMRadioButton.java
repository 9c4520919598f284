/*
 * A radio button built on I18nValetBaseRadioButton that runs init from every constructor. In the
 * IBU app, init sets a 1.1 line-spacing multiplier and the regular IBU typeface. Elsewhere it
 * leaves the superclass styling unchanged. When PatchProxy reports the call as supported, init
 * returns before doing either.
 */
package ctrip.android.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.kit.i18n.I18nValetBaseRadioButton;
import ctrip.android.imlib.sdk.utils.APPUtil;

public class IMRadioButton extends I18nValetBaseRadioButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMRadioButton(Context context) {
        super(context);
        init();
    }

    public IMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43333, new Class[0]).isSupported) {
            return;
        }
        if (APPUtil.isIBUAPP()) {
            setLineSpacing(0, 1.1f);
            setTypeface(IbuFontUtils.getRegularTypeface());
        }
    }
}
