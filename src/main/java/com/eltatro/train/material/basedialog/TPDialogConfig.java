/*
 * Holds the settings for one dialog as public fields with defaults: a bottom vertical text type,
 * with outside touches, cancelling and dismiss after a click all enabled. Each setter assigns one
 * field and returns the same instance, so a config can be built in one chained expression; fields
 * can also be written directly. Setters can be called in any order, and a later call on the same
 * field replaces the earlier value. Text, listener and list fields stay null until set, so code
 * reading them must handle null.
 */
package com.eltatro.train.material.basedialog;

import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * <p>基础dialog配置</p>
 */
public class TPDialogConfig implements Serializable {
    //dialog类型
    public String type = TPDialogType.TYPE_TEXT_BOTTOM_VERTICAL;
    //点击外部是否能取消
    public boolean canceledOnTouchOutside = true;
    //点击任意一个按钮以后是否会自动dismiss
    public boolean dismissAfterClick = true;
    //是否允许用户取消当前dialog
    public boolean cancelable = true;
    //标题
    public String title;
    //标题图标
    public int ivTitleResId = TPDialogConstants.GONE;
    //文本内容
    public String message;
    //二级文本内容
    public String secondMessage;
    //正向按钮文字
    public String textPositive;
    /**
     * Paired with textPositive above: the text labels the positive button and this listener
     * receives its click.
     */
    public TPDialogInterface.TextOnClickListener textPositiveListener;
    //负向按钮文字
    public String textNegative;
    /**
     * Paired with textNegative in the same way as the positive text and listener.
     */
    public TPDialogInterface.TextOnClickListener textNegativeListener;
    //列表项点击监听
    public TPDialogInterface.OnListItemClickListener listItemClickListener;
    //组合view
    public View wrapperView;
    //选项配置集合
    public List<TPDialogDataConfig> selectConfigs;

    // type = input 特有
    public TPDialogInterface.EditNegativeOnClickListener editNegativeOnClickListener;
    /**
     * The edit listeners here and the select listeners below are separate fields from the text
     * listeners, so a config can hold both sets at once.
     */
    public TPDialogInterface.EditPositiveOnClickListener editPositiveOnClickListener;

    // type = select 特有
    public TPDialogInterface.SelectNegativeOnClickListener selectNegativeOnClickListener;
    public TPDialogInterface.SelectPositiveOnClickListener selectPositiveOnClickListener;

    /**
     * Returning this lets calls chain, for example new
     * TPDialogConfig().setType(t).setTitle(s).setCancelable(false).
     */
    public TPDialogConfig setType(String type) {
        this.type = type;
        return this;
    }

    public TPDialogConfig setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public TPDialogConfig setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        return this;
    }

    public TPDialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TPDialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The setter name drops the iv prefix but writes ivTitleResId, whose default is
     * TPDialogConstants.GONE.
     */
    public TPDialogConfig setTitleResId(int ivTitleResId) {
        this.ivTitleResId = ivTitleResId;
        return this;
    }

    public TPDialogConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public TPDialogConfig setSecondMessage(String secondMessage) {
        this.secondMessage = secondMessage;
        return this;
    }

    public TPDialogConfig setTextPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }

    public TPDialogConfig setTextPositiveListener(TPDialogInterface.TextOnClickListener textPositiveListener) {
        this.textPositiveListener = textPositiveListener;
        return this;
    }

    public TPDialogConfig setTextNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }

    public TPDialogConfig setTextNegativeListener(TPDialogInterface.TextOnClickListener textNegativeListener) {
        this.textNegativeListener = textNegativeListener;
        return this;
    }

    public TPDialogConfig setListItemClickListener(TPDialogInterface.OnListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
        return this;
    }

    public TPDialogConfig setWrapperView(View wrapperView) {
        this.wrapperView = wrapperView;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this config;
     * null is stored as given.
     */
    public TPDialogConfig setSelectConfigs(List<TPDialogDataConfig> selectConfigs) {
        this.selectConfigs = selectConfigs;
        return this;
    }

    public TPDialogConfig setEditNegativeOnClickListener(TPDialogInterface.EditNegativeOnClickListener listener) {
        this.editNegativeOnClickListener = listener;
        return this;
    }

    public TPDialogConfig setEditPositiveOnClickListener(TPDialogInterface.EditPositiveOnClickListener listener) {
        this.editPositiveOnClickListener = listener;
        return this;
    }

    public TPDialogConfig setSelectNegativeOnClickListener(TPDialogInterface.SelectNegativeOnClickListener listener) {
        this.selectNegativeOnClickListener = listener;
        return this;
    }

    public TPDialogConfig setSelectPositiveOnClickListener(TPDialogInterface.SelectPositiveOnClickListener listener) {
        this.selectPositiveOnClickListener = listener;
        return this;
    }
}
