/*
 * Holds a coordinate type with latitude and longitude as a mutable, serializable value. equals and
 * hashCode both use all three fields and accept nulls, so equal instances hash alike and can serve
 * as map keys or set members. Changing a field after insertion changes the hash. toString lists
 * the three named fields.
 */
package ctrip.android.pay.paybase.utils.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.ObjectsUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * 基本坐标结构
 */
public class BasicCoordinate implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public String coordinateType;

    public BigDecimal latitude;

    public BigDecimal longitude;


	@Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 46064, new Class[] { Object.class });
        if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();

		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance never equals a base instance, which
		// keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		BasicCoordinate other = (BasicCoordinate) obj;
		// BigDecimal.equals also compares scale, so a latitude of 1.0 and one of 1.00 make two
		// coordinates unequal even though the numbers match.
		return Objects.equals(coordinateType, other.coordinateType) && Objects.equals(latitude, other.latitude)
				&& Objects.equals(longitude, other.longitude);
	}

    public String getCoordinateType() {
		return coordinateType;
	}

    public BigDecimal getLatitude() {
		return latitude;
	}

    public BigDecimal getLongitude() {
		return longitude;
	}


	@Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 46065, new Class[] {});
        if (proxyResult.isSupported) return ((Integer) proxyResult.result).intValue();

		// Standard 31-multiplier hash; with all three fields null it gives ((1*31+0)*31+0)*31+0 =
		// 29791.
		final int prime = 31;
		int result = 1;
        result = prime * result + ((coordinateType == null) ? 0 : coordinateType.hashCode());
        result = prime * result + ((latitude == null) ? 0 : latitude.hashCode());
        result = prime * result + ((longitude == null) ? 0 : longitude.hashCode());
		return result;
	}

    public BasicCoordinate(String coordinateType, BigDecimal latitude, BigDecimal longitude) {
		super();
		this.coordinateType = coordinateType;
		this.latitude = latitude;
		this.longitude = longitude;
	}

    /**
     * Leaves all three fields null, which equals, hashCode and toString all accept.
     */
    public BasicCoordinate() {
	}

    public void setCoordinateType(String coordinateType) {
		this.coordinateType = coordinateType;
	}

    public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

    public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

    @Override
	public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 46066, new Class[] {});
        if (proxyResult.isSupported) return (String) proxyResult.result;

		return ObjectsUtil.toStringHelper(this).add("coordinateType", coordinateType).add("latitude", latitude)
				.add("longitude", longitude).toString();
	}
}
