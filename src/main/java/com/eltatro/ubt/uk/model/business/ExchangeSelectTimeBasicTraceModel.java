/*
 * Builds a nested trace value: a BaseTraceModel subclass holds one SelectTimeModel, which holds
 * two JourneyModel instances, Out and RTN, each carrying eight string values. Every accessor at
 * every level follows one shape: it calls ASMUtils.getInterface with a key fixed per class and an
 * index fixed per method. If a handler comes back, it calls that handler's accessFunc with the
 * same index, an Object array of arguments and this, casting a getter's result to the declared
 * type; otherwise it uses its own field. Each of the three classes has its own key, so index 1 in
 * SelectTimeModel and index 1 in JourneyModel are looked up under different keys. Nothing here
 * allocates the nested objects, so they stay null until set.
 */
package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class ExchangeSelectTimeBasicTraceModel extends BaseTraceModel {

    /**
     * Null until setOriginalItineraries is called, and the getter then returns null unless a
     * handler supplies a value.
     */
    private SelectTimeModel OriginalItineraries;

    public SelectTimeModel getOriginalItineraries() {
        String patchKey = "7152aa8200d2f2a6031207837781fe72";
        // The handler's result is cast to SelectTimeModel, so a handler returning any other type
        // makes this getter throw ClassCastException.
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(SelectTimeModel)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):OriginalItineraries;
    }

    public void setOriginalItineraries(SelectTimeModel originalItineraries) {
        String patchKey = "7152aa8200d2f2a6031207837781fe72";
        // A non-null handler receives the new value and this, and the field stays as it was unless
        // the handler assigns it.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{originalItineraries}, this);
        }else{
            OriginalItineraries = originalItineraries;
        }
    }

    /**
     * Static nested class, so it needs no enclosing ExchangeSelectTimeBasicTraceModel instance. It
     * groups two JourneyModel values under its own key, with getOut/setOut on indices 1 and 2 and
     * getRTN/setRTN on 3 and 4.
     */
    public static class SelectTimeModel{

        /**
         * Both journeys start null, and nothing in this class requires RTN to be set when Out is,
         * or the reverse.
         */
        private JourneyModel Out;
        private JourneyModel RTN;

        public JourneyModel getOut() {
            String patchKey = "cc10314f810cbc25d3edd6485955c949";
            // Here this is the SelectTimeModel, not the outer model, so the handler receives the
            // nested object.
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(JourneyModel)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):Out;
        }

        public void setOut(JourneyModel out) {
            String patchKey = "cc10314f810cbc25d3edd6485955c949";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{out}, this);
            }else{
                Out = out;
            }
        }

        public JourneyModel getRTN() {
            String patchKey = "cc10314f810cbc25d3edd6485955c949";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3)!=null?(JourneyModel)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3).accessFunc(3, new Object[0], this):RTN;
        }

        /**
         * The parameter shares the field's name RTN, so the assignment below must use this.RTN; a
         * bare RTN = RTN would only reassign the parameter.
         */
        public void setRTN(JourneyModel RTN) {
            String patchKey = "cc10314f810cbc25d3edd6485955c949";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4).accessFunc(4, new Object[]{RTN}, this);
            }else{
                this.RTN = RTN;
            }
        }
    }

    /**
     * Static nested class holding eight string values for one journey. Its getters take odd
     * indices 1 to 15 and its setters even indices 2 to 16, in the order the accessors appear, all
     * under one key separate from the other two classes.
     */
    public static class JourneyModel{

        /**
         * All eight fields default to null and are plain strings, so this class checks no format
         * for times or stations.
         */
        private String OutwardDepartBy;
        private String InwardDepartBy;
        private String Status;
        private String OriginStation;
        private String Destination;
        private String Departtime;
        private String Arrivetime;
        private String GetTicket;

        public String getOutwardDepartBy() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):OutwardDepartBy;
        }

        /**
         * When getInterface(patchKey, 2) returns a handler, outwardDepartBy is passed in a
         * one-element Object array and the field is left untouched here.
         */
        public void setOutwardDepartBy(String outwardDepartBy) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{outwardDepartBy}, this);
            }else{
                OutwardDepartBy = outwardDepartBy;
            }
        }

        public String getInwardDepartBy() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3).accessFunc(3, new Object[0], this):InwardDepartBy;
        }

        public void setInwardDepartBy(String inwardDepartBy) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4).accessFunc(4, new Object[]{inwardDepartBy}, this);
            }else{
                InwardDepartBy = inwardDepartBy;
            }
        }

        public String getStatus() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 5)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 5).accessFunc(5, new Object[0], this):Status;
        }

        /**
         * From here on, each setter parameter is capitalised exactly like its field, so every
         * assignment in these setters depends on the this qualifier to reach the field.
         */
        public void setStatus(String Status) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 6)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 6).accessFunc(6, new Object[]{Status}, this);
            }else{
                this.Status = Status;
            }
        }

        public String getOriginStation() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 7)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 7).accessFunc(7, new Object[0], this):OriginStation;
        }

        public void setOriginStation(String OriginStation) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 8)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 8).accessFunc(8, new Object[]{OriginStation}, this);
            }else{
                this.OriginStation = OriginStation;
            }
        }

        public String getDestination() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 9)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 9).accessFunc(9, new Object[0], this):Destination;
        }

        public void setDestination(String Destination) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 10)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 10).accessFunc(10, new Object[]{Destination}, this);
            }else{
                this.Destination = Destination;
            }
        }

        public String getDeparttime() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 11)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 11).accessFunc(11, new Object[0], this):Departtime;
        }

        public void setDeparttime(String Departtime) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 12)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 12).accessFunc(12, new Object[]{Departtime}, this);
            }else{
                this.Departtime = Departtime;
            }
        }

        public String getArrivetime() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 13)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 13).accessFunc(13, new Object[0], this):Arrivetime;
        }

        public void setArrivetime(String Arrivetime) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 14)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 14).accessFunc(14, new Object[]{Arrivetime}, this);
            }else{
                this.Arrivetime = Arrivetime;
            }
        }

        /**
         * Index 15 is the last odd index. The key and index pair is the only link between this
         * getter and whatever handler getInterface returns, so reusing an index under this key
         * would make two methods issue identical getInterface calls.
         */
        public String getGetTicket() {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 15)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 15).accessFunc(15, new Object[0], this):GetTicket;
        }

        public void setGetTicket(String GetTicket) {
            String patchKey = "7863056612fa5c1ce404f7aa4009aae0";
            if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 16)!=null){
                com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 16).accessFunc(16, new Object[]{GetTicket}, this);
            }else{
                this.GetTicket = GetTicket;
            }
        }
    }
}
