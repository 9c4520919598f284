/*
 * Station information reply body: the CRS code, the station name and a list of
 * TrainStationInfoModel entries. The getters and setters use ASMUtils slots 1 to 6, in field
 * order, and fall back to the fields only when no handler is found.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainStationInfoResponseDataModel extends TrainPalBaseModel {
	private String CRSCode;
	private String StationName;
	/**
	 * Stores the reference passed to setList without copying it, so a caller that later changes
	 * its own list changes what getList returns; null stays null.
	 */
	private java.util.List<TrainStationInfoModel> List;

	public String getCRSCode() {
		if (ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 1) != null)
			return (String) ASMUtils.getInterface(
					"23150b79cd8bbc615cccc246b65d49dc", 1).accessFunc(1,
					new Object[] {}, this);
		return CRSCode;
	}

	public void setCRSCode(String CRSCode) {
		if (ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 2) != null) {
			ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 2)
					.accessFunc(2, new Object[] { CRSCode }, this);
			return;
		}
		this.CRSCode = CRSCode;
	}

	public String getStationName() {
		if (ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 3) != null)
			return (String) ASMUtils.getInterface(
					"23150b79cd8bbc615cccc246b65d49dc", 3).accessFunc(3,
					new Object[] {}, this);
		return StationName;
	}

	public void setStationName(String StationName) {
		if (ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 4) != null) {
			ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 4)
					.accessFunc(4, new Object[] { StationName }, this);
			return;
		}
		this.StationName = StationName;
	}

	public java.util.List<TrainStationInfoModel> getList() {
		// The handler result is cast unchecked to the generic list type, so an element of the
		// wrong type would surface only when that element is used.
		if (ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 5) != null)
			return (java.util.List<TrainStationInfoModel>) ASMUtils
					.getInterface("23150b79cd8bbc615cccc246b65d49dc", 5)
					.accessFunc(5, new Object[] {}, this);
		return List;
	}

	public void setList(java.util.List<TrainStationInfoModel> List) {
		if (ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 6) != null) {
			ASMUtils.getInterface("23150b79cd8bbc615cccc246b65d49dc", 6)
					.accessFunc(6, new Object[] { List }, this);
			return;
		}
		this.List = List;
	}
}
