/*
 * Holds the error details and server time from a response head; each field reads from a
 * capitalized JSON key or its lower-case-first alternate, such as "ErrorCode" or "errorCode".
 */
package com.ctrip.ibu.network.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.joda.time.DateTime;

public class ResponseHead implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Expose
	@SerializedName(alternate = {"errorMessage"}, value = "ErrorMessage")
	@Nullable
	public String errorMessage;

	@Expose
	@SerializedName(alternate = {"errorCode"}, value = "ErrorCode")
	@Nullable
	public String errorCode;

	@Expose
	@SerializedName(alternate = {"showErrorMsg"}, value = "ShowErrorMsg")
	@Nullable
	public String showErrorMsg;

	/**
	 * Read from the key "TimeSpan" or "timeSpan" but typed as a Joda DateTime.
	 */
	@Expose
	@SerializedName(alternate = {"timeSpan"}, value = "TimeSpan")
	@Nullable
	public DateTime timeNow;

	public String getErrorMessage() {
		return errorMessage;
	}

	public DateTime getTimeNow() {
		return timeNow;
	}

	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17192, new Class[0]);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Covers the three error fields only; timeNow is left out, and a Robust patch above can
		// replace the whole result.
		return "ErrorCode: " + errorCode + "; ErrorMessage: " + errorMessage +
				"; ShowErrorMsg: " + showErrorMsg;
	}
}
