/*
 * Holds what a question-list block is drawn from: the questions, their heading, how many show per
 * page, whether the list is an FAQ, and logging fields.
 */
package ctrip.android.imkit.commonview.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;

/**
 * What the question-list block of an AI card shows.
 */
public class IMQListViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AIQModel> qaList;
    public String qaListTitle;
    public int countPerPage;
    public boolean isFaq;
    public Map<String, Object> ubtMap;
}
