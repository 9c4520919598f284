/*
 * Trace data for the home page search, on top of BaseTraceModel. It holds passenger counts by
 * type, origin and destination station names and codes, outward and inward depart-by times, fare
 * class and the IsRemoveGS flag. The fields match the first part of BookTraceModel's, but the two
 * classes share nothing beyond BaseTraceModel, so a change to one does not reach the other. The
 * accessors are plain and unchecked.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class HomePageTraceModel extends BaseTraceModel {
    /**
     * Robust patch hook for this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TrainPalGarvoRiaModel> Garvoria;
    /**
     * Counts default to 0 and accept any int, negatives included.
     */
    private int Adult;
    private int Senior;
    private int Child;
    private int Youth;
    private int Baby;
    private String OriginStation;
    private String OriginStationCode;
    private String DestinationStation;
    private String DestinationStationCode;
    /**
     * Depart-by times are plain strings with no format check; InwardDepartBy stays null unless
     * set.
     */
    private String OutwardDepartBy;
    private String InwardDepartBy;
    private String FareClass;
    /**
     * Read and written through isRemoveGS and setRemoveGS; defaults to false.
     */
    private boolean IsRemoveGS;

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return Garvoria;
    }

    public int getAdult() {
        return Adult;
    }

    public int getSenior() {
        return Senior;
    }

    public int getChild() {
        return Child;
    }

    public int getYouth() {
        return Youth;
    }

    public int getBaby() {
        return Baby;
    }

    public String getOriginStation() {
        return OriginStation;
    }

    public String getOriginStationCode() {
        return OriginStationCode;
    }

    public String getDestinationStation() {
        return DestinationStation;
    }

    public String getDestinationStationCode() {
        return DestinationStationCode;
    }

    public String getOutwardDepartBy() {
        return OutwardDepartBy;
    }

    public String getInwardDepartBy() {
        return InwardDepartBy;
    }

    public String getFareClass() {
        return FareClass;
    }

    public boolean isRemoveGS() {
        return IsRemoveGS;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        Garvoria = garvoria;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }

    public void setBaby(int baby) {
        Baby = baby;
    }

    public void setOriginStation(String originStation) {
        OriginStation = originStation;
    }

    public void setOriginStationCode(String originStationCode) {
        OriginStationCode = originStationCode;
    }

    public void setDestinationStation(String destinationStation) {
        DestinationStation = destinationStation;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        DestinationStationCode = destinationStationCode;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        OutwardDepartBy = outwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        InwardDepartBy = inwardDepartBy;
    }

    public void setFareClass(String fareClass) {
        FareClass = fareClass;
    }

    public void setRemoveGS(boolean removeGS) {
        IsRemoveGS = removeGS;
    }
}
