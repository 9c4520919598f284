/*
 * Holds the values of one trace record on top of BaseTraceModel: passenger counts by age band,
 * origin and destination names and codes, outward and inward times and chosen journeys,
 * split-search results, request counts and the HTTP outcome. Every accessor only reads or writes
 * its own field, with no checks and no links between fields, so callers decide which fields to
 * fill. Three nested static classes carry the train list ID, one journey with its price, and one
 * before-and-after split result.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class ListTraceModel extends BaseTraceModel {

    /**
     * Passenger counts per age band, with Senior and Youth declared further down; unset counts
     * stay at Java's default 0, and no setter rejects negative values.
     */
    private int Adult;
    private int Baby;
    private int Child;
    /**
     * Station names and their codes are stored separately; setting a name neither fills nor checks
     * the matching code.
     */
    private String DestinationStation;
    private String DestinationStationCode;
    private String FareClass;
    /**
     * The arrive-by and depart-by values are plain strings; no format is parsed or checked here,
     * and they stay null until set.
     */
    private String InwardArriveBy;
    private String InwardDepartBy;
    /**
     * Stays null unless setInwardJourney is called, so readers must allow for a missing inward
     * journey.
     */
    private JourneysBean InwardJourney;
    private String OriginStation;
    private String OriginStationCode;
    private String OutwardArriveBy;
    private String OutwardDepartBy;
    private JourneysBean OutwardJourney;
    /**
     * Held by reference exactly as passed to setGarvoria.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;

    /**
     * Two separate request counters; nothing here ties them to each other or to the passenger
     * counts.
     */
    private int RequestInNumber;
    private int RequestOutNumber;
    /**
     * RequestHttpResult and RequestHttpCode are set independently, so a code such as 500 can sit
     * beside a true result unless the caller keeps them in step.
     */
    private boolean RequestHttpResult;

    private String SearchAllType;

    private int RequestHttpCode;

    private int Senior;
    /**
     * SplitSearchID is not checked against the solution IDs inside SplitSearchResult.
     */
    private String SplitSearchID;
    private List<SplitSearchResultBean> SplitSearchResult;
    private TrainInfoBean TrainInfo;
    private int Youth;
    /**
     * Both business flags default to false until set, and either, both or neither may be true.
     */
    private boolean BusinessBus;
    private boolean BusinessTrain;
    /**
     * Accessed through isRemoveGS and setRemoveGS, so JavaBeans introspection names this property
     * removeGS rather than isRemoveGS.
     */
    private boolean IsRemoveGS;

    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
    }

    public String getDestinationStation() {
        return DestinationStation;
    }

    public String getDestinationStationCode() {
        return DestinationStationCode;
    }

    public String getFareClass() {
        return FareClass;
    }

    public String getInwardArriveBy() {
        return InwardArriveBy;
    }

    public String getInwardDepartBy() {
        return InwardDepartBy;
    }

    public JourneysBean getInwardJourney() {
        return InwardJourney;
    }

    public String getOriginStation() {
        return OriginStation;
    }

    public String getOriginStationCode() {
        return OriginStationCode;
    }

    public String getOutwardArriveBy() {
        return OutwardArriveBy;
    }

    public String getOutwardDepartBy() {
        return OutwardDepartBy;
    }

    public JourneysBean getOutwardJourney() {
        return OutwardJourney;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return Garvoria;
    }

    public int getRequestInNumber() {
        return RequestInNumber;
    }

    public int getRequestOutNumber() {
        return RequestOutNumber;
    }

    public String getSearchAllType() {
        return SearchAllType;
    }

    public int getSenior() {
        return Senior;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public List<SplitSearchResultBean> getSplitSearchResult() {
        return SplitSearchResult;
    }

    /**
     * Null until setTrainInfo is called, so getTrainInfo().getListID() would then throw
     * NullPointerException.
     */
    public TrainInfoBean getTrainInfo() {
        return TrainInfo;
    }

    public int getYouth() {
        return Youth;
    }

    public boolean isBusinessBus() {
        return BusinessBus;
    }

    public boolean isBusinessTrain() {
        return BusinessTrain;
    }

    public boolean isRemoveGS() {
        return IsRemoveGS;
    }

    public boolean isRequestHttpResult() {
        return RequestHttpResult;
    }

    public void setAdult(int Adult) {
        this.Adult = Adult;
    }

    public void setBaby(int Baby) {
        this.Baby = Baby;
    }

    public void setBusinessBus(boolean BusinessBus) {
        this.BusinessBus = BusinessBus;
    }

    public void setBusinessTrain(boolean BusinessTrain) {
        this.BusinessTrain = BusinessTrain;
    }

    public void setChild(int Child) {
        this.Child = Child;
    }

    public void setDestinationStation(String DestinationStation) {
        this.DestinationStation = DestinationStation;
    }

    public void setDestinationStationCode(String DestinationStationCode) {
        this.DestinationStationCode = DestinationStationCode;
    }

    public void setFareClass(String FareClass) {
        this.FareClass = FareClass;
    }

    public void setInwardArriveBy(String InwardArriveBy) {
        this.InwardArriveBy = InwardArriveBy;
    }

    public void setInwardDepartBy(String InwardDepartBy) {
        this.InwardDepartBy = InwardDepartBy;
    }

    public void setInwardJourney(JourneysBean InwardJourney) {
        this.InwardJourney = InwardJourney;
    }

    public void setOriginStation(String OriginStation) {
        this.OriginStation = OriginStation;
    }

    public void setOriginStationCode(String OriginStationCode) {
        this.OriginStationCode = OriginStationCode;
    }

    public void setOutwardArriveBy(String OutwardArriveBy) {
        this.OutwardArriveBy = OutwardArriveBy;
    }

    public void setOutwardDepartBy(String OutwardDepartBy) {
        this.OutwardDepartBy = OutwardDepartBy;
    }

    public void setOutwardJourney(JourneysBean OutwardJourney) {
        this.OutwardJourney = OutwardJourney;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show through
     * getGarvoria, and null is accepted.
     */
    public void setGarvoria(List<TrainPalGarvoRiaModel> Garvoria) {
        this.Garvoria = Garvoria;
    }

    public void setRemoveGS(boolean removeGS) {
        IsRemoveGS = removeGS;
    }

    public int getRequestHttpCode() {
        return RequestHttpCode;
    }

    public void setRequestHttpCode(int requestHttpCode) {
        // Stores any int as given, including 0 or negative values; no status range is enforced.
        RequestHttpCode = requestHttpCode;
    }

    public void setRequestHttpResult(boolean requestHttpResult) {
        RequestHttpResult = requestHttpResult;
    }

    public void setRequestInNumber(int RequestInNumber) {
        this.RequestInNumber = RequestInNumber;
    }

    public void setRequestOutNumber(int RequestOutNumber) {
        this.RequestOutNumber = RequestOutNumber;
    }

    public void setSearchAllType(String SearchAllType) {
        this.SearchAllType = SearchAllType;
    }

    public void setSenior(int Senior) {
        this.Senior = Senior;
    }

    public void setSplitSearchID(String SplitSearchID) {
        this.SplitSearchID = SplitSearchID;
    }

    /**
     * As with Garvoria, the caller's list is kept as given.
     */
    public void setSplitSearchResult(List<SplitSearchResultBean> SplitSearchResult) {
        this.SplitSearchResult = SplitSearchResult;
    }

    public void setTrainInfo(TrainInfoBean TrainInfo) {
        this.TrainInfo = TrainInfo;
    }

    public void setYouth(int Youth) {
        this.Youth = Youth;
    }


    /**
     * Wraps only the list ID string.
     */
    public static class TrainInfoBean {
        private String ListID;

        public String getListID() {
            return ListID;
        }

        public void setListID(String listID) {
            ListID = listID;
        }
    }


    /**
     * One chosen journey: its ID, the solution ID and a total price. TotalPrice carries no
     * currency or rounding; it is whatever double the caller set, 0.0 if never set.
     */
    public static class JourneysBean {
        private String ID;
        private String SolutionID;
        private double TotalPrice;

        public String getID() {
            return ID;
        }

        public String getSolutionID() {
            return SolutionID;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setSolutionID(String SolutionID) {
            this.SolutionID = SolutionID;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }
    }

    /**
     * One split-search outcome pairing the solution before the split with the one after it, each
     * with its total. No saving is stored; where needed it is the difference of the two prices,
     * e.g. OriginTotalPrice 50.0 and SplitTotalPrice 42.5 give 7.5.
     */
    public static class SplitSearchResultBean {
        /**
         * ChangeType and SolutionType are free strings; no set of allowed values is checked here.
         */
        private String ChangeType;
        private String OldSolutionID;//拆分前的ID
        private double OriginTotalPrice;//拆分前的价格
        private String SolutionID;//拆分后的ID
        private String SolutionType;
        private double SplitTotalPrice;//拆分后的价格

        public String getChangeType() {
            return ChangeType;
        }

        public void setChangeType(String changeType) {
            ChangeType = changeType;
        }

        public String getOldSolutionID() {
            return OldSolutionID;
        }

        public void setOldSolutionID(String oldSolutionID) {
            OldSolutionID = oldSolutionID;
        }

        public double getOriginTotalPrice() {
            return OriginTotalPrice;
        }

        public void setOriginTotalPrice(double originTotalPrice) {
            OriginTotalPrice = originTotalPrice;
        }

        public String getSolutionID() {
            return SolutionID;
        }

        public void setSolutionID(String solutionID) {
            SolutionID = solutionID;
        }

        public String getSolutionType() {
            return SolutionType;
        }

        public void setSolutionType(String solutionType) {
            SolutionType = solutionType;
        }

        public double getSplitTotalPrice() {
            return SplitTotalPrice;
        }

        public void setSplitTotalPrice(double splitTotalPrice) {
            SplitTotalPrice = splitTotalPrice;
        }
    }
}
