/*
 * Describes a dialog: an integer type, a drawable resource for the top image, content, button and
 * hint texts, and a listener with two click callbacks. Each of its twelve accessors asks ASMUtils
 * for a handler under this class's key and its index, routing the call there when one is found and
 * using the field otherwise. The model only stores the listener; nothing in this class invokes its
 * callbacks.
 */
package com.eltatro.train.model.local;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalDialogModel extends TrainPalBaseModel {

    /**
     * Its value 1 matches DIALOG_COMMON_COUPON in the subclass, so comparing a type with either
     * constant gives the same result.
     */
    public static final int DIALOG_TEMPLATE_ONE = 1;

    /**
     * Both callbacks receive the View that was clicked.
     */
    public interface DialogListener {
        void onCloseClick(View view);
        void onButtonClick(View view);
    }

    private int type;
    /**
     * Holds an int resource ID, 0 until set.
     */
    private int topImage;
    private String content;
    private String button;
    private String hint;

    /**
     * Only one listener is held, and it stays referenced as long as this model is; it is null
     * until set, so callers must check before invoking it.
     */
    private DialogListener listener;

    public int getType() {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 1) != null) {
            // The Integer cast unboxes, so a handler returning null throws NullPointerException.
            return (Integer) ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.type;
    }

    public void setType(int type) {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 2) != null) {
            ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 2)
                    .accessFunc(2, new Object[]{new Integer(type)}, this);
            return;
        }
        this.type = type;
    }

    public int getTopImage() {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 3) != null) {
            return (Integer) ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.topImage;
    }

    public void setTopImage( @DrawableRes int topImage) {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 4) != null) {
            ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 4)
                    .accessFunc(4, new Object[]{new Integer(topImage)}, this);
            return;
        }
        this.topImage = topImage;
    }

    public String getContent() {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 5) != null) {
            return (String) ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.content;
    }

    public void setContent(String content) {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 6) != null) {
            ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 6).accessFunc(6, new Object[]{content}, this);
            return;
        }
        this.content = content;
    }

    public String getButton() {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 7) != null) {
            return (String) ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this.button;
    }

    public void setButton(String button) {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 8) != null) {
            ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 8).accessFunc(8, new Object[]{button}, this);
            return;
        }
        this.button = button;
    }

    public String getHint() {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 9) != null) {
            return (String) ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return this.hint;
    }

    public void setHint(String hint) {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 10) != null) {
            ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 10).accessFunc(10, new Object[]{hint}, this);
            return;
        }
        this.hint = hint;
    }

    public DialogListener getListener() {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 11) != null) {
            // The handler's result must implement DialogListener or the cast throws
            // ClassCastException.
            return (DialogListener) ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return this.listener;
    }

    public void setListener(DialogListener listener) {
        if (ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 12) != null) {
            ASMUtils.getInterface("77d9fb3f1895850c8e9683a0bb358f11", 12).accessFunc(12, new Object[]{listener}, this);
            return;
        }
        // Setting a listener replaces the previous one, and passing null clears it.
        this.listener = listener;
    }
}
