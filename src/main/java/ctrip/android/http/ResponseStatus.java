package ctrip.android.http;

/** The ResponseStatus block of an SOA answer. */
public class ResponseStatus {
    public String Timestamp;
    public String Ack;
}
