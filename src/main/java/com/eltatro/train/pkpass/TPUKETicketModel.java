/*
 * Holds one passenger's ticket links and types on top of TrainPalBaseModel: a numeric passenger id
 * plus PDF and pass URLs, the journey type and the passenger type, all as strings. Each getter and
 * setter first asks ASMUtils.getInterface for an object under its own index. If one is returned,
 * the call goes to its accessFunc and the field is not touched. Otherwise the field is read or
 * written directly.
 */
package com.eltatro.train.pkpass;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPUKETicketModel extends TrainPalBaseModel {

    /**
     * Defaults to 0 until setPassengerID is called. The string fields start as null.
     */
    private long PassengerID;
    private String PDFUrl;
    private String PkPassUrl;
    private String JourneyType;
    private String PassengerType;

    public long getPassengerID() {
        // A non-null object for index 1 takes over the read, and its result is unboxed from Long.
        // A null result there would throw on unboxing.
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",1)!=null){
             return (Long) ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",1).accessFunc(1,new Object[0],this);
        }

        return PassengerID;
    }

    public void setPassengerID(long passengerID) {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",2)!=null){
             // The long argument is boxed into a Long so it can travel in the Object array passed
             // to accessFunc.
             ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",2).accessFunc(2,new Object[]{new Long(passengerID)},this);return;
        }


        // Stored as given, with no range check; zero and negative ids are accepted.
        PassengerID = passengerID;
    }

    public String getPDFUrl() {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",3)!=null){
             return (String) ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",3).accessFunc(3,new Object[0],this);
        }

        // Returns the stored reference, which may be null when it has never been set.
        return PDFUrl;
    }

    public void setPDFUrl(String PDFUrl) {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",4)!=null){
             ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",4).accessFunc(4,new Object[]{PDFUrl},this);return;
        }

        // Uses this. because the parameter has the same name as the field.
        this.PDFUrl = PDFUrl;
    }

    public String getPkPassUrl() {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",5)!=null){
             return (String) ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",5).accessFunc(5,new Object[0],this);
        }

        return PkPassUrl;
    }

    public void setPkPassUrl(String pkPassUrl) {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",6)!=null){
             ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",6).accessFunc(6,new Object[]{pkPassUrl},this);return;
        }

        // Stores the reference as given. A null or empty URL is kept unchanged.
        PkPassUrl = pkPassUrl;
    }

    public String getJourneyType() {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",7)!=null){
             return (String) ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",7).accessFunc(7,new Object[0],this);
        }

        return JourneyType;
    }

    public void setJourneyType(String journeyType) {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",8)!=null){
             ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",8).accessFunc(8,new Object[]{journeyType},this);return;
        }

        // Free-form text; no validation is applied to its value.
        JourneyType = journeyType;
    }

    public String getPassengerType() {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",9)!=null){
             return (String) ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",9).accessFunc(9,new Object[0],this);
        }

        return PassengerType;
    }

    public void setPassengerType(String passengerType) {
        if(ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",10)!=null){
             ASMUtils.getInterface("17cd89063b7009f7049a5e079fc8df30",10).accessFunc(10,new Object[]{passengerType},this);return;
        }

        // Overwrites any earlier value, including with null.
        PassengerType = passengerType;
    }
}
