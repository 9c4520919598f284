/*
 * Static helpers that parse an HTML string into styled text with the shared StrongerHtmlText
 * parser, using the text view's own context, and set the result on the TextView.
 */
package com.ctrip.ibu.framework.common.htmstrongertext;

import android.widget.TextView;

import com.ctrip.ibu.framework.common.htmstrongertext.actions.IAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HtmlTextViewUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setHtmlText(TextView textView, String htmlContent) {
        if (PatchProxy.proxy(new Object[]{textView, htmlContent}, null, changeQuickRedirect, true, 13655, new Class[]{TextView.class, String.class}).isSupported) {
            return;
        }
        textView.setText(StrongerHtmlText.getInstance().parseHtmText(textView.getContext(), htmlContent));
    }

    public static void setHtmlTextWithActions(TextView textView, String htmlContent, IAction... actions) {
        if (PatchProxy.proxy(new Object[]{textView, htmlContent, actions}, null, changeQuickRedirect, true, 13656, new Class[]{TextView.class, String.class, IAction[].class}).isSupported) {
            return;
        }
        textView.setText(StrongerHtmlText.getInstance().parseHtmText(textView.getContext(), htmlContent, actions));
        // Installs the shared tap-handling movement method so the clickable spans built for the
        // actions respond to touches; the plain variant leaves the view's movement method
        // unchanged.
        textView.setMovementMethod(ClickableMovementMethod.getInstance());
    }
}
