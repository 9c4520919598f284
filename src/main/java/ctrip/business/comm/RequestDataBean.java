package ctrip.business.comm;

/**
 * The bytes of one SOTP request as sent: head prefix, head and body, and the charset their text is
 * encoded in.
 */
public class RequestDataBean {
    public byte[] headPrefix;
    public byte[] head;
    public byte[] body;
    public String charsetName;
}
