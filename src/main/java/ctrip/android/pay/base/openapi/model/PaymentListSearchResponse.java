/*
 * Adds key/value extend entries and gray-release version info to the pay service answer; both
 * nested types are serializable, like the envelope.
 */
package ctrip.android.pay.base.openapi.model;

import java.io.Serializable;
import java.util.List;

import ctrip.android.pay.base.http.model.PayHttpBaseResponse;

/**
 * Answer of the paymentListSearch service: extend carries the pay link under key "paylink".
 */
public class PaymentListSearchResponse extends PayHttpBaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * A list of key/value pairs, so finding one entry means scanning the list by key.
     */
    public List<ExtendInfo> extend;
    public VersionAbDto versionAbDto;

    public static class ExtendInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String key;
        public String value;
    }

    public static class VersionAbDto implements Serializable {
        private static final long serialVersionUID = 1L;

        public String frontGrayTag;
        public String frontGrayVersion;
    }
}
