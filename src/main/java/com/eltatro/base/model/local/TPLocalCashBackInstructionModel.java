/*
 * Holds four text fields for a cash-back instruction: content, description, title and top image
 * URL. Each setter returns this, so values can be set in one chained expression such as new
 * TPLocalCashBackInstructionModel().setTitle(t).setDesc(d). The getters return null for any field
 * not yet set.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalCashBackInstructionModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;
    private String desc;
    private String title;
    private String topImageUrl;

    public String getContent() {return content;}

    public String getDesc() {return desc;}

    public String getTitle() {return title;}

    public String getTopImageUrl() {return topImageUrl;}

    public TPLocalCashBackInstructionModel setContent(String content) {
        this.content = content;
        return this;
    }

    public TPLocalCashBackInstructionModel setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public TPLocalCashBackInstructionModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TPLocalCashBackInstructionModel setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
        return this;
    }
}
