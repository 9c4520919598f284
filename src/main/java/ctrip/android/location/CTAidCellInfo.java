/*
 * Holds one cell record as public fields, with each integer preset to -1 until filled in, and
 * defines equality by cid alone so records can be matched or deduplicated. A patch hook registered
 * through changeQuickRedirect may answer equals before the built-in logic runs.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CTAidCellInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mcc = -1;
    public int mnc = -1;
    public int lac = -1;
    public int cid = -1;
    public int rssi = -1;
    public boolean current;
    public String cellType;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 43351, new Class[]{Object.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.cid == -1) {
            return super.equals(o);
        } else {
            if (o == null || !(o instanceof CTAidCellInfo)) {
                return super.equals(o);
            }
            // Only cid is compared; records with cid 5 but different mnc, lac or rssi still count
            // as equal.
            if (this.cid == ((CTAidCellInfo) o).cid) {
                return true;
            }
            return false;
        }
    }
}
