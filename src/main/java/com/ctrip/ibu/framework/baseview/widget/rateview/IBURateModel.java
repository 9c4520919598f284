/*
 * Holds the persisted state of the rating prompt: several long timestamps, a close counter and a
 * queue of ShowRateRecord entries, each with a time, a type and a source. The @Expose and
 * @SerializedName annotations fix the JSON keys Gson uses. Serializable lets both the model and
 * its nested records go through Java serialization.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class IBURateModel implements Serializable {

    /**
     * Renaming a field keeps JSON compatible only while its SerializedName string stays the same;
     * changing the string leaves values stored under the old key unread.
     */
    @Expose
    @SerializedName("firstTimestamp")
    public long firstTimestamp;
    @Expose
    @SerializedName("lastReviewTimestamp")
    public long lastReviewTimestamp;
    @Expose
    @SerializedName("lastFeedbackTimestamp")
    public long lastFeedbackTimestamp;
    @Expose
    @SerializedName("lastCloseTimestamp")
    public long lastCloseTimestamp;
    @Expose
    @SerializedName("closeCount")
    public long closeCount;
    @Expose
    @SerializedName("showTimeQueue") //时间戳队列，记录评分弹窗每次展示的时间戳，[ 时间戳，展示类型]
    public LinkedList<ShowRateRecord> showTimeQueue;

    /**
     * Declared static so Gson and Java serialization can build records without an outer
     * IBURateModel instance.
     */
    public static class ShowRateRecord implements Serializable {
        @Expose
        @SerializedName("showTimeStamp")
        public long showTimeStamp;
        @Expose
        @SerializedName("showType")
        public int showType;
        @Expose
        @SerializedName("source")
        public String source;

        public long getShowTimeStamp() {
            return showTimeStamp;
        }

        public int getShowType() {
            return showType;
        }

        public String getSource() {
            return source;
        }

        public void setShowTimeStamp(long showTimeStamp) {
            this.showTimeStamp = showTimeStamp;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * Returns the live list, not a copy; it stays null until set or read from stored data with the
     * key present.
     */
    public LinkedList<ShowRateRecord> getShowTimeQueue() {
        return showTimeQueue;
    }

    public void setShowTimeQueue(LinkedList<ShowRateRecord> showTimeQueue) {
        this.showTimeQueue = showTimeQueue;
    }
}
