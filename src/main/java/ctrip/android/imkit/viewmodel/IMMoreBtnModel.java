package ctrip.android.imkit.viewmodel;

import android.graphics.Bitmap;

import ctrip.android.imkit.extend.ChatExtendViewListener;

/**
 * A button of the input bar's "more" panel: its icon (an icon-font code, or a bitmap), label and
 * optional corner tag, the id its view gets (-1 for none), its place (higher priority first, see
 * MoreBtnType) and what a tap does.
 */
public class IMMoreBtnModel {
    public String iconCode;
    public Bitmap bitmap;
    public String text;
    public int tagRes;
    public int viewId = -1;
    public int priority;
    public ChatExtendViewListener listener;
}
