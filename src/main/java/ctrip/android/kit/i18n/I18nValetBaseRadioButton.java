/*
 * I18nRadioButton that reports the valet_shark_app_id string resource from
 * defaultSharkApplicationId; the three constructors delegate to the superclass unchanged.
 */
package ctrip.android.kit.i18n;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nRadioButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class I18nValetBaseRadioButton extends I18nRadioButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    public I18nValetBaseRadioButton(Context context) {
        super(context);
    }

    @Override
    public String defaultSharkApplicationId() {
        // If PatchProxy reports isSupported its result is returned; otherwise the id is fetched
        // from resources each time the method is called.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44517, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getResources().getString(R.string.valet_shark_app_id);
    }

    public I18nValetBaseRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public I18nValetBaseRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
