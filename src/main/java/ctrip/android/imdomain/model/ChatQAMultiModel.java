package ctrip.android.imdomain.model;

import java.io.Serializable;

/**
 * Parts of an AI answer that carries more than the answer text.
 */
public class ChatQAMultiModel implements Serializable {

    /** The order an answer (e.g. the first FAQ) is about, as the order bar shows it. */
    public static class Order implements Serializable {
        public String orderId;
        public String supplierId;
        public String title;
        public String desc;
        public String status;
        public String orderActionUrl;
    }
}
