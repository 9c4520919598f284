package ctrip.android.httpv2;

/** A sender that carries HTTP requests over the SOTP (TCP) pipe. */
public interface ICTSOTPSender extends ITripNetworkSender {
}
