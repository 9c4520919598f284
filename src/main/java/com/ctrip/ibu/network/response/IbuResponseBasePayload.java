/*
 * Base for response bodies, reading the status block under the JSON key "ResponseStatus"; it is
 * null when the key is absent.
 */
package com.ctrip.ibu.network.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IbuResponseBasePayload implements Serializable {
	@Expose
	@SerializedName("ResponseStatus")
	@Nullable
	public ResponseStatusType responseStatus;
}
