/*
 * Serializable holder of everything a base dialog is built from: type, cancel and dismiss
 * behaviour, texts, button and list listeners, a custom view, list options, an icon-font code and
 * a title image. Fields are public and may be set directly. Setters return the same config so
 * calls chain, as in new TPDialogConfig().setTitle(t).setMessage(m).
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * <p>基础dialog配置</p>
 */
public class TPDialogConfig implements Serializable {
    //dialog类型
    public String type = "TYPE_TEXT_BOTTOM_VERTICAL";
    //点击外部是否能取消---整个dialog都会响应该事件
    public boolean canceledOnTouchOutside = true;
    //点击任意一个按钮以后是否会自动dismiss
    public boolean dismissAfterClick = true;
    //是否允许用户取消当前dialog
    public boolean cancelable = true;
    //标题
    public String title;
    //文本内容
    public String message;
    //二级文本内容
    public String secondMessage;
    //正向按钮文字
    public String textPositive;
    //正向按钮点击监听
    public TPDialogButtonListener textPositiveListener;
    //负向按钮文字
    public String textNegative;
    //是否显示负向按钮的屏幕点击框
    public boolean isNegativeWithStroke=true;
    //负向按钮点击监听
    public TPDialogButtonListener textNegativeListener;
    //列表项点击监听
    public TPDialogItemClickListener listItemClickListener;
    //组合view
    public View wrapperView;
    //选项配置集合
    public List<TPDialogDataConfig> selectConfigs;

    // iconfontCode
    public String iconCode = null;

    // title image resource; GONE (-1) shows none
    public int ivTitleResId = TPDialogConstants.GONE;

    // type = input 特有
    public TPDialogTagOne editNegativeOnClickListener;
    public TPDialogTagTwo editPositiveOnClickListener;

    // type = select 特有
    public TPDialogTagThree selectNegativeOnClickListener;
    public TPDialogTagFour selectPositiveOnClickListener;

    /**
     * Default true, as are cancelable and dismissAfterClick.
     */
    public TPDialogConfig setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public TPDialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TPDialogConfig setListItemClickListener(TPDialogItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
        return this;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up in this
     * config.
     */
    public TPDialogConfig setSelectConfigs(List<TPDialogDataConfig> selectConfigs) {
        this.selectConfigs = selectConfigs;
        return this;
    }

    public TPDialogConfig setTextNegativeListener(TPDialogButtonListener textNegativeListener) {
        this.textNegativeListener = textNegativeListener;
        return this;
    }

    /**
     * Any string is stored without checking; the default is TYPE_TEXT_BOTTOM_VERTICAL.
     */
    public TPDialogConfig setType(String type) {
        this.type = type;
        return this;
    }

    public TPDialogConfig setTextPositiveListener(TPDialogButtonListener textPositiveListener) {
        this.textPositiveListener = textPositiveListener;
        return this;
    }

    /**
     * TPEditDialogView hides its confirm button when this text is null or empty.
     */
    public TPDialogConfig setTextPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }

    /**
     * A null or empty message hides the message view in TPEditDialogView.
     */
    public TPDialogConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public TPDialogConfig setSecondMessage(String secondMessage) {
        this.secondMessage = secondMessage;
        return this;
    }

    /**
     * TPEditDialogView hides its cancel button when this text is null or empty.
     */
    public TPDialogConfig setTextNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }

    /**
     * Default true, so the stroke is shown unless it is turned off here.
     */
    public TPDialogConfig setIsNegativeWithStroke(boolean isNegativeWithStroke) {
        this.isNegativeWithStroke = isNegativeWithStroke;
        return this;
    }

    /**
     * A null or empty title hides the title view in TPEditDialogView.
     */
    public TPDialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Pass TPDialogConstants.GONE to go back to showing no title image.
     */
    public TPDialogConfig setTitleResId(int ivTitleResId) {
        this.ivTitleResId = ivTitleResId;
        return this;
    }

    public TPDialogConfig setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        return this;
    }

    /**
     * The config holds this view reference for as long as the config itself is held.
     */
    public TPDialogConfig setWrapperView(View wrapperView) {
        this.wrapperView = wrapperView;
        return this;
    }

    /**
     * Null, the default, or an empty code keeps the icon-font view hidden in TPEditDialogView.
     */
    public TPDialogConfig setIconCode(String iconCode) {
        this.iconCode = iconCode;
        return this;
    }

    public TPDialogConfig setEditNegativeOnClickListener(TPDialogTagOne editNegativeOnClickListener) {
        return this;
    }

    public TPDialogConfig setEditPositiveOnClickListener(TPDialogTagTwo editPositiveOnClickListener) {
        return this;
    }

    public TPDialogConfig setSelectNegativeOnClickListener(TPDialogTagThree selectNegativeOnClickListener) {
        return this;
    }

    public TPDialogConfig setSelectPositiveOnClickListener(TPDialogTagFour selectPositiveOnClickListener) {
        return this;
    }

    /**
     * Same value as the public field; default true.
     */
    public boolean isDismissAfterClick() {
        return dismissAfterClick;
    }
}
