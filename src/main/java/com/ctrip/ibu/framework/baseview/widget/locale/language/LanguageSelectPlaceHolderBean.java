/*
 * Marks a data-free list row of view type 2, apart from the type 1 language rows.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiTypeData;
import com.meituan.robust.ChangeQuickRedirect;

public class LanguageSelectPlaceHolderBean implements MultiTypeData {
    public static final int TYPE = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int viewType() {
        return TYPE;
    }
}
