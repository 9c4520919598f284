/*
 * Carries the details of a failed HTTP request (status code, exception and the fromOnRoad flag)
 * and formats them as text.
 */
package ctrip.android.httpv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CTHTTPError<T extends CTHTTPRequest> {
    /**
     * Shared by every instance and passed to PatchProxy in toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 状态码
     */
    public int statusCode = 0;
    /**
     * 异常信息
     */
    public CTHTTPException exception;
    public boolean fromOnRoad;

    @Override
    public String toString() {
        // PatchProxy may supply a replacement toString; when it reports isSupported, its result is
        // returned and the fields below are not formatted.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36491, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An unset error prints as statusCode=0, exception=null, fromOnRoad=false.
        return "CTHTTPError{" +
                "statusCode=" + statusCode +
                ", exception=" + exception +
                ", fromOnRoad=" + fromOnRoad +
                '}';
    }
}
