package com.ctrip.ibu.framework.baseview.widget.locale.country;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import k5.d_2;

import q5.a_2;

/**
 * IbuCountry table entity
 */
@a_2(tableName = "IbuCountry")
public class IbuCountry {

	@d_2(columnName = "Id", generatedId = true)
    public int _id;

	/**
	 * The stored and JSON key is "Code", not phoneCode, so renaming the field keeps the key.
	 */
	@d_2(columnName = "Code")
	@SerializedName("Code")
    @Expose
	@Nullable
	public String phoneCode;

	@d_2(columnName = "ShortName")
	@SerializedName("ShortName")
    @Expose
	@Nullable
	public String shortName;
}
