package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;

/**
 * Adds an IndexTag string to the garvoria entity. The tag is null until set.
 */
public class TPGarvoriaDecorateEntity extends TPGarvoriaEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String IndexTag;



    public String getIndexTag() {
        return IndexTag;
    }

    public void setIndexTag(String indexTag) {
        IndexTag = indexTag;
    }
}
