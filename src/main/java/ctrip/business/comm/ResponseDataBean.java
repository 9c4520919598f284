package ctrip.business.comm;

/**
 * The bytes of one SOTP response as received: head prefix, head and body, and the charset their
 * text is encoded in.
 */
public class ResponseDataBean {
    private final byte[] headPrefixData;
    private final byte[] headData;
    private final byte[] bodyData;
    private final String charsetName;

    public ResponseDataBean(byte[] headPrefixData, byte[] headData, byte[] bodyData, String charsetName) {
        this.headPrefixData = headPrefixData;
        this.headData = headData;
        this.bodyData = bodyData;
        this.charsetName = charsetName;
    }

    public byte[] getHeadPrefixData() {
        return headPrefixData;
    }

    public byte[] getHeadData() {
        return headData;
    }

    public byte[] getBodyData() {
        return bodyData;
    }

    public String getCharsetName() {
        return charsetName;
    }
}
