/*
 * Carries the fields of a trace event as Strings: the channel, the operate and Content of a click,
 * and the MemberLevel, PalPoints and ExpirationDate values. Each field has a plain getter and
 * setter with no checks. Unset fields stay null, and points and dates are kept as text exactly as
 * the caller passes them.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class TPAccountTraceValueModel extends BaseTraceModel {
    /**
     * Static slot for the patching library; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String channel; // 渠道来源
    private String operate; // 点击位置
    private String Content; // 点击内容
    private String MemberLevel; // 会员等级
    private String PalPoints; // Pal积分总数
    private String ExpirationDate; // 即将过期Pal积分的日期

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return Content;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public String getMemberLevel() {
        return MemberLevel;
    }

    public String getOperate() {
        return operate;
    }

    public String getPalPoints() {
        return PalPoints;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public void setMemberLevel(String memberLevel) {
        MemberLevel = memberLevel;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setPalPoints(String palPoints) {
        PalPoints = palPoints;
    }
}
