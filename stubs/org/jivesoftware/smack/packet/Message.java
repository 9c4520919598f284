// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// A message stanza, with the fork's server push types and fields: business type, local id and the
// time of its first send (set and read by the sender).
package org.jivesoftware.smack.packet;

public final class Message extends Stanza {

    public enum Type {
        /** Pushed by the server to the client. */
        serverpush,
        /** The client's receipt for a serverpush message. */
        serverpush_ack,
        /** Sent by the client to the server. */
        serverpush_client,
        /** The server's receipt for a serverpush_client message. */
        serverpush_client_ack
    }

    private Type type;
    private String body;
    private String bizType;
    private String localId;

    /** Milliseconds of the first send, 0 until then. */
    public long messageSendTime;

    public Message() {
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalIdId(String localId) {
        this.localId = localId;
    }

    @Override
    public String toString() {
        return "Message[id=" + getStanzaId() + ", type=" + type + ", from=" + getFrom() + ", to=" + getTo()
                + ", bizType=" + bizType + ", localId=" + localId + "]";
    }
}
