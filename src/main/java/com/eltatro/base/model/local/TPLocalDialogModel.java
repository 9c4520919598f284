/*
 * Carries the text, image, type code and callbacks for a dialog as plain fields with no logic. Two
 * listener interfaces exist: DialogClickListener for button and content taps, and DialogListener
 * for close and button taps. They live in separate fields and are set through two setListener
 * overloads, which the compiler picks by the argument's static type.
 */
package com.eltatro.base.model.local;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalDialogModel extends TrainPalBaseModel {
    /**
     * The only template constant defined here, and setType accepts any int.
     */
    public static final int DIALOG_TEMPLATE_ONE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String button;
    private String content;
    private String hint;
    /**
     * Read through getListener, while the DialogListener field has its own getter,
     * getDialogListener.
     */
    private DialogClickListener listener;
    /** The close and button callbacks of CustomerDialog's coupon dialogs; null until set. */
    private DialogListener dialogListener;
    /**
     * A drawable resource id, or 0 when it was never set.
     */
    private int topImage;
    private int type;

    public interface DialogListener {
        void onCloseClick(View view);

        void onButtonClick(View view);
    }

    public interface DialogClickListener {
        void onButtonClick(View view);

        void onContentClick(View view);
    }

    public String getButton() {
        return this.button;
    }

    public String getContent() {
        return this.content;
    }

    public String getHint() {
        return this.hint;
    }

    public DialogClickListener getListener() {
        return this.listener;
    }

    public int getTopImage() {
        return this.topImage;
    }

    public int getType() {
        return this.type;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * A bare null argument matches both overloads and will not compile without a cast to one
     * interface type.
     */
    public void setListener(DialogClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    public DialogListener getDialogListener() {
        return this.dialogListener;
    }

    /**
     * Writes dialogListener and leaves the listener field unchanged, so a dialog can hold both
     * kinds of callback at once.
     */
    public void setListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setTopImage(@DrawableRes int topImage) {
        this.topImage = topImage;
    }

    public void setType(int type) {
        this.type = type;
    }
}
