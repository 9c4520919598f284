/*
 * Carries a click event's ClickKey and PageCode as strings. Each getter and setter first looks up
 * a handler through ASMUtils.getInterface under this class's key and forwards to its accessFunc if
 * one is returned; otherwise it reads or writes the field directly.
 */
package com.eltatro.ubt.uk.model.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Parent of TPBaseValueTraceModel, which adds ClickValue. Indices here run 1 to 4, with the getter
 * before the setter for each field.
 */
public class TPBaseTraceModel extends TrainPalBaseModel {
    private String ClickKey;//事件名字
    private String PageCode;//页面名字

    public String getClickKey() {
        if (ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 1) != null) {
            return (String) ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 1).accessFunc(1, new Object[0], this);
        }
        return ClickKey;
    }

    public void setClickKey(String clickKey) {
        if (ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 2) != null) {
            ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 2).accessFunc(2, new Object[]{clickKey}, this);
            return;
        }
        ClickKey = clickKey;
    }

    public String getPageCode() {
        if (ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 3) != null) {
            return (String) ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 3).accessFunc(3, new Object[0], this);
        }
        return PageCode;
    }

    public void setPageCode(String pageCode) {
        if (ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 4) != null) {
            ASMUtils.getInterface("f7a8ffcc733c9cebe9efa8310f7a1f1d", 4).accessFunc(4, new Object[]{pageCode}, this);
            return;
        }
        PageCode = pageCode;
    }
}
