package ctrip.android.imkit.widget.quickinput;

import java.util.List;

import ctrip.android.imbridge.model.selfmenu.IActionData;

/**
 * What the quick-input row of an AI chat shows: the server's actions and which fixed buttons
 * (agent, rate, order, close) appear and are enabled, for the chat and session given.
 */
public class InputModel {
    public List<? extends IActionData> resultList;
    public boolean isChatRobotMode;
    public boolean isPreSale;
    public boolean needRateButton;
    public boolean rateEnabled;
    public String rateButtonTag;
    public boolean needCloseBtn;
    public boolean closeEnabled;
    public boolean needOrderBtn;
    public boolean needAgentBtn;
    public boolean agentEnabled;
    public String chatId;
    public String sessionId;
    public String suppilerId;
    /** Set while the row is built when the actions hold an "iwant" (supplier menu) item. */
    public boolean isEBKMenu;
}
