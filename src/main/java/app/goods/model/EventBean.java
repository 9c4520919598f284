package app.goods.model;

/**
 * An event of the feed posted on the app's event bus for other pages: what happened (a like, a
 * collect, a follow, a comment ...), for which business and source, and the item it concerns.
 */
public class EventBean {
    private String eventType;
    private String bizType;
    private String source;
    private Object data;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
