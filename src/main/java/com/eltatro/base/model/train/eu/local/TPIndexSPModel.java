/*
 * Holds the details of one search: stations, outbound and inbound date strings with their arrival
 * flags, a search type, passengers, railcards and passenger counts by category. Most members are
 * plain getters and setters. getOutboundZonedDateTime and getInboundZonedDateTime parse the stored
 * strings with the pattern yyyy-MM-dd HH:mm:ss, using the zone of fromStation or toStation
 * respectively. Each returns null when its date is null or when the parse or the zone lookup
 * throws, so the matching station must be set to get a value.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPIndexSPModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalStationModel fromStation;
    private TrainPalStationModel toStation;
    private String inboundDate;//返程时间
    private boolean inboundDateIsArrival;//是否是返程到达
    private String outboundDate;//去程时间
    private boolean outboundDateIsArrival;//是否是去程到达
    private int SearchType;
    private List<TPPassengerModel> passengerList;
    private List<TrainPalGarvoRiaModel> Railcards;

    /**
     * These counts are stored apart from passengerList; nothing here keeps them in step with that
     * list or with each other.
     */
    private int AdultCount;
    private int BabyCount;
    private int ChildCount;
    private int YouthCount;

    private int SeniorCount;

    public int getSeniorCount() {
        return SeniorCount;
    }

    public void setSeniorCount(int seniorCount) {
        SeniorCount = seniorCount;
    }

    public int getYouthCount() {
        return YouthCount;
    }

    public void setYouthCount(int youthCount) {
        YouthCount = youthCount;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getBabyCount() {
        return BabyCount;
    }

    public void setBabyCount(int babyCount) {
        BabyCount = babyCount;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public TrainPalStationModel getFromStation() {
        return fromStation;
    }

    public void setFromStation(TrainPalStationModel fromStation) {
        this.fromStation = fromStation;
    }

    public TrainPalStationModel getToStation() {
        return toStation;
    }

    public void setToStation(TrainPalStationModel toStation) {
        this.toStation = toStation;
    }

    public String getInboundDate() {
        return inboundDate;
    }

    /**
     * Reads the inbound string in toStation's zone, not fromStation's, so the same string gives a
     * different instant when the two stations are in different zones.
     */
    public TPTimeFormatter getInboundZonedDateTime() {
        AppMethodBeat.i(4618);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23849, new Class[0]);
        // A supported proxy result replaces the whole computation below, including the null and
        // parse handling.
        if (result.isSupported) {
            TPTimeFormatter patched = (TPTimeFormatter) result.result;
            AppMethodBeat.o(4618);
            return patched;
        }
        // A null date returns before toStation is touched, so a missing station only matters once
        // a date is present.
        if (inboundDate == null) {
            AppMethodBeat.o(4618);
            return null;
        }
        try {
            // If toStation is null, getZoneId throws a NullPointerException, which the catch below
            // turns into a null result.
            TPTimeFormatter of = TPTimeFormatter.of(inboundDate, "yyyy-MM-dd HH:mm:ss", toStation.getZoneId());
            AppMethodBeat.o(4618);
            return of;
        } catch (Exception e) {
        }
        AppMethodBeat.o(4618);
        return null;
    }

    public void setInboundDate(String inboundDate) {
        this.inboundDate = inboundDate;
    }

    public boolean isInboundDateIsArrival() {
        return inboundDateIsArrival;
    }

    public void setInboundDateIsArrival(boolean inboundDateIsArrival) {
        this.inboundDateIsArrival = inboundDateIsArrival;
    }

    public String getOutboundDate() {
        return outboundDate;
    }

    /**
     * Mirrors getInboundZonedDateTime, but parses outboundDate in fromStation's zone.
     */
    public TPTimeFormatter getOutboundZonedDateTime() {
        AppMethodBeat.i(4617);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23848, new Class[0]);
        if (result.isSupported) {
            TPTimeFormatter patched = (TPTimeFormatter) result.result;
            AppMethodBeat.o(4617);
            return patched;
        }
        // As on the inbound side, a null date returns early, before fromStation is read.
        if (outboundDate == null) {
            AppMethodBeat.o(4617);
            return null;
        }
        try {
            // A null fromStation throws here and ends in the same null result as an unparsable
            // string.
            TPTimeFormatter of = TPTimeFormatter.of(outboundDate, "yyyy-MM-dd HH:mm:ss", fromStation.getZoneId());
            AppMethodBeat.o(4617);
            return of;
        } catch (Exception e) {
        }
        AppMethodBeat.o(4617);
        return null;
    }

    public void setOutboundDate(String outboundDate) {
        this.outboundDate = outboundDate;
    }

    public boolean isOutboundDateIsArrival() {
        return outboundDateIsArrival;
    }

    public void setOutboundDateIsArrival(boolean outboundDateIsArrival) {
        this.outboundDateIsArrival = outboundDateIsArrival;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public List<TPPassengerModel> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(List<TPPassengerModel> passengerList) {
        this.passengerList = passengerList;
    }

    public List<TrainPalGarvoRiaModel> getRailcards() {
        return Railcards;
    }

    public void setRailcards(List<TrainPalGarvoRiaModel> railcards) {
        Railcards = railcards;
    }
}
