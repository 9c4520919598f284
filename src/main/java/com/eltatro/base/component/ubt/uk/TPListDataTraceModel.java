/*
 * Mutable trace record for a train list search: passenger counts by type, page and search ids,
 * result counts by kind, a railcard list and tag lists. Every string field starts as "-1" and
 * every int as 0, so a field never set reads back as that placeholder, not null. Setters store
 * their argument unchecked, null or negative included.
 */
package com.eltatro.base.component.ubt.uk;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPListDataTraceModel extends TrainPalBaseModel
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String PageId = "-1";  //页面id
    private int Adult = 0;      //adult乘客数量
    private int Child = 0;     //child乘客数量
    private int Youth = 0;      //Youth 乘客数量
    private int Senior = 0;     //Senior乘客数量

    /**
     * Starts as an empty list, but setGarvoria stores whatever it is given, null included. The
     * getter returns this same list, so a caller's edits change the model.
     */
    private List<TrainPalGarvoRiaModel> Garvoria = new ArrayList<>();   //railcard列表

    private String TrainInfo = "-1";          //火车信息
    private String SplitSearchID= "-1";     //SplitSearchID
    private String NoResultReason = "-1";       //无详解情况返回原因
    /**
     * SplitNum, NormalNum and ResellNum are separate counters; nothing here sums them or checks
     * them against each other.
     */
    private int SplitNum = 0;
    private int NormalNum = 0;
    private int ResellNum = 0;
    /**
     * No unit is fixed by this class; whatever int the caller sets is kept.
     */
    private int Time = 0;

    /**
     * Follows the same rules as Garvoria: empty at start, replaced by reference on set, and
     * returned live.
     */
    private ArrayList<ArrayList<String>> SolutionTagsList = new ArrayList<>();  //搜索内容相关属性

    private String TripType = "-1";//列表页单程/往返程


    /**
     * Free-form string with the same "-1" placeholder as the other strings.
     */
    private String Tag = "-1";

    /**
     * The AppMethodBeat i/o pair with the same id marks method entry and exit for tracing; the
     * body does nothing else, so all defaults come from the field initializers.
     */
    public TPListDataTraceModel()
    {
        AppMethodBeat.i(1759);
        AppMethodBeat.o(1759);
    }

    public int getAdult()
    {
        return Adult;
    }

    public int getChild()
    {
        return Child;
    }

    public String getNoResultReason()
    {
        return NoResultReason;
    }

    public int getNormalNum()
    {
        return NormalNum;
    }

    public String getPageId()
    {
        return PageId;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria()
    {
        return Garvoria;
    }

    public int getResellNum()
    {
        return ResellNum;
    }

    public int getSenior()
    {
        return Senior;
    }

    /**
     * The inner lists are live too, so adding to one of them changes the stored data.
     */
    public ArrayList<ArrayList<String>> getSolutionTagsList()
    {
        return SolutionTagsList;
    }

    public int getSplitNum()
    {
        return SplitNum;
    }

    public String getSplitSearchID()
    {
        return SplitSearchID;
    }

    public String getTag()
    {
        return Tag;
    }

    public int getTime()
    {
        return Time;
    }

    public String getTrainInfo()
    {
        return TrainInfo;
    }

    public String getTripType()
    {
        return TripType;
    }

    public int getYouth()
    {
        return Youth;
    }

    /**
     * The four passenger count setters take any int; nothing ties the counts to each other or to a
     * total.
     */
    public void setAdult(int adult)
    {
        Adult = adult;
    }

    public void setChild(int child)
    {
        Child = child;
    }

    public void setNoResultReason(String noResultReason)
    {
        NoResultReason = noResultReason;
    }

    public void setNormalNum(int normalNum)
    {
        NormalNum = normalNum;
    }

    public void setPageId(String pageId)
    {
        PageId = pageId;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria)
    {
        Garvoria = garvoria;
    }

    public void setResellNum(int resellNum)
    {
        ResellNum = resellNum;
    }

    public void setSenior(int senior)
    {
        Senior = senior;
    }

    public void setSolutionTagsList(
            ArrayList<ArrayList<String>> solutionTagsList)
    {
        SolutionTagsList = solutionTagsList;
    }

    public void setSplitNum(int splitNum)
    {
        SplitNum = splitNum;
    }

    public void setSplitSearchID(String splitSearchID)
    {
        SplitSearchID = splitSearchID;
    }

    public void setTag(String tag)
    {
        Tag = tag;
    }

    public void setTime(int time)
    {
        Time = time;
    }

    public void setTrainInfo(String trainInfo)
    {
        TrainInfo = trainInfo;
    }

    public void setTripType(String tripType)
    {
        TripType = tripType;
    }

    public void setYouth(int youth)
    {
        Youth = youth;
    }
}
