package ctrip.android.imkit.commonview.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * The business-line chooser an AI button (POP_BU_SELECT) pops: what it asks with, and its close
 * button.
 */
public class IMBUSelectFloat implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String params;
    public String close;
}
