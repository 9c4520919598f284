/*
 * Helpers that show warning dialogs, two-button select dialogs and bottom list dialogs over an
 * Activity. The shorter showWaringDialog and selectDialog overloads fill in defaults and delegate
 * to the fuller forms: a missing title becomes the localized attention string, and a missing
 * cancel flag becomes true. The fuller forms return early when the activity is null or finishing,
 * and they catch and print any exception raised while building the dialog. Each method first
 * forwards to an ASMUtils handler under this class's key and its own index when one exists.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.callback.OnSelectDialogListener;
import com.eltatro.train.model.others.TPBottomDialogModel;
import com.eltatro.train.view.dialog.CommonBottomDialog;
import com.eltatro.train.view.dialog.SelectDialog;
import com.eltatro.base.view.dialog.WaringDialog;

import java.util.List;

public class DialogUtils {

    /**
     * Uses the localized key_train_app_com_attention text as the title and passes no click
     * listener.
     */
    public static void showWaringDialog(Activity context, String string){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 1) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 1).accessFunc(1, new Object[]{context, string}, null);
            return;
        }
        showWaringDialog(context, TPI18nUtil.getString(R.string.key_train_app_com_attention),string,null);
    }

    /**
     * Passes a null listener to the four-argument form.
     */
    public static void showWaringDialog(Activity context, String title, String string){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 2) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 2).accessFunc(2, new Object[]{context, title, string}, null);
            return;
        }
        showWaringDialog(context, title, string,null);
    }

    /**
     * Uses the same default title as the one-string form but keeps the caller's listener.
     */
    public static void showWaringDialog(Activity context, String string, View.OnClickListener onClickListener){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 3) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 3).accessFunc(3, new Object[]{context, string, onClickListener}, null);
            return;
        }
        showWaringDialog(context, TPI18nUtil.getString(R.string.key_train_app_com_attention),string,onClickListener);
    }

    /**
     * Builds a WaringDialog around the listener, shows it, then sets its content and title; the OK
     * text and cancel flag are not set here.
     */
    public static void showWaringDialog(Activity context, String title, String string, View.OnClickListener onClickListener){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 4) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 4).accessFunc(4, new Object[]{context, title, string, onClickListener}, null);
            return;
        }
        // Returning here keeps the dialog from being attached to an activity that no longer has a
        // usable window.
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            WaringDialog.Builder waringBuilder = new WaringDialog.Builder(context, onClickListener);
            waringBuilder.create().show();
            waringBuilder.show();
            waringBuilder.setContent(string);
            waringBuilder.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with isCanceledOnTouchOutside set to true.
     */
    public static void showWaringDialog(Activity context, String title, String string, String okString, View.OnClickListener onClickListener){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 5) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 5).accessFunc(5, new Object[]{context, title, string, okString, onClickListener}, null);
            return;
        }
        showWaringDialog(context, title, string,okString, onClickListener, true);
    }
    /**
     * Like the four-argument form, but also sets the OK button text and whether the dialog can be
     * cancelled.
     */
    public static void showWaringDialog(Activity context, String title, String string, String okString, View.OnClickListener onClickListener, boolean isCanceledOnTouchOutside){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 6) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 6).accessFunc(6, new Object[]{context, title, string, okString, onClickListener, new Byte(isCanceledOnTouchOutside ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            WaringDialog.Builder waringBuilder = new WaringDialog.Builder(context, onClickListener);
            waringBuilder.create().show();
            waringBuilder.show();
            waringBuilder.setContent(string);
            waringBuilder.setTitle(title);
            waringBuilder.setOkString(okString);
            waringBuilder.setCancelable(isCanceledOnTouchOutside);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a select dialog in the layout resource the caller supplies, then sets the title,
     * content, button texts and selection listener. Unlike the other select form, it sets no
     * cancel flag and returns nothing.
     */
    public static void selectDialog(Activity context, int layout, OnSelectDialogListener onClickListener, String title, String string, String cancelString, String okString){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 7) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 7).accessFunc(7, new Object[]{context, new Integer(layout), onClickListener, title, string, cancelString, okString}, null);
            return;
        }
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            SelectDialog.Builder selectBuilder = new SelectDialog.Builder(context,layout);
            selectBuilder.create().show();
            selectBuilder.show();
            selectBuilder.setTitle(title);
            selectBuilder.setContent(string);
            selectBuilder.setOkString(okString);
            selectBuilder.setCancelString(cancelString);
            selectBuilder.setListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the full form with isCanceledOnTouchOutside set to true and returns its
     * builder.
     */
    public static SelectDialog.Builder selectDialog(Activity context, OnSelectDialogListener onClickListener, String title, String string, String cancelString, String okString){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 8) != null) {
            return (SelectDialog.Builder) ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 8).accessFunc(8, new Object[]{context, onClickListener, title, string, cancelString, okString}, null);
        }
        return selectDialog(context, onClickListener,title,string,cancelString,okString,true);
    }
    /**
     * Returns the shown builder so the caller can adjust the dialog later. It returns null when
     * the activity is null or finishing or when building throws, so callers must handle null.
     */
    public static SelectDialog.Builder selectDialog(Activity context, OnSelectDialogListener onClickListener, String title, String string, String cancelString, String okString, boolean isCanceledOnTouchOutside){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 9) != null) {
            return (SelectDialog.Builder) ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 9).accessFunc(9, new Object[]{context, onClickListener, title, string, cancelString, okString, new Byte(isCanceledOnTouchOutside ? (byte) 1 : (byte) 0)}, null);
        }
        if (context == null || context.isFinishing()) {
            return null;
        }
        try {
            // Always uses the shared base_select_dialog_layout, unlike the variant that takes a
            // layout id.
            SelectDialog.Builder selectBuilder = new SelectDialog.Builder(context, R.layout.base_select_dialog_layout);
            selectBuilder.create().show();
            selectBuilder.show();
            selectBuilder.setTitle(title);
            selectBuilder.setContent(string);
            selectBuilder.setOkString(okString);
            selectBuilder.setCancelString(cancelString);
            selectBuilder.setListener(onClickListener);
            selectBuilder.setCancelable(isCanceledOnTouchOutside);
            return selectBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Shows a bottom dialog listing dataList under title, built in one chain; the same activity
     * check and exception handling apply.
     */
    public static void showSelectBottomDialog(Activity context , List<TPBottomDialogModel> dataList, String title){
        if (ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 10) != null) {
            ASMUtils.getInterface("6a32a2f270d2443001b7d03d245a4c8f", 10).accessFunc(10, new Object[]{context, dataList, title}, null);
            return;
        }
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            new CommonBottomDialog
                    .Builder(context)
                    .setTitle(title)
                    .setDataList(dataList)
                    .build()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
