/*
 * Describes a split-ticket solution: the original outward and inward journey IDs, return, change
 * and segment types, passenger counts, product and solution IDs, a split-ticket fee, and the
 * current and original totals. Each method only reads or replaces a single field.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitSolutionModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String OriginOutwardJourneyID;
	private String OriginInwardJourneyID;
	private String ReturnType;
	/**
	 * Adult and Child are primitive ints, so both read 0 until they are set.
	 */
	private int Adult;
	private int Child;
	/**
	 * The old and current solution IDs are separate fields, and nothing here keeps them in step.
	 */
	private String OldSolutionID;
	private String ProductID;
	private String SolutionID;
	private String ChangeType;
	private String SolutionType;
	/**
	 * Unlike the totals, this is a boxed Double, so it can be null, and assigning a null
	 * getSplitTicketFee() to a double throws a NullPointerException.
	 */
	private Double SplitTicketFee;
	private double TotalPrice;
	/**
	 * The explicit 0 equals the default for a double, so an unset original total and a real 0 look
	 * the same.
	 */
	private double OriginTotalPrice = 0;
	/**
	 * This is a primitive, so it is false until set, and its getter is named
	 * isCanShowMultSegmentResult.
	 */
	private boolean CanShowMultSegmentResult;
	private String SolutionSegmentType;

	public int getAdult() {
		return Adult;
	}

	public String getChangeType() {
		return ChangeType;
	}

	public int getChild() {
		return Child;
	}

	public String getOldSolutionID() {
		return OldSolutionID;
	}

	public String getOriginInwardJourneyID() {
		return OriginInwardJourneyID;
	}

	public String getOriginOutwardJourneyID() {
		return OriginOutwardJourneyID;
	}

	public double getOriginTotalPrice() {
		return OriginTotalPrice;
	}

	public String getProductID() {
		return ProductID;
	}

	public String getReturnType() {
		return ReturnType;
	}

	public String getSolutionID() {
		return SolutionID;
	}

	public String getSolutionSegmentType() {
		return SolutionSegmentType;
	}

	public String getSolutionType() {
		return SolutionType;
	}

	/**
	 * Returns the boxed value as stored, including null.
	 */
	public Double getSplitTicketFee() {
		return SplitTicketFee;
	}

	public double getTotalPrice() {
		return TotalPrice;
	}

	public boolean isCanShowMultSegmentResult() {
		return CanShowMultSegmentResult;
	}

	public void setAdult(int adult) {
		Adult = adult;
	}

	public void setCanShowMultSegmentResult(boolean canShowMultSegmentResult) {
		CanShowMultSegmentResult = canShowMultSegmentResult;
	}

	public void setChangeType(String changeType) {
		ChangeType = changeType;
	}

	public void setChild(int child) {
		Child = child;
	}

	public void setOldSolutionID(String oldSolutionID) {
		OldSolutionID = oldSolutionID;
	}

	public void setOriginInwardJourneyID(String originInwardJourneyID) {
		OriginInwardJourneyID = originInwardJourneyID;
	}

	public void setOriginOutwardJourneyID(String originOutwardJourneyID) {
		OriginOutwardJourneyID = originOutwardJourneyID;
	}

	public void setOriginTotalPrice(double originTotalPrice) {
		OriginTotalPrice = originTotalPrice;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public void setReturnType(String returnType) {
		ReturnType = returnType;
	}

	public void setSolutionID(String solutionID) {
		SolutionID = solutionID;
	}

	public void setSolutionSegmentType(String solutionSegmentType) {
		SolutionSegmentType = solutionSegmentType;
	}

	public void setSolutionType(String solutionType) {
		SolutionType = solutionType;
	}

	/**
	 * Accepts null, which clears the fee.
	 */
	public void setSplitTicketFee(Double splitTicketFee) {
		SplitTicketFee = splitTicketFee;
	}

	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

}
