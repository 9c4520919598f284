/*
 * Carries the state of one split-ticket flow between screens: list and split IDs, a contact name
 * and email, the split request, response and ticket data, locally computed display prices, and
 * references to a local book model and a search-detail response. The class has no logic tying
 * these fields together; callers fill them through setters and read them back later, so derived
 * values such as totalPrice are only as current as the last call that set them. Each of the 20
 * getter/setter pairs asks ASMUtils.getInterface for a handler under this class's fixed key and an
 * index from 1 to 40. When a handler is present, the call goes to its accessFunc and the field is
 * bypassed; otherwise the field is used directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;

/**
 * Extends TrainUkBaseModel, unlike the other models here, which extend TrainPalBaseModel or
 * TrainPalBaseRequestModel.
 */
public class TrainLocalSplitModel extends TrainUkBaseModel {
	/**
	 * ListID and SplitListID are separate strings; nothing here links them or checks one against
	 * the other.
	 */
	private String ListID;
	private String Name;
	private String Email;
	private TrainSplitResponseModel splitResponseModel;
	/**
	 * Held as a plain string; no set of allowed values is enforced in this class.
	 */
	private String TicketingOption;// 出票类型
	private String SplitListID;
	/**
	 * A long, so it reads 0 until setSplitApplyID stores a value.
	 */
	private long SplitApplyID;

	/**
	 * Only the reference is kept, so later changes made to the same object by other code show up
	 * through the getter.
	 */
	private TPListSplitDetailsRequestDataModel listSplitDetailsRequestDataModel;

	/**
	 * 本地拼接的数据，只给UI显示用
	 */
	private double firstCheapestPrice;
	/**
	 * Starts at 1 rather than 0, so a fresh instance reports 1 from getDataSourceType unless a
	 * handler answers or the setter has changed it.
	 */
	private int DataSourceType = 1;
	/**
	 * 直接综合票量 + 换乘票量
	 */
	private double totalPrice;
	
	/**
	 * Like the other double prices, it defaults to 0.0 and is stored exactly as given, with no
	 * rounding or currency handling here.
	 */
	private double sameTrainSolutionTicketPrice;

	/**
	 * 展示第一个TIcket：来自综合票量和换乘票量。 在有TicketSolution的情况下，取ticketSolution
	 * *在没有有TicketSolution的情况下，直接取TicketInfo
	 */
	private TrainPalTicketInfoModel TicketInfo;

	/**
	 * Held by reference, as are every other nested model field in this class; the setter stores
	 * the caller's object, not a copy.
	 */
	private TrainUkLocalBookModel trainUkLocalBookModel;
	
	/**
	 * One response object can be set on several instances, and a change made through any of them
	 * is seen by all.
	 */
	private TrainPalSearchDetailResponseModel searchDetailResponseModel;//全局的；保存一份List在这里；用于拼接Ticket
	
	/**
	 * 拼接ticketsolutionID时用；默认为Standard
	 */
	private String fareClass = "Standard";
	
	
	/**
	 * Defaults to false; the setter passes the flag to a handler as Byte 1 or 0.
	 */
	private boolean isRestartSplitFailed;
	
	
	/**
	 * Separate from splitResponseModel; the two are set independently, and nothing keeps them in
	 * step.
	 */
	private TrainSplitTicketDataModel trainSplitTicketDataModel;
	/**
	 * 代表从检索点出来的分单座位不足需要改签跳转JourneyDetails及时间戳
	 */
	private String timeStamp;
	
