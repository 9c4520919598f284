/*
 * e(tag, msg) passes its arguments to Robust's PatchProxy and then returns, with no logging of its
 * own. serverLogOpen is a public static flag that starts false and is not read in this class.
 */
package ctrip.android.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ServiceLog {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static void e(String tag, String msg) {
		AppMethodBeat.i(91186);
		if (PatchProxy.proxy(new Object[]{tag,msg}, null, changeQuickRedirect, true,26280,new Class[]{String.class,String.class},Void.TYPE).isSupported) {
			AppMethodBeat.o(91186);
			return;
		}
		AppMethodBeat.o(91186);
	}

	public static boolean serverLogOpen = false;
}
