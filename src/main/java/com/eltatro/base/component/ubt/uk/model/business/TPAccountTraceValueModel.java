/*
 * Holds six strings for an account display: channel, content, expiration date, member level, an
 * operation and a points balance.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class TPAccountTraceValueModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 渠道
     */
    private String channel;
    /**
     * 显示内容
     */
    private String Content;
    /**
     * 过期时间
     */
    private String ExpirationDate;
    /**
     * 当前会员等级
     */
    private String MemberLevel;
    /**
     * 操作
     */
    private String operate;
    /**
     * 当前积分
     */
    private String PalPoints;

    /**
     * channel and operate start with lower case, so their setters need this. to reach the field;
     * the capitalised fields are assigned directly.
     */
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

    /**
     * Points and the expiration date are strings, so no arithmetic or date parsing happens here; a
     * balance of 120 is stored and returned as "120".
     */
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
