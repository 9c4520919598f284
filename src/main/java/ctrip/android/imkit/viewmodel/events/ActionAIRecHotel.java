/*
 * Carries a chat id, a request URL with its params string and two loading flags in one object.
 */
package ctrip.android.imkit.viewmodel.events;

public class ActionAIRecHotel {

    public String chatId;
    public String recUrl;
    public String params;
    public boolean isFirstLoader; // true表示第一次加载
    public boolean silenceLoad;
    /**
     * Not set by the constructor; it stays 0 until the creator assigns it.
     */
    public long msgReceiveTime;

    public ActionAIRecHotel(String chatId, String recUrl, String params, boolean isFirstLoader, boolean silenceLoad) {
        this.chatId = chatId;
        this.recUrl = recUrl;
        this.params = params;
        this.isFirstLoader = isFirstLoader;
        this.silenceLoad = silenceLoad;
    }
}
