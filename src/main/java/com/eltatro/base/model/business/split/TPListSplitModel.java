package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPCheapestFareInfoModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;

import java.util.List;

/**
 * One split-ticket solution as listed. Prices are primitive doubles, so a price never set reads
 * 0.0 and cannot be told from a real zero; only SplitTicketFee is boxed and can be null.
 */
public class TPListSplitModel extends TrainPalBaseModel{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * (选填)实际总价格。Optional, Actual Total price
	 */
	private double TotalPrice;
	/**
	 * (必填)拼接唯一解编号。Mandatory, Unique follow-up solution ID
	 */
	private String SolutionID;
	/**
	 * (必填，选择可能)目的地编号，多站情况留空。Mandatory, Destination city code, leave blank for multiple destinations 
	 */
	private String ChangeType;
	/**
	 * (选填)拼接单Solution 类型。Optional, Solution type 
	 * （填NormalToNormal 代表常规产品拼接常规产品,填MutipleToMutiple 代表常规产品拼接多程产品）If Normal to Normal is populated, 
	 * regular product splitting to regular product.If Mutiple to Mutiple is populated, 
	 * regular product splitting to multi-leg product.
	 * 若为多程拼接看到建议中转系列POPUP或列表AD位弹出中转路线列表。Solution with more than 1 segment, follow - up recommended via POPUP or ADs
	 */
	private String SolutionType;
	/**
	 * (选填)若为多程拼接解决方案，建议中转城市jsonarray。Optional follow-up solution with multiple segment, json array for recommended transit city
	 */
	private List<String> SolutionTags;
	/**
	 * (选填)无需回程的建议：当列表展现了不用回程购票也能粒子的。Optional follow-up scheme without inbound ticket: follow-up list with no need of inbound ticket on the same day with lowest ticket prices.
	 */
	private String ReturnType;
	/**
	 * (必填)是否展现多程串联。Mandatory: Boolean show if multi-leg trip is chosen
	 */
	private boolean CanShowMultSegmentResult;
	/**
	 * (必填)拼接单的去程Journey 模型。Mandatory, Follow-up list outward Journey model
	 */
	private TrainPalJourneysModel OutwardJourney;
	/**
	 * (选填)拼接单的回程Journey 模型。Optional, Follow-up list inbound Journey model
	 */
	private TrainPalJourneysModel InwardJourney;
	/**
	 * (选填)原去程编号。Optional, Old Journey ID
	 */
	private String OriginOutwardJourneyID;
	/**
	 * (必填)原去程价格。Mandatory, Old Journey price
	 */
	private double OriginTotalPrice;
	/**
	 * 原去程拼接解编号。
	 */
	private String OldSolutionID;
	/**
	 * (选填)出发地Section SolutionType
	 */
	private String SolutionSegmentType;
	/**
	 * (选填)拼接的默认成人数量
	 */
	private int Adult;
	/**
	 * (选填)拼接的默认儿童数量
	 */
	private int Child;

	/**
	 * The only field here starting lower-case; if the model is serialized by field name its key
	 * differs in case from its neighbours, so keep the name as written.
	 */
	private TPCheapestFareInfoModel cheapestFareInfo;
	/**
	 *(Optional)
	 *Split Ticket Fees
	 */
	private Double SplitTicketFee;

	/**
	 * Adult and Child are ints with no initializer, so both read 0 until set.
	 */
	public int getAdult() {
		return Adult;
	}

	public String getChangeType() {
		return ChangeType;
	}

	public TPCheapestFareInfoModel getCheapestFareInfo() {
		return cheapestFareInfo;
	}

	public int getChild() {
		return Child;
	}

	/**
	 * Optional inbound leg; null until set, as for a solution with no return journey.
	 */
	public TrainPalJourneysModel getInwardJourney() {
		return InwardJourney;
	}

	public String getOldSolutionID() {
		return OldSolutionID;
	}

	public String getOriginOutwardJourneyID() {
		return OriginOutwardJourneyID;
	}

	public double getOriginTotalPrice() {
		return OriginTotalPrice;
	}

	public TrainPalJourneysModel getOutwardJourney() {
		return OutwardJourney;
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

	/**
	 * Returns the stored list itself, not a copy, so caller changes show up here; null until set.
	 */
	public List<String> getSolutionTags() {
		return SolutionTags;
	}

	public String getSolutionType() {
		return SolutionType;
	}

	/**
	 * Returns the boxed value; unboxing it to double when it is null throws NullPointerException.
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

	public void setCheapestFareInfo(TPCheapestFareInfoModel cheapestFareInfo) {
		this.cheapestFareInfo = cheapestFareInfo;
	}

	public void setChild(int child) {
		Child = child;
	}

	public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
		InwardJourney = inwardJourney;
	}

	public void setOldSolutionID(String oldSolutionID) {
		OldSolutionID = oldSolutionID;
	}

	public void setOriginOutwardJourneyID(
			String originOutwardJourneyID) {
		OriginOutwardJourneyID = originOutwardJourneyID;
	}

	public void setOriginTotalPrice(double originTotalPrice) {
		OriginTotalPrice = originTotalPrice;
	}

	public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
		OutwardJourney = outwardJourney;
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

	public void setSolutionTags(List<String> solutionTags) {
		SolutionTags = solutionTags;
	}

	public void setSolutionType(String solutionType) {
		SolutionType = solutionType;
	}

	public void setSplitTicketFee(Double splitTicketFee) {
		SplitTicketFee = splitTicketFee;
	}

	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}
}
