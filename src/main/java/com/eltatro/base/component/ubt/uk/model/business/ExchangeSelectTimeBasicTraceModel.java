/*
 * Describes an itinerary as a small object tree. The trace model holds one SelectTimeModel, which
 * holds an outward (Out) and a return (RTN) JourneyModel, and each JourneyModel is a bag of string
 * fields. Callers build it bottom up: they fill JourneyModel instances, attach them with setOut
 * and setRTN, then pass the result to setOriginalItineraries. Nothing is copied on the way, so
 * later changes to an attached journey show through the trace model.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

import java.io.Serializable;

public class ExchangeSelectTimeBasicTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setOriginalItineraries is called; any part of the tree that was never set
     * likewise reads as null.
     */
    private SelectTimeModel OriginalItineraries;

    /**
     * Static nested and Serializable, so it can be serialized without an outer instance. This
     * works because its JourneyModel fields are Serializable too; the static changeQuickRedirect
     * is not part of the serialized state.
     */
    public static class SelectTimeModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private JourneyModel Out;
        private JourneyModel RTN;

        public JourneyModel getOut() {
            return Out;
        }

        public JourneyModel getRTN() {
            return RTN;
        }

        public void setOut(JourneyModel out) {
            Out = out;
        }

        public void setRTN(JourneyModel RTN) {
            // The parameter shares the field's name, so this. is needed. setOut works without it
            // because out and Out differ in case.
            this.RTN = RTN;
        }
    }

    public static class JourneyModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String Arrivetime;
        private String Departtime;
        private String Destination;
        private String GetTicket;
        private String InwardDepartBy;
        private String OriginStation;
        private String OutwardDepartBy;
        private String Status;

        public String getArrivetime() {
            return Arrivetime;
        }

        public String getDeparttime() {
            return Departtime;
        }

        public String getDestination() {
            return Destination;
        }

        public String getGetTicket() {
            return GetTicket;
        }

        public String getInwardDepartBy() {
            return InwardDepartBy;
        }

        public String getOriginStation() {
            return OriginStation;
        }

        public String getOutwardDepartBy() {
            return OutwardDepartBy;
        }

        public String getStatus() {
            return Status;
        }

        public void setArrivetime(String arrivetime) {
            Arrivetime = arrivetime;
        }

        public void setDeparttime(String departtime) {
            Departtime = departtime;
        }

        public void setDestination(String destination) {
            Destination = destination;
        }

        public void setGetTicket(String getTicket) {
            GetTicket = getTicket;
        }

        public void setInwardDepartBy(String inwardDepartBy) {
            InwardDepartBy = inwardDepartBy;
        }

        public void setOriginStation(String originStation) {
            OriginStation = originStation;
        }

        public void setOutwardDepartBy(String outwardDepartBy) {
            OutwardDepartBy = outwardDepartBy;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    public SelectTimeModel getOriginalItineraries() {
        return OriginalItineraries;
    }

    public void setOriginalItineraries(SelectTimeModel originalItineraries) {
        OriginalItineraries = originalItineraries;
    }
}
