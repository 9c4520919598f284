/*
 * Holds one train journey's data: dates, times, stations with their codes and platforms, prices,
 * fare and split details, tickets, segments, live status and a nested journey of the same type,
 * plus public flags that callers set directly. Almost every method is a plain accessor over one
 * field. getTickets alone does more: it first offers the call to PatchProxy, and otherwise fills
 * an empty ticket list with one ticket parsed from the bundled ticketModel.json, so reading
 * tickets can change the model. Getters hand out the stored lists and objects themselves, so
 * changes made through them show up here.
 */
package com.eltatro.base.model.business;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.split.TPListSplitModel;
import com.eltatro.base.model.business.split.TrainSplitSolutionModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

/**
 * Implements Serializable, so each non-transient field, nested model types included, must itself
 * be serializable for Java serialization of a journey to succeed. With no serialVersionUID
 * declared, adding or removing fields changes the computed version, and earlier serialized forms
 * no longer read back.
 */
public class TrainPalJourneysModel extends TrainPalBaseModel implements Serializable {
    /**
     * Static hook passed to PatchProxy.proxy in getTickets; when PatchProxy reports the call as
     * supported, the patch's result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int position;//位置索引
    /**
     * Boxed, so it is null until set, and unboxing a null from getAllowMAndE into a boolean throws
     * NullPointerException; onSale further down behaves the same way.
     */
    private Boolean AllowMAndE;
    private String ArrivalDate;//到达日期
    private String ArrivalTime;//到达时间
    private boolean IsEnabled;
    private boolean IsOpen;
    private String Origin;
    private String Destination;
    /**
     * Prices, dates, times and durations are all kept as text, and nothing in this class parses or
     * checks them, so sorting or summing them needs conversion by the caller.
     */
    private String TotalPrice;
    private String Duration;
    private String TransferDuration;
    private String DepartureDate;
    private String ID;
    private String CheapestTicketName;
    private String DepartureTime;
    private boolean OverTaken;
    private List<TPPlusBusTicketModel> PlusBusTickets;
    private String ChangeInfo;
    /**
     * Set by setTickets or filled lazily by getTickets; the fallback list that getTickets creates
     * is stored here, so later calls return that same list until setTickets replaces it.
     */
    private List<TrainPalTicketsModel> Tickets;
    /**
     * Same type as this class, so one journey can carry another; the getter returns that object
     * itself, and the nesting ends where this field is null.
     */
    private TrainPalJourneysModel ReturnOutwardJourney;
    /**
     * SegmentList and segments further down are independent fields of the same element type;
     * setting one leaves the other untouched, so readers must use the one their data source fills.
     */
    private List<TrainPalSegmentModel> SegmentList;
    private List<String> GarvoRiaList;
    private String SupplierCode;
    private String TicketCollectionTip;
    private String ChangeType;
    private List<String> LogoUrlList;
    private boolean IsEuroStarLine;
    private List<String> ticketingOptionList;
    private boolean IsMultipleTickets;
    private TrainSplitTransferInfoModel TransferStationInfo;
    private String ProductID;
    private String SolutionID;
    private TrainSplitInfoModel SplitInfo;
    private TPTicketMonitorModel TicketsMonitorInfo;
    private String OriginPlatform;
    private String DestinationPlatform;
    private String FareCategory;
    /**
     * cheapestFareInfo and cheapestTransferFareInfo are separate slots of the same type, each read
     * and written only through its own getter and setter.
     */
    private TPCheapestFareInfoModel cheapestFareInfo;
    private TPListSplitModel originalSplitModel;
    public boolean isLowPriceRadar;
    private TPCheapestFareInfoModel cheapestTransferFareInfo;
    private TrainSplitSolutionModel SolutionModel;
    /**
     * These public flags, like isLowPriceRadar and isSpanned, have no accessors and start false.
     * Callers read and write them directly, and because they are not transient they travel with
     * the model through Java serialization.
     */
    public boolean isSelectedMonitor = false;
    public boolean isShowStation = false;
    public boolean isReSearch = false;
    public boolean isFastest = false;
    public boolean isCheapest = false;
    private String predictedPlatform;
    private String realPlatform;
    /**
     * Public and without accessors; both start null until a caller assigns them.
     */
    public String title;
    public String listID;
    private TPDelayLiveStatusModel delayLiveStatus;
    private String OriginCode;
    private String DestinationCode;
    private String OriginCountryCode;
    private String DestinationCountryCode;
    private List<TrainPalSegmentModel> segments;
    private String solutionKey;
    /**
     * Has its own getter and setter and is not updated when SolutionID changes.
     */
    private String OldSolutionID;

