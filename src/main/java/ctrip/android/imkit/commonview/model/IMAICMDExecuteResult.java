package ctrip.android.imkit.commonview.model;

import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * What running an AI command gave: whether it was carried out, and the dialog it opened, if any.
 */
public class IMAICMDExecuteResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean executeResult;
    public Dialog extractDialog;
}