	/**
	 * 是SubJourney还是Standard；水平服用,全局用到。
	 */
	private String SolutionSegmentType ;
	
	
	/**
	 * Getters take odd indices 1 to 39 and setters even indices 2 to 40, in the order the methods
	 * appear rather than the order the fields are declared.
	 */
	public int getDataSourceType() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 1) != null) {
             // The handler's result is cast to Integer and unboxed, so a null result throws
             // NullPointerException.
             return (Integer) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 1).accessFunc(1, new Object[0], this);
         }
         return DataSourceType;
     }
     
     public void setDataSourceType(int dataSourceType) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 2) != null) {
             // The int is boxed as Integer for the argument array; DataSourceType stays unchanged
             // when a handler takes the call.
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 2).accessFunc(2, new Object[]{new Integer(dataSourceType)}, this);
             return;
         }
         DataSourceType = dataSourceType;
     }
	
	public double getFirstCheapestPrice() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 3) != null) {
             // Cast to Double and unboxed, so the handler must return a Double; an Integer would
             // throw ClassCastException.
             return (Double) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 3).accessFunc(3, new Object[0], this);
         }
         return firstCheapestPrice;
     }
     
     public void setFirstCheapestPrice(double firstCheapestPrice) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 4) != null) {
             // The price is boxed as Double; for example, 12.5 reaches accessFunc as a one-element
             // array holding Double 12.5.
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 4).accessFunc(4, new Object[]{new Double(firstCheapestPrice)}, this);
             return;
         }
         // Stored as passed; nothing checks it against totalPrice or the ticket prices.
         this.firstCheapestPrice = firstCheapestPrice;
     }
     
     public double getTotalPrice() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 5) != null) {
             return (Double) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 5).accessFunc(5, new Object[0], this);
         }
         return totalPrice;
     }
     
     public void setTotalPrice(double totalPrice) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 6) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 6).accessFunc(6, new Object[]{new Double(totalPrice)}, this);
             return;
         }
         // Nothing here adds the two ticket totals together; the value is whatever the caller
         // computed.
         this.totalPrice = totalPrice;
     }
     
     public TrainPalTicketInfoModel getTicketInfo() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 7) != null) {
             // A handler's return value replaces TicketInfo entirely; the stored field is not
             // consulted on that path.
             return (TrainPalTicketInfoModel) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 7).accessFunc(7, new Object[0], this);
         }
         return TicketInfo;
     }
     
     public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 8) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 8).accessFunc(8, new Object[]{ticketInfo}, this);
             return;
         }
         // Nothing here decides between the ticket-solution and plain-ticket sources; the caller
         // passes the chosen object.
         TicketInfo = ticketInfo;
     }
     
     public String getListID() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 9) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 9).accessFunc(9, new Object[0], this);
         }
         return ListID;
     }
     
     public void setListID(String listID) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 10) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 10).accessFunc(10, new Object[]{listID}, this);
             return;
         }
         ListID = listID;
     }
     
     public String getSplitListID() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 11) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 11).accessFunc(11, new Object[0], this);
         }
         return SplitListID;
     }
     
     public void setSplitListID(String splitListID) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 12) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 12).accessFunc(12, new Object[]{splitListID}, this);
             return;
         }
         SplitListID = splitListID;
     }
     
     public long getSplitApplyID() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 13) != null) {
             // Cast to Long and unboxed; a null handler result throws NullPointerException.
             return (Long) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 13).accessFunc(13, new Object[0], this);
         }
         return SplitApplyID;
     }
     
     public void setSplitApplyID(long splitApplyID) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 14) != null) {
             // The long is boxed as Long before being placed in the argument array.
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 14).accessFunc(14, new Object[]{new Long(splitApplyID)}, this);
             return;
         }
         SplitApplyID = splitApplyID;
     }
     
     public TrainSplitResponseModel getSplitResponseModel() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 15) != null) {
             return (TrainSplitResponseModel) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 15).accessFunc(15, new Object[0], this);
         }
         return splitResponseModel;
     }
     
     public void setSplitResponseModel(TrainSplitResponseModel splitResponseModel) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 16) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 16).accessFunc(16, new Object[]{splitResponseModel}, this);
             return;
         }
         // Setting null here clears the stored response; the getter then returns null.
         this.splitResponseModel = splitResponseModel;
     }
     
     public TrainSplitTicketDataModel getTrainSplitTicketDataModel() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 17) != null) {
             return (TrainSplitTicketDataModel) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 17).accessFunc(17, new Object[0], this);
         }
         return trainSplitTicketDataModel;
     }
     
     public void setTrainSplitTicketDataModel(TrainSplitTicketDataModel trainSplitTicketDataModel) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 18) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 18).accessFunc(18, new Object[]{trainSplitTicketDataModel}, this);
             return;
         }
         this.trainSplitTicketDataModel = trainSplitTicketDataModel;
     }
     
     public String getEmail() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 19) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 19).accessFunc(19, new Object[0], this);
         }
         return Email;
     }
     
     public void setEmail(String email) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 20) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 20).accessFunc(20, new Object[]{email}, this);
             return;
         }
         // Stored as given; no format check is made on the address.
         Email = email;
     }
     
     public String getName() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 21) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 21).accessFunc(21, new Object[0], this);
         }
         return Name;
     }
     
     public void setName(String name) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 22) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 22).accessFunc(22, new Object[]{name}, this);
             return;
         }
         Name = name;
     }
     
     public String getTicketingOption() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 23) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 23).accessFunc(23, new Object[0], this);
         }
         return TicketingOption;
     }
     
     public void setTicketingOption(String ticketingOption) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 24) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 24).accessFunc(24, new Object[]{ticketingOption}, this);
             return;
         }
         // Any string is accepted, including null.
         TicketingOption = ticketingOption;
     }
     
     public TrainUkLocalBookModel getTrainUkLocalBookModel() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 25) != null) {
             return (TrainUkLocalBookModel) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 25).accessFunc(25, new Object[0], this);
         }
         return trainUkLocalBookModel;
     }
     
     public void setTrainUkLocalBookModel(TrainUkLocalBookModel trainUkLocalBookModel) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 26) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 26).accessFunc(26, new Object[]{trainUkLocalBookModel}, this);
             return;
         }
         this.trainUkLocalBookModel = trainUkLocalBookModel;
     }
     
     public TrainPalSearchDetailResponseModel getSearchDetailResponseModel() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 27) != null) {
             return (TrainPalSearchDetailResponseModel) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 27).accessFunc(27, new Object[0], this);
         }
         return searchDetailResponseModel;
     }
     
     /**
      * Passing a shared response object here makes this instance one more holder of that same
      * object.
      */
     public void setSearchDetailResponseModel(TrainPalSearchDetailResponseModel searchDetailResponseModel) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 28) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 28).accessFunc(28, new Object[]{searchDetailResponseModel}, this);
             return;
         }
         this.searchDetailResponseModel = searchDetailResponseModel;
     }
     
     public String getFareClass() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 29) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 29).accessFunc(29, new Object[0], this);
         }
         // Returns "Standard" from the field initializer until setFareClass runs.
         return fareClass;
     }
     
     public void setFareClass(String fareClass) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 30) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 30).accessFunc(30, new Object[]{fareClass}, this);
             return;
         }
         // setFareClass(null) stores null; the "Standard" default is not restored.
         this.fareClass = fareClass;
     }
     
     public boolean isRestartSplitFailed() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 31) != null) {
             // Cast to Boolean, while the matching setter passes the handler a Byte.
             return (Boolean) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 31).accessFunc(31, new Object[0], this);
         }
         return isRestartSplitFailed;
     }
     
     public void setRestartSplitFailed(boolean isRestartSplitFailed) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 32) != null) {
             // The flag goes to the handler as a Byte: true becomes 1 and false becomes 0.
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 32).accessFunc(32, new Object[]{new Byte(isRestartSplitFailed ? (byte)1:(byte)0)}, this);
             return;
         }
         this.isRestartSplitFailed = isRestartSplitFailed;
     }
     
     public TPListSplitDetailsRequestDataModel getListSplitDetailsRequestDataModel() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 33) != null) {
             return (TPListSplitDetailsRequestDataModel) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 33).accessFunc(33, new Object[0], this);
         }
         return listSplitDetailsRequestDataModel;
     }
     
     public void setListSplitDetailsRequestDataModel(TPListSplitDetailsRequestDataModel listSplitDetailsRequestDataModel) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 34) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 34).accessFunc(34, new Object[]{listSplitDetailsRequestDataModel}, this);
             return;
         }
         this.listSplitDetailsRequestDataModel = listSplitDetailsRequestDataModel;
     }
     
     public String getTimeStamp() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 35) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 35).accessFunc(35, new Object[0], this);
         }
         // Held as a String; nothing here parses it or checks its format.
         return timeStamp;
     }
     
     public void setTimeStamp(String timeStamp) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 36) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 36).accessFunc(36, new Object[]{timeStamp}, this);
             return;
         }
         this.timeStamp = timeStamp;
     }
     
     public String getSolutionSegmentType() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 37) != null) {
             return (String) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 37).accessFunc(37, new Object[0], this);
         }
         return SolutionSegmentType;
     }
     
     public void setSolutionSegmentType(String solutionSegmentType) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 38) != null) {
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 38).accessFunc(38, new Object[]{solutionSegmentType}, this);
             return;
         }
         // Any string is stored, including null; nothing limits it to SubJourney or Standard.
         SolutionSegmentType = solutionSegmentType;
     }
     
     public double getSameTrainSolutionTicketPrice() {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 39) != null) {
             // Cast to Double and unboxed, like the other price getters.
             return (Double) ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 39).accessFunc(39, new Object[0], this);
         }
         return sameTrainSolutionTicketPrice;
     }
     
     public void setSameTrainSolutionTicketPrice(double sameTrainSolutionTicketPrice) {
         if (ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 40) != null) {
             // Last accessor under this key; a new pair would take unused indices such as 41 and
             // 42.
             ASMUtils.getInterface("984ffd1d5df822bf31c5926c208fb480", 40).accessFunc(40, new Object[]{new Double(sameTrainSolutionTicketPrice)}, this);
             return;
         }
         this.sameTrainSolutionTicketPrice = sameTrainSolutionTicketPrice;
     }

}
