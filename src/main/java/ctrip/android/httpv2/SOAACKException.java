package ctrip.android.httpv2;

/** An SOA answer whose ResponseStatus reports failure. */
public class SOAACKException extends Exception {
    public CTSOAReponseBean responseBean;

    public SOAACKException(String message, CTSOAReponseBean responseBean) {
        super(message);
        this.responseBean = responseBean;
    }
}
