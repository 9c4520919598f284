/*
 * Exposes a "tripUIKit" module through ICallee so other components can reach UI helpers by command
 * string. The synchronous call runs the anti-bot flow, builds a loading dialog from map
 * parameters, or asks CMTV2Handler for a view, and returns null for any other command. callAsync
 * handles only "getCMTData", passing the callback on to CMTV2Handler, and ignores every other
 * command without invoking the callback. call, callAsync and antiBot first let a loaded patch
 * replace their body.
 */
package com.ctrip.ibu.framework.support;

import android.content.Context;
import android.content.DialogInterface;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.CMTV2Handler;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.cmpc.CMPCCallBack;
import com.ctrip.ibu.framework.cmpc.ICallee;
import com.ctrip.ibu.framework.common.communiaction.antibot.IbuAntiBotHelper;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class TripUIKitCallee implements ICallee {
	/**
	 * Patch redirect slot passed to each PatchProxy.proxy call in this class; when a patch reports
	 * it handled the call, the original body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public String getModuleName() {
		return "tripUIKit";
	}

	@Override
	public Object call(String command, Map<String, Object> params) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{command, params}, this, changeQuickRedirect, false, 15370, new Class[]{String.class, Map.class});
		if (result.isSupported) {
			return result.result;
		}
		// Commands are compared ignoring case, so "ANTIBOT" and "antiBot" reach the same branch.
		if ("antiBot".equalsIgnoreCase(command)) {
			return antiBot(params);
		} else if ("getLoadingDialog".equalsIgnoreCase(command)) {
			return getLoadingDialog(params);
		} else if ("getCMTView".equalsIgnoreCase(command)) {
			return CMTV2Handler.INSTANCE.getCMTV2View(params);
		}
		return null;
	}

	@Override
	public void callAsync(String command, Map<String, Object> params, CMPCCallBack cmpcCallBack) {
		if (PatchProxy.proxy(new Object[]{command, params, cmpcCallBack}, this, changeQuickRedirect, false, 15371, new Class[]{String.class, Map.class, CMPCCallBack.class}).isSupported) {
			return;
		}
		if ("getCMTData".equalsIgnoreCase(command)) {
			CMTV2Handler.INSTANCE.getCMTData(params, cmpcCallBack);
		}
	}

	/**
	 * Returns null when there is no "context" entry or it maps to null. Each optional key
	 * (isCancelable, onCancelListener, message) is applied only if present, so absent keys keep
	 * the builder's defaults. isCancelable must map to a non-null Boolean, since it is unboxed
	 * directly.
	 */
	private Object getLoadingDialog(Map<String, Object> params) {
		Context context = null;
		if (params.containsKey("context")) {
			context = (Context) params.get("context");
		}
		if(context == null){
			return null;
		}
		IBULoadingDialog.Builder builder  = new IBULoadingDialog.Builder(context);
		if(params.containsKey("isCancelable")){
			boolean isCancelable = (Boolean) params.get("isCancelable");
			builder.setCancelable(isCancelable);
		}
		if(params.containsKey("onCancelListener")){
			DialogInterface.OnCancelListener onCancelListener = (DialogInterface.OnCancelListener) params.get("onCancelListener");
			builder.setOnCancelListener(onCancelListener);
		}
		if(params.containsKey("message")){
			String message = (String) params.get("message");
			builder.setMessage(message);
		}
		return builder.create();
	}

	/**
	 * Passes context and error straight to IbuAntiBotHelper with a null third argument and returns
	 * null in every path, so the caller gets no result from this command.
	 */
	private Object antiBot(Map<String, Object> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15372, new Class[]{Map.class}).isSupported) {
			return null;
		}
		Context context = (Context) params.get("context");
		IbuNetworkError error = (IbuNetworkError) params.get("error");
		IbuAntiBotHelper.antiBot(context, error, null);
		return null;
	}
}
