/*
 * Wraps a single long read from and written to the JSON key "timestamp"; @Keep stops shrinking
 * tools from removing or renaming the class.
 */
package com.ctrip.ibu.network.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class ResponseStatusTimestamp
		implements
		Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Private, yet Gson still fills it through reflection; as a primitive it holds 0 rather than
	 * null when never assigned.
	 */
	@Expose
	@SerializedName("timestamp")
	private long timestamp;

	public ResponseStatusTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17193, new Class[0]);
		if (result.isSupported) {
			return (String) result.result;
		}
		return "ResponseStatusTimestamp{" +
				"timestamp=" + timestamp +
				'}';
	}
}
