package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * The robot (AI customer service) part of a question sent to the AI: what was asked, from which
 * business line, order and page, and where the user is.
 */
public class RobotParam implements Serializable {
    public String botInputData;
    public String botInputType;
    public String relationGuid;
    public String questionId;
    public String category;
    public int bizType;
    public String groupId;
    public String orderId;
    public String productId;
    public String pageFrom;
    public String channel;
    public String locale;
    public String supplierId;
    public String supplierPid;
    public String entrance;
    public String aiToken;
    public String imToken;
    public String passThrough;
    public String ext;
    public Coordinate coordinate;

    /** The user's last known place. */
    public static class Coordinate implements Serializable {
        public String cityId;
        public String cityName;
        public String longitude;
        public String latitude;
        public String coordinateType;
    }
}
