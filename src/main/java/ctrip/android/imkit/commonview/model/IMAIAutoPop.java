package ctrip.android.imkit.commonview.model;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * What an AI answer asks to pop up by itself (ext.autoPop of the answer, or a VAC_QUESTION
 * button): a submit page, a business-line float, a link ...
 */
public class IMAIAutoPop {
    public static ChangeQuickRedirect changeQuickRedirect;
    // what to pop (an IMAIBtnType code)
    public String category;
    public String type;
    public String data;
    public String link;
    public String params;
    public String title;
    public String template;
    public String close;
    public String submit;
    public String floatUrl;
    public String floatData;
    public String floatJump;
    public String floatCheck;
    public String needCRNCallback;
    // the raw autoPop JSON
    public String attrs;
    public JSONObject aiAnswerExt;
}
