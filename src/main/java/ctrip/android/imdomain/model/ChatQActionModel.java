package ctrip.android.imdomain.model;

import java.io.Serializable;

/**
 * A question shown as a quick-input button of an AI chat, as logged when the row is shown: the
 * question's id and name, its label and the menu item's id.
 */
public class ChatQActionModel implements Serializable {
    public String qid;
    public String qname;
    public String qlabel;
    public String itemId;
}
