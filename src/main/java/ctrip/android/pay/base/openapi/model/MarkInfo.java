package ctrip.android.pay.base.openapi.model;

import java.io.Serializable;
import java.util.List;

/**
 * Tells the payment list service which pay tools the app supports and where the user came from.
 */
public class MarkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> supportPayInfos;
    public List<String> userFrom;
}
