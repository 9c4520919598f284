/*
 * Defines a test entity that ORMLite maps to a table and Gson maps to JSON, each through the
 * per-field annotations. Factory builds filled instances that are told apart by one string.
 */
package com.ctrip.ibu.storage.test;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "CountryTestModel")
public final class CountryTestModel implements Serializable{
	/**
	 * The database assigns this value on insert, so it stays 0 on instances that have not been
	 * stored.
	 */
	@Expose @SerializedName("Id")
	@DatabaseField(columnName = "Id", generatedId = true)
	private int _id;

	@Expose @SerializedName("Code")
	@DatabaseField(columnName = "Code")
	@Nullable
	private String _code;

	@Expose @SerializedName("Hot")
	@DatabaseField(columnName = "Hot")
	private int _hot;

	@Expose @SerializedName("IsTop")
	@DatabaseField(columnName = "IsTop")
	private boolean _isTop;

	@Expose @SerializedName("Name")
	@DatabaseField(columnName = "Name")
	private String _name;

	@Expose @SerializedName("ShortName")
	@DatabaseField(columnName = "ShortName")
	private String _shortName;

	public CountryTestModel(String shortName, String name){
		_shortName = shortName;
		_name = name;
	}

	public CountryTestModel(){
		_shortName = "CN";
		_name = "China";
	}

	/**
	 * Compares only the names, ignoring case: a null argument gives false, but a null name on this
	 * object throws NullPointerException.
	 */
	public boolean equal(CountryTestModel ctm){
		if(ctm == null) {
			return false;
		}else{
			return getName().equalsIgnoreCase(ctm.getName());
		}
	}

	public int getId() {
		return _id;
	}

	public String getCode() {
		return _code;
	}

	public int getHot() {
		return _hot;
	}

	public boolean isTop() {
		return _isTop;
	}

	public String getName() {
		return _name;
	}

	public String getShortName() {
		return _shortName;
	}

	public static class Factory{
		public static CountryTestModel create(String name){
			CountryTestModel ctm = new CountryTestModel();
			ctm._code = "code" + name;
			// Hot takes the numeric value of the first character, e.g. create("A") gives 65; an
			// empty name throws StringIndexOutOfBoundsException.
			ctm._hot = name.charAt(0);
			ctm._isTop = true;
			ctm._name = "name" + name;
			ctm._shortName = "shortName" + name;

			return ctm;
		}
	}
}
