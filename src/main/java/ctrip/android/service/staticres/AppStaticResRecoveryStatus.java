/*
 * Lists the outcome codes for static-resource host recovery, each pairing an int code with a text
 * description, and maps a code back to its constant.
 */
package ctrip.android.service.staticres;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum AppStaticResRecoveryStatus {
    Default(0, "default value"),
    StaticResRespIsNull(1, "AppStaticResResp is null"),
    HostNotExistInList(2, "host not exist in response list"),
    ConfigDisable(3, "mcd config is disable"),
    Success(9999, "success");

    public static ChangeQuickRedirect changeQuickRedirect;

    private int statusCode;
    private final String description;

    AppStaticResRecoveryStatus(int code, String desc) {
        this.statusCode = code;
        description = desc;
    }


    /**
     * Scans values() in declaration order; an unknown code such as 5 falls back to Default, just
     * as 0 does.
     */
    public static AppStaticResRecoveryStatus fromCode(int code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 51145, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return (AppStaticResRecoveryStatus) proxyResult.result;
        }

        for (AppStaticResRecoveryStatus status : values()) {
            if (status.statusCode == code) {
                return status;
            }
        }
        return Default;
    }


    public int getStatusCode() {
        return statusCode;
    }

}
