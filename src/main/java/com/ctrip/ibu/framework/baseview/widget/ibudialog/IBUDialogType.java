/*
 * Lists the string names of the dialog layouts a config's type can take. Each constant's value
 * equals its own name, so a JSON type string maps straight to a constant. @StringDef with SOURCE
 * retention lets lint check annotated String values against this list and has no effect at
 * runtime.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A constant missing from this list would be flagged by lint wherever the annotation applies, so
 * new types need adding in both places.
 */
@StringDef({IBUDialogType.TEXT_BOTTOM_VERTICAL_TYPE, IBUDialogType.TEXT_BOTTOM_HORIZONTAL_TYPE, IBUDialogType.TEXT_BOTTOM_VERTICAL_CENTER_TYPE, IBUDialogType.TEXT_BOTTOM_VERTICAL_TYPE_SCROLL, IBUDialogType.TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL, IBUDialogType.EDIT_BOTTOM_HORIZONTAL_TYPE, IBUDialogType.SELECT_SINGLECHOICE, IBUDialogType.SELECT_MULTICHOICE})
@Retention(RetentionPolicy.SOURCE)
public @interface IBUDialogType {
    String TEXT_BOTTOM_VERTICAL_TYPE = "TEXT_BOTTOM_VERTICAL_TYPE";// 底部按钮竖排样式弹框
    String TEXT_BOTTOM_HORIZONTAL_TYPE = "TEXT_BOTTOM_HORIZONTAL_TYPE";// 底部按钮横排样式弹框
    String TEXT_BOTTOM_VERTICAL_CENTER_TYPE = "TEXT_BOTTOM_VERTICAL_CENTER_TYPE";//底部按钮竖排，消息居中

    String TEXT_BOTTOM_VERTICAL_TYPE_SCROLL = "TEXT_BOTTOM_VERTICAL_TYPE_SCROLL";// 底部按钮竖排样式弹框，消息内容可以滚动
    String TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL = "TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL";// 底部按钮横排样式弹框，消息内容可以滚动
    String EDIT_BOTTOM_HORIZONTAL_TYPE = "EDIT_BOTTOM_HORIZONTAL_TYPE";// 带输入框的弹框，底部按钮横排
    String SELECT_SINGLECHOICE = "SELECT_SINGLECHOICE"; //带单选选择框的弹框
    String SELECT_MULTICHOICE = "SELECT_MULTICHOICE"; //带多选选择框的弹框

}
