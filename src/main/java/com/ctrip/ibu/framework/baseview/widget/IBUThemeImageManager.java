/*
 * Returns one fixed drawable resource ID for the styled notice icon, with no theme or locale check
 * involved.
 */
package com.ctrip.ibu.framework.baseview.widget;

import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.train.R;

public class IBUThemeImageManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static @DrawableRes
    int styleNoticeIconImageResID() {
        return R.drawable.tripuikit_styled_notice_heart;
    }
}
