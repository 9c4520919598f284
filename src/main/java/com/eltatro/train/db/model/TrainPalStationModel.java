/*
 * Holds a station record: an int ID, fifteen strings, an accessor pair for each, and a clone.
 * Every accessor first asks ASMUtils.getInterface for a handler under this class's fixed key
 * string and the method's own number. When one is returned, the call goes to its accessFunc with
 * that number, the arguments in an Object array and this instance, and the field is left
 * untouched. Numbers run in pairs, getter odd and setter even, from 1 for getID to 32 for
 * setModifyType, and clone uses 33. With no handler the methods act as plain field accessors.
 */
package com.eltatro.train.db.model;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * clone depends on Serializable, since it copies by writing this object to a byte stream and
 * reading it back. With only an int and Strings as fields, default serialization covers the whole
 * record.
 */
public class TrainPalStationModel implements Serializable, Cloneable{

    /**
     * Primitive, so it reads 0 until set, unlike the String fields, which start as null.
     */
    private int ID;
    /**
     * All remaining fields are kept as raw strings exactly as set. Nothing here parses, trims or
     * validates them, so null and empty values pass through unchanged.
     */
    private String LocationCode;
    private String ParentCode;
    private String CountryCode;
    private String Ename;
    private String LocalName;
    private String LocationType;
    private String TranslatedName;
    /**
     * Coordinates are text too, so any numeric conversion or range check is left to whoever reads
     * them.
     */
    private String Longitude;
    private String Latitude;
    private String OfficialCode;
    private String TODAvailable;
    private String AliasListStr;
    private String CreateTime;
    private String DataChange_LastTime;
    private String ModifyType;

