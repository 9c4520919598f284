/*
 * Abstract type with no members of its own, returned by CTLocationState.getLocationProvider.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class CTLocationProvider {
	public static ChangeQuickRedirect changeQuickRedirect;
}
