/*
 * Maps one row of the IbuCountry table through ORMLite, and the same fields to JSON keys through
 * Gson, where @Expose marks them for Gson builds that only take exposed fields.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

/**
 * IbuCountry table entity
 */
@DatabaseTable(tableName = "IbuCountry")
public class IbuCountry {

	/**
	 * Assigned by the database when the row is created, so an instance not yet stored keeps 0.
	 */
	@DatabaseField(columnName = "Id", generatedId = true)
    public int _id;

	/**
	 * The Code column and the JSON key Code both hold what this class calls the phone code.
	 */
	@DatabaseField(columnName = "Code")
	@SerializedName("Code")
    @Expose
	@Nullable
	public String phoneCode;

	@DatabaseField(columnName = "ShortName")
	@SerializedName("ShortName")
    @Expose
	@Nullable
	public String shortName;
}
