/*
 * Holds the settings for one IBUDialog: its type, texts, cancel behaviour, select options and the
 * click listeners for each button kind. The fields with @Expose and @SerializedName carry the JSON
 * keys Gson uses, while the listener fields have neither annotation. Each setter assigns one field
 * and returns this, so a config is built by chaining, e.g. new
 * IBUDialogConfig().title("A").textPositive("OK").textPositiveListener(l). Unset fields stay null,
 * except type and the two cancel flags, which have defaults.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class IBUDialogConfig implements Serializable {
    /**
     * Consulted by PatchProxy calls elsewhere; this class's own methods never read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Expose
    @SerializedName("type")
    public String type = IBUDialogType.TEXT_BOTTOM_HORIZONTAL_TYPE;


    @Expose
    @SerializedName("title")
    public String title;


    @Expose
    @SerializedName("message")
    public String message;


    @Expose
    @SerializedName("textPositive")
    public String textPositive;
    /**
     * Paired with textPositive; set only in code, since it has no JSON key.
     */
    public IBUDialogInterface.TextOnClickListener textPositiveListener;

    @Expose
    @SerializedName("textNegative")
    public String textNegative;
    /**
     * Paired with textNegative; set only in code, since it has no JSON key.
     */
    public IBUDialogInterface.TextOnClickListener textNegativeListener;

    /**
     * 是否能被点击外部区域关闭,默认为true
     */
    @Expose
    @SerializedName("canceledOnTouchOutside")
    public boolean canceledOnTouchOutside = true;
    /**
     * 是否可以点击返回键,默认为true
     */
    @Expose
    @SerializedName("cancelable")
    public boolean cancelable = true;


    /**
     * 带输入框的Dialog回调
     */
    public IBUDialogInterface.EditNegativeOnClickListener editNegativeOnClickListener;
    /**
     * Unlike the other listeners, it returns a String for the entered text;
     * CRNDialogEditPositiveOnClickListener, for one, always returns an empty string.
     */
    public IBUDialogInterface.EditPositiveOnClickListener editPositiveOnClickListener;


    /**
     * 选择框的选择项
     */
    @Expose
    @SerializedName("selectConfigs")
    public ArrayList<IBUDialogSelectConfig> selectConfigs;
    /**
     * The two select listeners pair with selectConfigs; the positive one is handed the selection
     * list.
     */
    public IBUDialogInterface.SelectNegativeOnClickListener selectNegativeOnClickListener;
    public IBUDialogInterface.SelectPositiveOnClickListener selectPositiveOnClickListener;


    /**
     * Stores the value without checking it against IBUDialogType.
     */
    public IBUDialogConfig type(String type) {
        this.type = type;
        return this;
    }

    public IBUDialogConfig title(String title) {
        this.title = title;
        return this;
    }

    public IBUDialogConfig message(String message) {
        this.message = message;
        return this;
    }


    public IBUDialogConfig textPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }


    public IBUDialogConfig textPositiveListener(IBUDialogInterface.TextOnClickListener textPositiveListener) {
        this.textPositiveListener = textPositiveListener;
        return this;
    }


    public IBUDialogConfig textNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }


    public IBUDialogConfig textNegativeListener(IBUDialogInterface.TextOnClickListener textNegativeListener) {
        this.textNegativeListener = textNegativeListener;
        return this;
    }


    /**
     * Overrides the default of true; passing false keeps the dialog open on outside touches.
     */
    public IBUDialogConfig canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public IBUDialogConfig cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }


    public IBUDialogConfig editNegativeOnClickListener(IBUDialogInterface.EditNegativeOnClickListener editNegativeOnClickListener) {
        this.editNegativeOnClickListener = editNegativeOnClickListener;
        return this;
    }


    public IBUDialogConfig editPositiveOnClickListener(IBUDialogInterface.EditPositiveOnClickListener editPositiveOnClickListener) {
        this.editPositiveOnClickListener = editPositiveOnClickListener;
        return this;
    }

    public IBUDialogConfig selectConfigs(ArrayList<IBUDialogSelectConfig> selectConfigs) {
        // Stores the given list reference itself, so later changes the caller makes to that list
        // show up in this config.
        this.selectConfigs = selectConfigs;
        return this;
    }


    public IBUDialogConfig selectNegativeOnClickListener(IBUDialogInterface.SelectNegativeOnClickListener selectNegativeOnClickListener) {
        this.selectNegativeOnClickListener = selectNegativeOnClickListener;
        return this;
    }

    public IBUDialogConfig selectPositiveOnClickListener(IBUDialogInterface.SelectPositiveOnClickListener selectPositiveOnClickListener) {
        this.selectPositiveOnClickListener = selectPositiveOnClickListener;
        return this;
    }

}
