/*
 * Holds six display values for a locally built feature entry: a tag, a title, body text, two
 * button captions and a drawable resource id. The constructor fills every field at once. Each
 * getter and setter first asks ASMUtils.getInterface for a handler, using this class's key string
 * and the accessor's own slot number. When a handler is returned, the call is forwarded through
 * accessFunc and the field is not touched; otherwise the field is read or written directly.
 * Getters take the odd slots and each setter the even slot after its getter, from 1 to 12.
 */
package com.eltatro.train.model.local;

import androidx.annotation.DrawableRes;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 本地创建的功能模块类
 */
public class TPLocalFeatureModel extends TrainPalBaseModel {

    /**
     * 标签
     */
    private String tag;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 蓝色按钮文案
     */
    private String blueButtonText;

    /**
     * 白色按钮文案
     */
    private String whiteButtonText;

    /**
     * 图片资源id
     */
    private int imageRes;

    public TPLocalFeatureModel(String tag, String title, String content, String blueButtonText, String whiteButtonText, int imageRes) {
        this.tag = tag;
        this.title = title;
        this.content = content;
        this.blueButtonText = blueButtonText;
        this.whiteButtonText = whiteButtonText;
        this.imageRes = imageRes;
    }

    public String getTag() {
        // When a handler exists, getInterface is looked up twice, once for this test and once for
        // the call; slot 1 belongs to getTag and slot 2 to setTag.
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 1) != null) {
            // accessFunc receives the slot number again, an empty argument array because a getter
            // has no input, and this so the handler works on this instance; its Object result is
            // cast to String.
            return (java.lang.String) ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 1).accessFunc(1, new Object[0], this);
        }

        return tag;
    }

    public void setTag(String tag) {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 2) != null) {
            // The new value travels as the only element of the argument array, and the early
            // return leaves the tag field unchanged whenever the handler takes the call.
            ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 2).accessFunc(2, new Object[]{tag}, this);
            return;
        }

        this.tag = tag;
    }

    public String getTitle() {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 3) != null) {
            return (java.lang.String) ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 3).accessFunc(3, new Object[0], this);
        }

        return title;
    }

    public void setTitle(String title) {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 4) != null) {
            ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 4).accessFunc(4, new Object[]{title}, this);
            return;
        }

        this.title = title;
    }

    public String getContent() {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 5) != null) {
            return (java.lang.String) ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 5).accessFunc(5, new Object[0], this);
        }

        return content;
    }

    public void setContent(String content) {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 6) != null) {
            ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 6).accessFunc(6, new Object[]{content}, this);
            return;
        }

        this.content = content;
    }

    public String getBlueButtonText() {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 7) != null) {
            return (java.lang.String) ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 7).accessFunc(7, new Object[0], this);
        }

        return blueButtonText;
    }

    public void setBlueButtonText(String blueButtonText) {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 8) != null) {
            ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 8).accessFunc(8, new Object[]{blueButtonText}, this);
            return;
        }

        this.blueButtonText = blueButtonText;
    }

    public String getWhiteButtonText() {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 9) != null) {
            return (java.lang.String) ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 9).accessFunc(9, new Object[0], this);
        }

        return whiteButtonText;
    }

    public void setWhiteButtonText(String whiteButtonText) {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 10) != null) {
            ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 10).accessFunc(10, new Object[]{whiteButtonText}, this);
            return;
        }

        this.whiteButtonText = whiteButtonText;
    }

    public int getImageRes() {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 11) != null) {
            // The (int) cast unboxes the handler's Object result, so the handler has to return an
            // Integer; a null result would throw NullPointerException during unboxing.
            return (int) ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 11).accessFunc(11, new Object[0], this);
        }

        return imageRes;
    }

    public void setImageRes(@DrawableRes int imageRes) {
        if (ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 12) != null) {
            // imageRes is autoboxed to an Integer so it fits the Object[] argument array.
            ASMUtils.getInterface("6208966975b8f12c5ccadb6b2110fd1a", 12).accessFunc(12, new Object[]{imageRes}, this);
            return;
        }

        this.imageRes = imageRes;
    }
}
