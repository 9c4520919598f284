package ctrip.android.imkit.commonview.model;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imdomain.commonview.model.IMAILinkType;

/**
 * A link tapped inside an AI answer's text (url, tel, mail, AI command ...), handed to
 * IMAIAnswerListener.onTextLinkClick.
 */
public class IMAILinkData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMAILinkType linkType;
    // url, phone number, mail address or command action
    public String data;
    // extra parameters of the link (e.g. a DID call)
    public String dataParam;
    // the text the link stands on
    public String linkText;
    public String answerOid;
    public String aiToken;
    // the third-party token of the answer
    public String tpToken;
    public IMAICMD aiCMD;
    // the business-line float the link opens
    public IMBUFloat buFloat;
    public JSONObject aiAnswerExt;
    // the link text may be copied
    public boolean replicable;
}
