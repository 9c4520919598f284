/*
 * Holds one split solution as a plain object. Its fields are an apply id, type and ids, journey
 * type, outbound and return duration and change strings, a default journey, a list of segment
 * models, a station model, list, search and cache ids, and an int data source type. Every accessor
 * first asks ASMUtils.getInterface for a handler under this class's fixed key string and the
 * accessor's index. On a hit it passes the call to accessFunc instead of touching the field.
 * Getters use odd indexes and setters even ones, 1 to 30 in order. The key differs from the pay
 * info model's, so equal indexes in the two classes do not meet.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Like the pay info model, this class is Serializable. For default serialization of a populated
 * object to succeed, the segment list, its elements and the station model must be serializable
 * too.
 */
public class TrainPalLocalSplitStopInfoModel extends TrainPalBaseModel
        implements Serializable {

    /**
     * Because it is a primitive long, it reads 0 rather than null before any value is set.
     */
    private long SplitApplyID;
    private String SolutionType;// 方案类型
    private String SolutionID; // 拆分方案ID
    private String JourneyType;// 往返/单程
    private String changeInfo;// 换乘次数
    private String duration;// 单程时长
    /**
     * Null until setDefaultJourney assigns it on the fallback path.
     */
    private String DefaultJourney;
    /**
     * Holds whatever list reference the setter receives. No copy is made, and null or an empty
     * list is stored as given.
     */
    private List<TrainPalSplitSegmentModel> segmentList;

    private String returnDuration; // 返程总时长
    private String returnChangeInfo; // 返程换乘次数情况

    private TrainLocalSplitStationModel LocalSplitStationModel;
    // list id
    private String ListID;
    // split search id
    private String SplitSearchID;
    // the solution cache id
    private String SolutionCacheID;

    /**
     * Defaults to 0 before a value is set, and the setter accepts any int without checking.
     */
    private int DataSourceType;

    /**
     * A handler's result is cast to Long and unboxed. A null result throws NullPointerException,
     * and an Integer result throws ClassCastException instead of widening to long.
     */
    public long getSplitApplyID() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 1) != null) {
            return (Long) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 1).accessFunc(1, new Object[0], this);
        }
        return SplitApplyID;
    }

    public void setSplitApplyID(long splitApplyID) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 2) != null) {
            // The long is boxed into a Long so it can travel in the Object argument array.
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 2).accessFunc(2, new Object[]{new Long(splitApplyID)}, this);
            return;
        }
        SplitApplyID = splitApplyID;
    }

    /**
     * The String getters cast the handler's result directly, so a null result is returned as null
     * without error.
     */
    public String getSolutionType() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 3) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 3).accessFunc(3, new Object[0], this);
        }
        return SolutionType;
    }

    /**
     * On a handler hit, the early return skips the assignment, so the field keeps its previous
     * value.
     */
    public void setSolutionType(String solutionType) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 4) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 4).accessFunc(4, new Object[]{solutionType}, this);
            return;
        }
        SolutionType = solutionType;
    }

    public String getSolutionID() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 5) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 5).accessFunc(5, new Object[0], this);
        }
        return SolutionID;
    }

    public void setSolutionID(String solutionID) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 6) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 6).accessFunc(6, new Object[]{solutionID}, this);
            return;
        }
        SolutionID = solutionID;
    }

    public String getJourneyType() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 7) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 7).accessFunc(7, new Object[0], this);
        }
        return JourneyType;
    }

    public void setJourneyType(String journeyType) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 8) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 8).accessFunc(8, new Object[]{journeyType}, this);
            return;
        }
        JourneyType = journeyType;
    }

    public String getChangeInfo() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 9) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 9).accessFunc(9, new Object[0], this);
        }
        return changeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 10) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 10).accessFunc(10, new Object[]{changeInfo}, this);
            return;
        }
        this.changeInfo = changeInfo;
    }

    public String getDuration() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 11) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 11).accessFunc(11, new Object[0], this);
        }
        return duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 12) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 12).accessFunc(12, new Object[]{duration}, this);
            return;
        }
        this.duration = duration;
    }

    public String getDefaultJourney() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 13) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 13).accessFunc(13, new Object[0], this);
        }
        return DefaultJourney;
    }

    public void setDefaultJourney(String defaultJourney) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 14) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 14).accessFunc(14, new Object[]{defaultJourney}, this);
            return;
        }
        DefaultJourney = defaultJourney;
    }

    /**
     * The cast to a List of segment models is unchecked. Generics are erased at run time, so a
     * list holding other element types passes here and fails with ClassCastException only when an
     * element is read as a segment model.
     */
    public List<TrainPalSplitSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 15) != null) {
            return (List<TrainPalSplitSegmentModel>) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 15).accessFunc(15, new Object[0], this);
        }
        return segmentList;
    }

    public void setSegmentList(List<TrainPalSplitSegmentModel> segmentList) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 16) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 16).accessFunc(16, new Object[]{segmentList}, this);
            return;
        }
        // Stores the caller's list itself, so later adds or removes on that list show through
        // getSegmentList.
        this.segmentList = segmentList;
    }

    /**
     * These are the return-leg counterparts of duration and changeInfo, under indexes 17 to 20.
     */
    public String getReturnDuration() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 17) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 17).accessFunc(17, new Object[0], this);
        }
        return returnDuration;
    }

    public void setReturnDuration(String returnDuration) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 18) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 18).accessFunc(18, new Object[]{returnDuration}, this);
            return;
        }
        this.returnDuration = returnDuration;
    }

    public String getReturnChangeInfo() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 19) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 19).accessFunc(19, new Object[0], this);
        }
        return returnChangeInfo;
    }

    public void setReturnChangeInfo(String returnChangeInfo) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 20) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 20).accessFunc(20, new Object[]{returnChangeInfo}, this);
            return;
        }
        this.returnChangeInfo = returnChangeInfo;
    }

    public TrainLocalSplitStationModel getLocalSplitStationModel() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 21) != null) {
            return (TrainLocalSplitStationModel) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 21).accessFunc(21, new Object[0], this);
        }
        return LocalSplitStationModel;
    }

    public void setLocalSplitStationModel(TrainLocalSplitStationModel localSplitStationModel) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 22) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 22).accessFunc(22, new Object[]{localSplitStationModel}, this);
            return;
        }
        LocalSplitStationModel = localSplitStationModel;
    }

    /**
     * ListID, SplitSearchID and SolutionCacheID follow the same pattern at indexes 23 to 28. Each
     * is stored on its own, and setting one does not touch the others.
     */
    public String getListID() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 23) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 23).accessFunc(23, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 24) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 24).accessFunc(24, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 25) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 25).accessFunc(25, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 26) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 26).accessFunc(26, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    public String getSolutionCacheID() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 27) != null) {
            return (String) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 27).accessFunc(27, new Object[0], this);
        }
        return SolutionCacheID;
    }

    public void setSolutionCacheID(String solutionCacheID) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 28) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 28).accessFunc(28, new Object[]{solutionCacheID}, this);
            return;
        }
        SolutionCacheID = solutionCacheID;
    }

    /**
     * This is the last accessor pair, at indexes 29 and 30. An accessor added after it needs a new
     * index under this key so that it is not routed to an existing handler.
     */
    public int getDataSourceType() {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 29) != null) {
            // As with the long id, the result is cast to Integer and then unboxed, so a null
            // handler result throws NullPointerException.
            return (Integer) ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 29).accessFunc(29, new Object[0], this);
        }
        return DataSourceType;
    }

    public void setDataSourceType(int dataSourceType) {
        if (ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 30) != null) {
            ASMUtils.getInterface("9f2de89fcfcd1393e6a3d33e8122cfeb", 30).accessFunc(30, new Object[]{new Integer(dataSourceType)}, this);
            return;
        }
        // Reached only when getInterface finds no handler for index 30.
        DataSourceType = dataSourceType;
    }
}
