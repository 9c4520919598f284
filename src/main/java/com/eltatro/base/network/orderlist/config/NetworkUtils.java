/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager for
 * its active network. Each method first offers its call to a Robust PatchProxy and returns the
 * patch result when one is supported.
 */
package com.eltatro.base.network.orderlist.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetworkUtils {

	/**
	 * 返回当前手机连接的网络状态
	 * 
	 * @return boolean
	 */
	public static boolean isConnected(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,7617,new Class[]{Context.class},Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		} else {
			NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
			// No active network yields null, which counts as not connected rather than causing an
			// error.
			return (networkInfo != null && networkInfo.isConnected()) ? true : false;
		}
	}
	/**
	 * While this is null, PatchProxy.proxy reports no support and each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,7618,new Class[]{Context.class},NetworkInfo.class);
		if (proxyResult.isSupported) {
			return (NetworkInfo) proxyResult.result;
		}
		// Needs a non-null Context, and Android requires the ACCESS_NETWORK_STATE permission to
		// read the active network.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

}
