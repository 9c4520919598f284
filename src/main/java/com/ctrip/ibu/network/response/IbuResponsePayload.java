/*
 * Adds the response head to the base payload; Gson reads it from either "ResponseHead" or
 * "responseHead" and writes it as "ResponseHead".
 */
package com.ctrip.ibu.network.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IbuResponsePayload extends IbuResponseBasePayload {

	@Expose
	@SerializedName(alternate = {"responseHead"}, value = "ResponseHead")
	@Nullable
	public ResponseHead responseHead;
}
