/*
 * Reads device state through the application returned by Instance.getCurrentApplication(): whether
 * a usable SIM is present, and how the battery is being charged. Both static methods first offer
 * the call to Robust's PatchProxy and return its result when it reports support. Each exit path is
 * bracketed by AppMethodBeat i/o calls that use the same id.
 */
package ctrip.android.sephone.apiutils.jazz;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.sephone.api.Instance;

public class StateUtils {
	/**
	 * Robust redirect that PatchProxy.proxy consults at the start of both methods.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public static boolean hasSimCard(){
		AppMethodBeat.i(91051);
		// When a Robust redirect supports this call, its boxed result is unboxed and returned, and
		// the SIM check below is skipped.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26149, new Class[0], Boolean.TYPE);
		if (proxyResult.isSupported) {
			boolean patchedResult = (Boolean) proxyResult.result;
			AppMethodBeat.o(91051);
			return patchedResult;
		}
		TelephonyManager telephonyManager = (TelephonyManager) Instance.getCurrentApplication().getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telephonyManager.getSimState();
		// Starts as true, so every SIM state other than ABSENT and UNKNOWN counts as having a SIM,
		// including PIN-required and ready.
		boolean result = true;
		switch (simState) {
			case TelephonyManager.SIM_STATE_ABSENT:
				result = false;
				break;
			case TelephonyManager.SIM_STATE_UNKNOWN:
				result = false;
				break;
		}
		AppMethodBeat.o(91051);
		return result;
	}
	
	/**
	 * @return 1 when charging over USB, 2 when charging over AC, otherwise 0
	 */
	public static int isCharging() {
		AppMethodBeat.i(91052);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26150, new Class[0], Integer.TYPE);
		if (proxyResult.isSupported) {
			int patchedResult = (Integer) proxyResult.result;
			AppMethodBeat.o(91052);
			return patchedResult;
		}
		int batteryStatus = 0;
		
		// Registering a null receiver returns the last sticky battery broadcast without
		// subscribing to later ones.
		Intent intent = Instance.getCurrentApplication().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		// A full battery that is still plugged in counts as charging, so it can still report 1 or
		// 2.
		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
				status == BatteryManager.BATTERY_STATUS_FULL;
		
		if (isCharging) {
			int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
			boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
			// Plug types other than USB and AC, such as wireless, leave 0, the same value as not
			// charging; for example, status FULL with an AC plug gives 2.
			if(usbCharge){
				batteryStatus = 1;			    
			}else if(acCharge){
				batteryStatus = 2;
			}
		}
		
		AppMethodBeat.o(91052);
		return batteryStatus;
	}
}