    public int getID() {
        // Looked up by key string and number 1. A non-null result takes over the call entirely and
        // the stored ID is not consulted.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",1)!=null){
            // The Object returned by accessFunc is cast to int, which unboxes it, so the handler
            // must return an Integer. Null would throw NullPointerException, and another type
            // would throw ClassCastException.
            return (int)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",1).accessFunc(1,new Object[0],this);
        }
        return ID;
    }

    public void setID(int ID) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",2)!=null){
            // The int is boxed into a one-element array, the same shape every setter uses for its
            // single argument.
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",2).accessFunc(2,new Object[]{new Integer(ID)},this);
            // Returning here leaves the ID field at its old value; the handler alone decides what
            // the write does.
            return;
        }
        this.ID = ID;
    }

    public String getLocationCode() {
        // Numbers follow the field order: for the k-th field the getter is 2k-1 and the setter 2k.
        // LocationCode is second, so this is 3. Ename, the fifth, uses 9 and 10.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",3)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",3).accessFunc(3,new Object[0],this);
        }
        return LocationCode;
    }

    public void setLocationCode(String locationCode) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",4)!=null){
            // Setters pass the new value unchanged to the handler, null included, and return
            // without assigning.
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",4).accessFunc(4,new Object[]{locationCode},this);
            return;
        }
        this.LocationCode = locationCode;
    }

    public String getParentCode() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",5)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",5).accessFunc(5,new Object[0],this);
        }
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",6)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",6).accessFunc(6,new Object[]{parentCode},this);
            return;
        }
        this.ParentCode = parentCode;
    }

    public String getCountryCode() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",7)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",7).accessFunc(7,new Object[0],this);
        }
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",8)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",8).accessFunc(8,new Object[]{countryCode},this);
            return;
        }
        this.CountryCode = countryCode;
    }

    public String getEname() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",9)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",9).accessFunc(9,new Object[0],this);
        }
        return Ename;
    }

    public void setEname(String ename) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",10)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",10).accessFunc(10,new Object[]{ename},this);
            return;
        }
        this.Ename = ename;
    }

    public String getLocalName() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",11)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",11).accessFunc(11,new Object[0],this);
        }
        return LocalName;
    }

    public void setLocalName(String localName) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",12)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",12).accessFunc(12,new Object[]{localName},this);
            return;
        }
        this.LocalName = localName;
    }

    public String getLocationType() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",13)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",13).accessFunc(13,new Object[0],this);
        }
        return LocationType;
    }

    public void setLocationType(String locationType) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",14)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",14).accessFunc(14,new Object[]{locationType},this);
            return;
        }
        this.LocationType = locationType;
    }

    public String getTranslatedName() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",15)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",15).accessFunc(15,new Object[0],this);
        }
        return TranslatedName;
    }

    public void setTranslatedName(String translatedName) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",16)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",16).accessFunc(16,new Object[]{translatedName},this);
            return;
        }
        this.TranslatedName = translatedName;
    }

    public String getLongitude() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",17)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",17).accessFunc(17,new Object[0],this);
        }
        return Longitude;
    }

    public void setLongitude(String longitude) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",18)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",18).accessFunc(18,new Object[]{longitude},this);
            return;
        }
        this.Longitude = longitude;
    }

    public String getLatitude() {
        // Latitude is the tenth field, hence 19 here and 20 in its setter.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",19)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",19).accessFunc(19,new Object[0],this);
        }
        return Latitude;
    }

    public void setLatitude(String latitude) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",20)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",20).accessFunc(20,new Object[]{latitude},this);
            return;
        }
        this.Latitude = latitude;
    }

    public String getOfficialCode() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",21)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",21).accessFunc(21,new Object[0],this);
        }
        return OfficialCode;
    }

    public void setOfficialCode(String officialCode) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",22)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",22).accessFunc(22,new Object[]{officialCode},this);
            return;
        }
        this.OfficialCode = officialCode;
    }

    public String getTODAvailable() {
        // TODAvailable is held as a string, not a boolean, so whatever text the caller stored
        // comes back as is.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",23)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",23).accessFunc(23,new Object[0],this);
        }
        return TODAvailable;
    }

    public void setTODAvailable(String TODAvailable) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",24)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",24).accessFunc(24,new Object[]{TODAvailable},this);
            return;
        }
        this.TODAvailable = TODAvailable;
    }

    public String getAliasListStr() {
        // AliasListStr is a single string; any list it represents is not split here.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",25)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",25).accessFunc(25,new Object[0],this);
        }
        return AliasListStr;
    }

    public void setAliasListStr(String aliasListStr) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",26)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",26).accessFunc(26,new Object[]{aliasListStr},this);
            return;
        }
        this.AliasListStr = aliasListStr;
    }

    public String getCreateTime() {
        // CreateTime and DataChange_LastTime are plain strings with no date parsing or format
        // check.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",27)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",27).accessFunc(27,new Object[0],this);
        }
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",28)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",28).accessFunc(28,new Object[]{createTime},this);
            return;
        }
        this.CreateTime = createTime;
    }

    public String getDataChange_LastTime() {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",29)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",29).accessFunc(29,new Object[0],this);
        }
        return DataChange_LastTime;
    }

    public void setDataChange_LastTime(String dataChange_LastTime) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",30)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",30).accessFunc(30,new Object[]{dataChange_LastTime},this);
            return;
        }
        this.DataChange_LastTime = dataChange_LastTime;
    }

    public String getModifyType() {
        // Number 31 is the last getter; setModifyType's 32 is the last accessor number before
        // clone's 33.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",31)!=null){
            return (String)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",31).accessFunc(31,new Object[0],this);
        }
        return ModifyType;
    }

    public void setModifyType(String modifyType) {
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",32)!=null){
            ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",32).accessFunc(32,new Object[]{modifyType},this);
            return;
        }
        this.ModifyType = modifyType;
    }

    /**
     * Deep copy through Java serialization; returns null if the copy fails.
     */
    @Override
    public TrainPalStationModel clone(){
        // Number 33 follows the last setter; a handler found here supplies the copy and
        // serialization is skipped.
        if(ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",33)!=null){
            return (TrainPalStationModel)ASMUtils.getInterface("35bfad25364e28c930e7eec0100a6fc7",33).accessFunc(33,new Object[0],this);
        }
        // Stays null if either stream step throws, which is how a failed copy reaches the caller.
        TrainPalStationModel bdhmoBean = null;
        try{
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // Default serialization reads the fields directly, not through the getters, so
            // handlers on accessors 1 to 32 do not change what is copied.
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(this);

            // Reading the same bytes back builds a new, separate instance, so later setter calls
            // on either object do not affect the other.
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi=new ObjectInputStream(bi);
            // readObject returns the object graph that was written, whose top is a
            // TrainPalStationModel, so the cast matches.
            bdhmoBean =(TrainPalStationModel)oi.readObject();
        }catch(IOException e){
            e.printStackTrace();
        }catch(ClassNotFoundException e1){
            e1.printStackTrace();
        }
        return bdhmoBean;
    }
}
