package ctrip.android.imdomain.model.event;

/**
 * Call an agent into the chat chatId: agentUid is where the request came from (the agent
 * source), passJson the profile sent with it.
 */
public class ActionCallCtripAgent {
    public String chatId;
    public String agentUid;
    public String passJson;

    public ActionCallCtripAgent(String chatId, String agentUid, String passJson) {
        this.chatId = chatId;
        this.agentUid = agentUid;
        this.passJson = passJson;
    }
}
