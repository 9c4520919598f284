/*
 * Adapts a version-two command card to IMICMD so it can be handled like IMAICMD, with cmdV1
 * returning false. The type and OK text are derived rather than stored. Because isConfirm is fixed
 * to true, getType returns "confirm" and getOK returns cmdV2OKBtn. The second message, core type
 * and core info are always null.
 */
package ctrip.android.imkit.commonview.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.commonview.model.IMICMD;

/**
 * <p>
 * Description: 命令卡V2结构
 * </p>
 */
public class IMAICMDV2 implements IMICMD {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cmdV2Type;

    public String cmdV2Title;
    public String cmdV2Msg;
    public String cmdV2CancelBtn;
    public String cmdV2OKBtn;
    public String cmdV2Data;

    @Override
    public String getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37691, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With isConfirm false, a non-empty OK text would make the card "alert", and an empty one
        // would give null.
        if (isConfirm()) {
            return "confirm";
        } else if (!TextUtils.isEmpty(getOK())) {
            return "alert";
        }
        return null;
    }

    @Override
    public String getTitle() {
        return cmdV2Title;
    }

    @Override
    public String getMsg() {
        return cmdV2Msg;
    }

    @Override
    public String getMsgV2() {
        return null;
    }

    @Override
    public String getCancel() {
        return cmdV2CancelBtn;
    }

    @Override
    public String getOK() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37692, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Outside confirm mode the single button takes the cancel text as its OK label, so a
        // cmdV2CancelBtn of "Got it" makes getOK return "Got it".
        if (!isConfirm()) {
            return cmdV2CancelBtn;
        }
        return cmdV2OKBtn;
    }

    @Override
    public String getCoreType() {
        return null;
    }

    @Override
    public String getCoreInfo() {
        return null;
    }

    @Override
    public boolean hasCoreOrMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37690, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only cmdV2Msg counts, because this card has no core info or second message.
        return !TextUtils.isEmpty(cmdV2Msg);
    }

    // 默认是二选一方式提供
    private boolean isConfirm() {
        // Constant true, which decides the result of getType and getOK.
        return true;
    }

    @Override
    public boolean cmdV1() {
        return false;
    }
}
