package ctrip.android.imkit.widget.chat.qa;

import java.util.List;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;

/**
 * A view that shows questions page by page.
 */
public interface IChatQaStyle {
    void setQaData(List<AIQModel> qaList, int countPerPage, int currentPageIndex, boolean needHotTag, boolean isFaq);
}
