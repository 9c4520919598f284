/*
 * Describes an original itinerary as a three-level tree: this model holds one SelectTimeModel,
 * which holds an Out and an RTN JourneyModel, each a set of String journey attributes. Callers
 * build the tree bottom-up, filling JourneyModel objects, placing them in a SelectTimeModel and
 * setting that here. Nothing is created automatically, so any level can be null. Setters store
 * references, so changing a JourneyModel after attaching it changes what this model holds.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class ExchangeSelectTimeBasicTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectTimeModel OriginalItineraries;

    public SelectTimeModel getOriginalItineraries() {
        return OriginalItineraries;
    }

    public void setOriginalItineraries(SelectTimeModel originalItineraries) {
        OriginalItineraries = originalItineraries;
    }

    /**
     * One journey leg's attributes, all Strings and null until set; times are kept as text, so no
     * parsing or time-zone handling happens here.
     */
    public static class JourneyModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String Arrivetime;
        private String Departtime;
        private String Destination;
        private String GetTicket;
        private String InwardDepartBy;
        private String OriginStation;
        /**
         * InwardDepartBy and OutwardDepartBy exist on every leg, whether it sits in Out or in RTN.
         */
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

    /**
     * Pairs the Out leg with the RTN leg; either may be left null, since nothing requires both.
     */
    public static class SelectTimeModel {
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

        public void setRTN(JourneyModel rtn) {
            RTN = rtn;
        }
    }
}
