package ctrip.android.imlib.sdk.implus.ai;

/**
 * The prompt the common command service asks the client to show (tip, alert or confirm).
 */
public class CMDPrompt {
    public String type;
    public String title;
    public String message;
    public String desc;
    public String okbtn;
    public String cancelbtn;
    public String coreinfo;
    public String coretemplate;
}
