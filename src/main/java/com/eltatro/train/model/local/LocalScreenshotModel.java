/*
 * Holds a uri string and a path string for one screenshot record. Each accessor first asks
 * ASMUtils for a handler registered under this class's key and the accessor's own index, 1 to 4.
 * When a handler is returned, the call goes to it and the field is left untouched; otherwise the
 * plain field is read or written.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class LocalScreenshotModel extends TrainPalBaseModel {

    private String uri;
    private String path;

    public String getUri() {
        if (ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 1) != null) {
            // The handler's Object result is cast to String and returned in place of the field.
            return (String) ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 1).accessFunc(1, new Object[]{}, this);
        }
        return uri;
    }

    public void setUri(String uri) {
        if (ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 2) != null) {
            ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 2).accessFunc(2, new Object[]{uri}, this);
            return;
        }
        this.uri = uri;
    }

    public String getPath() {
        if (ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 3) != null) {
            return (String) ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 3).accessFunc(3, new Object[]{}, this);
        }
        return path;
    }

    public void setPath(String path) {
        if (ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 4) != null) {
            ASMUtils.getInterface("cf0f20a413a5944308f5abf15e9bcdcb", 4).accessFunc(4, new Object[]{path}, this);
            return;
        }
        this.path = path;
    }
}
