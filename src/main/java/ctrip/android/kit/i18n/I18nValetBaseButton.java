/*
 * IBUButton whose defaultSharkApplicationId override returns the valet_shark_app_id string
 * resource instead of the base value; all three constructors only delegate to the superclass.
 */
package ctrip.android.kit.i18n;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class I18nValetBaseButton extends IBUButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    public I18nValetBaseButton(Context context) {
        super(context);
    }

    @Override
    public String defaultSharkApplicationId() {
        // When PatchProxy reports isSupported, its result is returned; otherwise the id is read
        // from resources on each call rather than cached.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44514, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getResources().getString(R.string.valet_shark_app_id);
    }

    public I18nValetBaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public I18nValetBaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