    public boolean isSpanned;
    private String solutionLiveStatus;
    private Boolean onSale;

    public Boolean getAllowMAndE() {
        return AllowMAndE;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getChangeInfo() {
        return ChangeInfo;
    }

    public String getChangeType() {
        return ChangeType;
    }

    public TPCheapestFareInfoModel getCheapestFareInfo() {
        return cheapestFareInfo;
    }

    public String getCheapestTicketName() {
        return CheapestTicketName;
    }

    public TPCheapestFareInfoModel getCheapestTransferFareInfo() {
        return cheapestTransferFareInfo;
    }

    public TPDelayLiveStatusModel getDelayLiveStatus() {
        return delayLiveStatus;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getDestination() {
        return Destination;
    }

    public String getDestinationCode() {
        return DestinationCode;
    }

    public String getDestinationCountryCode() {
        return DestinationCountryCode;
    }

    public String getDestinationPlatform() {
        return DestinationPlatform;
    }

    public String getDuration() {
        return Duration;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public String getID() {
        return ID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this model;
     * every list getter in this class behaves the same way.
     */
    public List<String> getLogoUrlList() {
        return LogoUrlList;
    }

    public String getOldSolutionID() {
        return OldSolutionID;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getOriginCode() {
        return OriginCode;
    }

    public String getOriginCountryCode() {
        return OriginCountryCode;
    }

    public String getOriginPlatform() {
        return OriginPlatform;
    }

    public TPListSplitModel getOriginalSplitModel() {
        return originalSplitModel;
    }

    public List<TPPlusBusTicketModel> getPlusBusTickets() {
        return PlusBusTickets;
    }

    public String getPredictedPlatform() {
        return predictedPlatform;
    }

    public String getProductID() {
        return ProductID;
    }

    public List<String> getGarvoRiaList() {
        return GarvoRiaList;
    }

    public String getRealPlatform() {
        return realPlatform;
    }

    public TrainPalJourneysModel getReturnOutwardJourney() {
        return ReturnOutwardJourney;
    }

    public List<TrainPalSegmentModel> getSegmentList() {
        return SegmentList;
    }

    public List<TrainPalSegmentModel> getSegments() {
        return segments;
    }

    public String getSolutionID() {
        return SolutionID;
    }

    public String getSolutionKey() {
        return solutionKey;
    }

    public String getSolutionLiveStatus() {
        return solutionLiveStatus;
    }

    public TrainSplitSolutionModel getSolutionModel() {
        return SolutionModel;
    }

    public TrainSplitInfoModel getSplitInfo() {
        return SplitInfo;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public String getTicketCollectionTip() {
        return TicketCollectionTip;
    }

    public List<String> getTicketingOptionList() {
        return ticketingOptionList;
    }

    /**
     * Returns the ticket list, first replacing an empty one with a single ticket read from
     * ticketModel.json.
     */
    public List<TrainPalTicketsModel> getTickets() {
        // Opens the Matrix trace for this method under 4464; each return path below first closes
        // it with AppMethodBeat.o(4464), and any new return must do the same.
        AppMethodBeat.i(4464);
        // Offers the call to PatchProxy with no arguments, passing changeQuickRedirect so that an
        // installed patch can take over.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23641, new Class[0]);
        // When a patch handles the call, its result is cast and returned as the list, and the
        // Tickets field is neither read nor filled.
        if (proxyResult.isSupported) {
            List<TrainPalTicketsModel> list = (List) proxyResult.result;
            AppMethodBeat.o(4464);
            return list;
        }
        // Without tickets, fall back to the bundled ticketModel.json
        if (StringUtils.isEmpty(Tickets)) {
            // Reads the file through the context held by FoundationContextHolder; this I/O runs on
            // the calling thread each time the fallback is taken.
            String jsonTicket = StringUtils.readJsonFile(FoundationContextHolder.getContext(), "ticketModel.json");
            // The new list is assigned to the field before parsing, so if fromJson throws, Tickets
            // is left as this empty list and the method exits without calling AppMethodBeat.o.
            Tickets = new ArrayList<>();
            // A new Gson instance parses the whole file as one TrainPalTicketsModel, so the
            // fallback list holds exactly one element.
            Tickets.add(new Gson().fromJson(jsonTicket, TrainPalTicketsModel.class));
        }
        List<TrainPalTicketsModel> list2 = Tickets;
        AppMethodBeat.o(4464);
        return list2;
    }

    public TPTicketMonitorModel getTicketsMonitorInfo() {
        return TicketsMonitorInfo;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getTransferDuration() {
        return TransferDuration;
    }

    public TrainSplitTransferInfoModel getTransferStationInfo() {
        return TransferStationInfo;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public boolean isEuroStarLine() {
        return IsEuroStarLine;
    }

    public boolean isMultipleTickets() {
        return IsMultipleTickets;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public boolean isOverTaken() {
        return OverTaken;
    }

    public void setAllowMAndE(Boolean allowMAndE) {
        AllowMAndE = allowMAndE;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setChangeInfo(String changeInfo) {
        ChangeInfo = changeInfo;
    }

    public void setChangeType(String changeType) {
        ChangeType = changeType;
    }

    public void setCheapestFareInfo(TPCheapestFareInfoModel cheapestFareInfo) {
        this.cheapestFareInfo = cheapestFareInfo;
    }

    public void setCheapestTicketName(String cheapestTicketName) {
        CheapestTicketName = cheapestTicketName;
    }

    public void setCheapestTransferFareInfo(TPCheapestFareInfoModel cheapestTransferFareInfo) {
        this.cheapestTransferFareInfo = cheapestTransferFareInfo;
    }

    public void setDelayLiveStatus(TPDelayLiveStatusModel delayLiveStatus) {
        this.delayLiveStatus = delayLiveStatus;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setDestinationCode(String destinationCode) {
        DestinationCode = destinationCode;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        DestinationCountryCode = destinationCountryCode;
    }

    public void setDestinationPlatform(String destinationPlatform) {
        DestinationPlatform = destinationPlatform;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setEuroStarLine(boolean euroStarLine) {
        IsEuroStarLine = euroStarLine;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLogoUrlList(List<String> logoUrlList) {
        LogoUrlList = logoUrlList;
    }

    public void setMultipleTickets(boolean multipleTickets) {
        IsMultipleTickets = multipleTickets;
    }

    public void setOldSolutionID(String oldSolutionID) {
        OldSolutionID = oldSolutionID;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setOriginCode(String originCode) {
        OriginCode = originCode;
    }

    public void setOriginCountryCode(String originCountryCode) {
        OriginCountryCode = originCountryCode;
    }

    public void setOriginPlatform(String originPlatform) {
        OriginPlatform = originPlatform;
    }

    public void setOriginalSplitModel(TPListSplitModel originalSplitModel) {
        this.originalSplitModel = originalSplitModel;
    }

    public void setOverTaken(boolean overTaken) {
        OverTaken = overTaken;
    }

    public void setPlusBusTickets(List<TPPlusBusTicketModel> plusBusTickets) {
        PlusBusTickets = plusBusTickets;
    }

    public void setPredictedPlatform(String predictedPlatform) {
        this.predictedPlatform = predictedPlatform;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        GarvoRiaList = garvoRiaList;
    }

    public void setRealPlatform(String realPlatform) {
        this.realPlatform = realPlatform;
    }

    public void setReturnOutwardJourney(TrainPalJourneysModel returnOutwardJourney) {
        ReturnOutwardJourney = returnOutwardJourney;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        SegmentList = segmentList;
    }

    public void setSegments(List<TrainPalSegmentModel> segments) {
        this.segments = segments;
    }

    public void setSolutionID(String solutionID) {
        SolutionID = solutionID;
    }

    public void setSolutionKey(String solutionKey) {
        this.solutionKey = solutionKey;
    }

    public void setSolutionLiveStatus(String solutionLiveStatus) {
        this.solutionLiveStatus = solutionLiveStatus;
    }

    public void setSolutionModel(TrainSplitSolutionModel solutionModel) {
        SolutionModel = solutionModel;
    }

    public void setSplitInfo(TrainSplitInfoModel splitInfo) {
        SplitInfo = splitInfo;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public void setTicketCollectionTip(String ticketCollectionTip) {
        TicketCollectionTip = ticketCollectionTip;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        this.ticketingOptionList = ticketingOptionList;
    }

    /**
     * Storing an empty list here makes the next getTickets call replace it with the fallback
     * ticket.
     */
    public void setTickets(List<TrainPalTicketsModel> tickets) {
        Tickets = tickets;
    }

    public void setTicketsMonitorInfo(TPTicketMonitorModel ticketsMonitorInfo) {
        TicketsMonitorInfo = ticketsMonitorInfo;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTransferDuration(String transferDuration) {
        TransferDuration = transferDuration;
    }

    public void setTransferStationInfo(TrainSplitTransferInfoModel transferStationInfo) {
        TransferStationInfo = transferStationInfo;
    }
}
