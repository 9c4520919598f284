/*
 * Holds a version-one command card as public fields and exposes them through the IMICMD getters,
 * so callers can treat it and IMAICMDV2 the same way. cmdV1 returning true is what tells the two
 * apart. hasCoreOrMsg reports whether there is any body content.
 */
package ctrip.android.imkit.commonview.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.commonview.model.IMICMD;

public class IMAICMD implements IMICMD {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cmdType;
    public String cmdTitle;
    public String cmdMsg;  // 文本信息
    public String cmdMsgV2;  // 文本信息
    public String cmdCancel;
    public String cmdOK;
    public String cmdCoreInfo;
    public String cmdSOAUrl;
    /**
     * Starts as true unless the field is assigned otherwise.
     */
    public boolean cmdCheckOrder = true;
    public String cmdCoreType;

    @Override
    public String getType() {
        return cmdType;
    }

    @Override
    public String getTitle() {
        return cmdTitle;
    }

    @Override
    public String getMsg() {
        return cmdMsg;
    }

    @Override
    public String getMsgV2() {
        return cmdMsgV2;
    }

    @Override
    public String getCancel() {
        return cmdCancel;
    }

    @Override
    public String getOK() {
        return cmdOK;
    }

    @Override
    public String getCoreType() {
        return cmdCoreType;
    }

    @Override
    public String getCoreInfo() {
        return cmdCoreInfo;
    }

    @Override
    public boolean cmdV1() {
        // Fixed true, in contrast to IMAICMDV2, which returns false.
        return true;
    }

    @Override
    public boolean hasCoreOrMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37689, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True if any one of the message, second message or core info is non-empty; a card with
        // only a title and button texts gives false.
        return (!TextUtils.isEmpty(cmdMsg)
                || !TextUtils.isEmpty(cmdMsgV2)
                || !TextUtils.isEmpty(cmdCoreInfo));
    }
}
