/*
 * Gives a second opinion on a detected language. If DateUtil.isCorrectDate accepts the text, it
 * returns the alternative code; otherwise it keeps the detected one.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect.recheck;

import com.ctrip.ibu.framework.languagedetect.base.DateUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ENChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String verifyError(String text, String wrong, String right) {

        // When a Robust patch is installed for this method, the patch supplies the result and the
        // body below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, wrong, right}, null, changeQuickRedirect, true, 15076, new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (DateUtil.isCorrectDate(text)) {
            return right;
        }
        return wrong;
    }
}
