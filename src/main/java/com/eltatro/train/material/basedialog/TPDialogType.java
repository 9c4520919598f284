/*
 * Defines the allowed dialog type strings as a StringDef annotation with source retention. The
 * @TPDialogType check on helper parameters therefore comes from tooling only, and any String still
 * compiles and reaches the config. The constants name text or custom-content layouts with
 * horizontal or vertical buttons, a text list, an edit box, single or multiple choice, and
 * progress.
 */
package com.eltatro.train.material.basedialog;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention, the annotation is absent at runtime. The only runtime check on a type is
 * the null test in TPDialogHelper.showTPDialogWithConfig.
 */
@StringDef({TPDialogType.TYPE_TEXT_BOTTOM_HORIZONTAL, TPDialogType.TYPE_TEXT_BOTTOM_VERTICAL,
        TPDialogType.TYPE_WRAPPER_BOTTOM_HORIZONTAL, TPDialogType.TYPE_WRAPPER_BOTTOM_VERTICAL,
        TPDialogType.TYPE_TEXT_LIST, TPDialogType.TYPE_EDIT_BOTTOM_HORIZONTAL, TPDialogType.TYPE_SELECT_SINGLE_CHOICE,
        TPDialogType.TYPE_SELECT_MULTI_CHOICE, TPDialogType.TYPE_SELECT_DISMISS_SINGLE_CHOICE,
        TPDialogType.TYPE_PROGRESS})
@Retention(RetentionPolicy.SOURCE)
public @interface TPDialogType {
    /**
     * 文字水平按钮弹窗
     */
    public static final String TYPE_TEXT_BOTTOM_HORIZONTAL = "TYPE_TEXT_BOTTOM_HORIZONTAL";
    /**
     * 文字竖直按钮弹窗
     */
    public static final String TYPE_TEXT_BOTTOM_VERTICAL = "TYPE_TEXT_BOTTOM_VERTICAL";
    /**
     * 自定义内容水平按钮弹窗
     */
    public static final String TYPE_WRAPPER_BOTTOM_HORIZONTAL = "TYPE_WRAPPER|BOTTOM_HORIZONTAL";
    /**
     * 自定义内容竖直按钮弹窗
     */
    public static final String TYPE_WRAPPER_BOTTOM_VERTICAL = "TYPE_WRAPPER|BOTTOM_VERTICAL";
    /**
     * 自定义纯文本list弹窗
     */
    public static final String TYPE_TEXT_LIST = "TYPE_TEXT_LIST";
    /**
     * 自定义输入文本弹窗
     */
    public static final String TYPE_EDIT_BOTTOM_HORIZONTAL = "TYPE_EDIT_BOTTOM_HORIZONTAL";
    /**
     * 单选type弹窗
     */
    public static final String TYPE_SELECT_SINGLE_CHOICE = "TYPE_SELECT_SINGLE_CHOICE";
    /**
     * 多选type弹窗
     */
    public static final String TYPE_SELECT_MULTI_CHOICE = "TYPE_SELECT_MULTI_CHOICE";
    /**
     * 单选type弹窗, 点击消失
     */
    public static final String TYPE_SELECT_DISMISS_SINGLE_CHOICE = "TYPE_SELECT_DISMISS_SINGLE_CHOICE";
    /**
     * 进度条type弹窗
     */
    public static final String TYPE_PROGRESS = "TYPE_PROGRESS";
}
