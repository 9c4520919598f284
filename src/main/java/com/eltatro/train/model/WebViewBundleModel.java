/*
 * Holds a web view's Url, title, Prex and Action values. Each getter and setter first asks
 * ASMUtils for a handler under this class's key and the accessor's own index. It reads or writes
 * the field only when that lookup returns null.
 */
package com.eltatro.train.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class WebViewBundleModel extends TrainPalBaseModel {
    private String Url;
    private String title;
    private String Prex;
    private int Action;

    public String getUrl() {
        // Indices 1 to 8 follow accessor order, odd for getters and even for setters, and the same
        // index goes to accessFunc as its first argument. With a handler present, its String
        // result is returned and Url is not read.
        return ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 1) != null ? (String) ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 1).accessFunc(1, new Object[0], this) : this.Url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 2) != null) {
            ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 2).accessFunc(2, new Object[]{url}, this);
        } else {
            // This runs only when index 2 has no handler; with one, Url keeps its old value unless
            // the handler writes it.
            this.Url = url;
        }
    }

    public String getTitle() {
        return ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 3) != null ? (String) ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 3).accessFunc(3, new Object[0], this) : this.title;
    }

    public void setTitle(String title) {
        if (ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 4) != null) {
            ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 4).accessFunc(4, new Object[]{title}, this);
        } else {
            this.title = title;
        }
    }

    public String getPrex() {
        return ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 5) != null ? (String) ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 5).accessFunc(5, new Object[0], this) : this.Prex;
    }

    public void setPrex(String prex) {
        if (ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 6) != null) {
            ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 6).accessFunc(6, new Object[]{prex}, this);
        } else {
            this.Prex = prex;
        }
    }

    public int getAction() {
        // The handler result is cast to Integer and unboxed, so a handler for index 7 must return
        // a non-null Integer or the call throws NullPointerException.
        return ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 7) != null ? (Integer) ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 7).accessFunc(7, new Object[0], this) : this.Action;
    }

    public void setAction(int action) {
        if (ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 8) != null) {
            // The int is boxed so it can travel in the Object array that accessFunc takes.
            ASMUtils.getInterface("f00ad33ff224961771fccf939c225234", 8).accessFunc(8, new Object[]{new Integer(action)}, this);
        } else {
            this.Action = action;
        }
    }
}
