/*
 * Payload of a stop-info response, split into inward and outward lists of
 * TrainPalOrderSegmentModel, each carrying its own tickets; TrainPalOrderStopInfoResponseModel
 * exposes it as Data.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalOrderStopInfoResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * The Segement spelling is shared by the fields and their accessors, so renaming either
	 * changes the names that reflection sees.
	 */
	private List<TrainPalOrderSegmentModel> InwardSegement;
	
	private List<TrainPalOrderSegmentModel> OutwardSegement;

	public List<TrainPalOrderSegmentModel> getInwardSegement() {
		return InwardSegement;
	}

	public List<TrainPalOrderSegmentModel> getOutwardSegement() {
		return OutwardSegement;
	}

	public void setInwardSegement(List<TrainPalOrderSegmentModel> inwardSegement) {
		InwardSegement = inwardSegement;
	}

	public void setOutwardSegement(List<TrainPalOrderSegmentModel> outwardSegement) {
		OutwardSegement = outwardSegement;
	}
	
}
