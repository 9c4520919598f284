package ctrip.android.httpv2;

import java.util.List;
import java.util.Map;

/** The ResponseStatus block of an SOA answer. */
public class CTSOAReponseBean {
    public String Timestamp;
    public String Ack;
    public List<Map<String, Object>> Errors;
    public List<Map<String, String>> Extension;

    /** Success or Warning both count as a success. */
    public boolean isSOASuccess() {
        return "Success".equalsIgnoreCase(Ack) || "Warning".equalsIgnoreCase(Ack);
    }

    /** The SAuth value the server hands back in Extension, or null. */
    public String getSAuth() {
        if (Extension == null) {
            return null;
        }
        for (Map<String, String> item : Extension) {
            if (item != null && "SAuth".equalsIgnoreCase(item.get("Id"))) {
                return item.get("Value");
            }
        }
        return null;
    }
}
