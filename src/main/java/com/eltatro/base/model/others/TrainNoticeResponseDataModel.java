/*
 * Holds one notice: its text, a link string and a visibility flag, all behind plain accessors with
 * no checks.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * notice 响应Data Model
 */


public class TrainNoticeResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Content;                      //通知文案
    private String NoticeUrl;                    //通知链接
    /**
     * Starts false, so a fresh instance counts as not visible until setVisible(true). The
     * accessors isVisible and setVisible give the bean property visible, not IsVisible.
     */
    private boolean IsVisible;                   //文案是否可见，true为可见、false为不可见

    public String getContent() {
        return Content;
    }

    public String getNoticeUrl() {
        return NoticeUrl;
    }

    public boolean isVisible() {
        return IsVisible;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setNoticeUrl(String noticeUrl) {
        NoticeUrl = noticeUrl;
    }

    public void setVisible(boolean visible) {
        IsVisible = visible;
    }
}
