/*
 * Carries trace values on top of TPBaseTraceModel: station codes, travel time, passenger counts, a
 * list of TrainPalGarvoRiaModel entries, train info, split-search details and a no-result reason
 * key. Each accessor takes an index from 1 to 22 under one key string shared by the class. If
 * ASMUtils.getInterface returns a handler for that index, the call goes to the handler's
 * accessFunc with the same index and the field is left untouched; otherwise the field is read or
 * assigned. Nothing is validated or converted: counts and the date stay strings exactly as set,
 * and nulls are stored as given.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.TPBaseTraceModel;

import java.util.List;

/**
 * TPListShowTraceModel
 *         <p>
 *         班次查询结果页
 */
public class TPListShowTraceModel extends TPBaseTraceModel {
    /**
     * 出发城市三字码
     * 到达城市三字码
     */
    private String OriginStationCode;
    /**
     * Set and read separately from OriginStationCode, through indices 3 and 4. Nothing checks that
     * the two codes differ or that either is three characters long.
     */
    private String DestinationStationCode;
    /**
     * 出发日期
     */
    private String Time;
    /**
     * 成人数量
     * 儿童数量
     */
    private String Adult;
    /**
     * Kept as a string like Adult, so a count such as 2 is stored as "2" and no parsing happens
     * here.
     */
    private String Child;
    /**
     * The list is stored and returned by reference, so changing it after setGarvoria also changes
     * what getGarvoria returns.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    /**
     * TrainInfo, SplitSearchID, SplitNum and NormalNum are plain strings with no default. Each
     * stays null until its setter runs with no handler present.
     */
    private String TrainInfo;
    private String SplitSearchID;
    /**
     * 当无资源时：原因键
     */
    private String NoResultReason;
    private String SplitNum;
    private String NormalNum;

    public String getOriginStationCode() {
        // Index 1 pairs with setter index 2; every getter here uses an odd index and its setter
        // the next even one.
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 1) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 1).accessFunc(1, new Object[0], this);
        }
        return OriginStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 2) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 2).accessFunc(2, new Object[]{originStationCode}, this);
            return;
        }
        OriginStationCode = originStationCode;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 3) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 3).accessFunc(3, new Object[0], this);
        }
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 4) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 4).accessFunc(4, new Object[]{destinationStationCode}, this);
            return;
        }
        DestinationStationCode = destinationStationCode;
    }

    public String getAdult() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 5) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 5).accessFunc(5, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(String adult) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 6) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 6).accessFunc(6, new Object[]{adult}, this);
            return;
        }
        Adult = adult;
    }

    public String getChild() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 7) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 7).accessFunc(7, new Object[0], this);
        }
        return Child;
    }

    public void setChild(String child) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 8) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 8).accessFunc(8, new Object[]{child}, this);
            return;
        }
        Child = child;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 9) != null) {
            // The handler's result goes through an unchecked generic cast. A list holding other
            // element types is not caught here and only fails with ClassCastException when an
            // element is read as TrainPalGarvoRiaModel.
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 9).accessFunc(9, new Object[0], this);
        }
        return Garvoria;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 10) != null) {
            // A forwarded setGarvoria leaves the Garvoria field unchanged, so if index 9 has no
            // handler, getGarvoria still returns the earlier list.
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 10).accessFunc(10, new Object[]{garvoria}, this);
            return;
        }
        Garvoria = garvoria;
    }

    public String getTrainInfo() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 11) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 11).accessFunc(11, new Object[0], this);
        }
        return TrainInfo;
    }

    public void setTrainInfo(String trainInfo) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 12) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 12).accessFunc(12, new Object[]{trainInfo}, this);
            return;
        }
        TrainInfo = trainInfo;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 13) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 13).accessFunc(13, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 14) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 14).accessFunc(14, new Object[]{splitSearchID}, this);
            return;
        }
        // SplitSearchID is stored on its own; nothing here links it to SplitNum or NormalNum.
        SplitSearchID = splitSearchID;
    }

    public String getNoResultReason() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 15) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 15).accessFunc(15, new Object[0], this);
        }
        return NoResultReason;
    }

    public void setNoResultReason(String noResultReason) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 16) != null) {
            // As with the other setters, a handler for index 16 receives noResultReason wrapped in
            // a one-element Object array, together with this.
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 16).accessFunc(16, new Object[]{noResultReason}, this);
            return;
        }
        NoResultReason = noResultReason;
    }

    public String getSplitNum() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 17) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 17).accessFunc(17, new Object[0], this);
        }
        return SplitNum;
    }

    public void setSplitNum(String splitNum) {
        // SplitNum and NormalNum are independent fields, and setting one never touches the other.
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 18) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 18).accessFunc(18, new Object[]{splitNum}, this);
            return;
        }
        SplitNum = splitNum;
    }

    public String getNormalNum() {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 19) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 19).accessFunc(19, new Object[0], this);
        }
        return NormalNum;
    }

    public void setNormalNum(String normalNum) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 20) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 20).accessFunc(20, new Object[]{normalNum}, this);
            return;
        }
        NormalNum = normalNum;
    }

    public String getTime() {
        // Time uses the last indices, 21 and 22, even though its field is declared third. The
        // indices follow the order of the accessor methods, not the field order.
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 21) != null) {
            return (String) ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 21).accessFunc(21, new Object[0], this);
        }
        return Time;
    }

    public void setTime(String time) {
        if (ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 22) != null) {
            ASMUtils.getInterface("2f72ff21e0a0554bc563aeedb99b6a1c", 22).accessFunc(22, new Object[]{time}, this);
            return;
        }
        // The date string is stored unparsed, so whatever format the caller passes is kept as is.
        Time = time;
    }
}
