/*
 * Adds a string IndexTag to the Garvoria entity. Its getter and setter first ask ASMUtils for a
 * handler under this class's key, and they read or write the plain field only when no handler is
 * returned.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;

/**
 * Garvoria entity with an extra IndexTag, which is null until set.
 */
public class TPGarvoriaDecorateEntity extends TPGarvoriaEntity {

    private String IndexTag;

    public String getIndexTag() {
        // Index 1 is the read and index 2 is the write; each accessor passes the same number to
        // getInterface and to accessFunc.
        if (ASMUtils.getInterface("127132220e2f48a4177d233d448eb721", 1) != null)
            return (String) ASMUtils.getInterface("127132220e2f48a4177d233d448eb721", 1).accessFunc(1, new Object[0], this);
        return IndexTag;
    }

    public void setIndexTag(String indexTag) {
        if (ASMUtils.getInterface("127132220e2f48a4177d233d448eb721", 2) != null) {
            ASMUtils.getInterface("127132220e2f48a4177d233d448eb721", 2).accessFunc(2, new Object[]{indexTag}, this);
            return;
        }
        IndexTag = indexTag;
    }
}
