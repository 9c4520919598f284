/*
 * Holds one Wi-Fi scan record and defines equality by bssid, ignoring level and current, so
 * records can be matched or deduplicated. A patch hook may answer equals before the built-in logic
 * runs.
 */
package ctrip.android.location;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CTAidWifiInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int level;
    public boolean current;
    public String bssid;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 43375, new Class[]{Object.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(this.bssid)) {
            return super.equals(o);
        } else {
            if (o == null || !(o instanceof CTAidWifiInfo)) {
                return super.equals(o);
            }
            // Case-insensitive, so "AA:BB" equals "aa:bb"; a null bssid on the other record gives
            // false.
            if (this.bssid.equalsIgnoreCase(((CTAidWifiInfo) o).bssid)) {
                return true;
            }
            return false;
        }
    }
}
