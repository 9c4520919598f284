/*
 * Holds an int image value together with a title string and a message string, all three set by the
 * constructor. The accessors check ASMUtils.getInterface under this class's key with indices 1 to
 * 6. They delegate to accessFunc when an object is returned, and otherwise read or write the
 * field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TPServiceModel {

    /**
     * service图片
     */
    private int image;

    /**
     * 标题Title
     */
    private String title;

    /**
     * 内容Message
     */
    private String message;

    public TPServiceModel(int image, String title, String message){
        // The constructor assigns the fields directly and performs no handler lookup. It accepts a
        // null title or message without a check.
        this.image = image;
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        if (ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 1) != null) {
            return (String) ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 1).accessFunc(1, new Object[0],
                    this);
        }

        return title;
    }

    public void setTitle(String title) {
        if (ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 2) != null) {
            ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 2).accessFunc(2, new Object[] { title }, this);

            return;
        }

        this.title = title;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 3) != null) {
            return (String) ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 3).accessFunc(3, new Object[0],
                    this);
        }

        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 4) != null) {
            ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 4).accessFunc(4, new Object[] { message }, this);

            return;
        }

        this.message = message;
    }

    /**
     * The image accessors use indices 5 and 6 even though image is the first field, because the
     * indices here follow the order of the methods, not of the fields.
     */
    public int getImage() {
        if (ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 5) != null) {
            return (int) ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 5).accessFunc(5, new Object[0],
                    this);
        }

        return image;
    }

    public void setImage(int image) {
        if (ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 6) != null) {
            // image is autoboxed to Integer for the handler's argument array.
            ASMUtils.getInterface("0a76cb74e72c071d9e68e22d060b2db5", 6).accessFunc(6, new Object[] { image }, this);

            return;
        }

        this.image = image;
    }
}
