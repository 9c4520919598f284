package ctrip.android.service.clientinfo;

import android.text.TextUtils;

import ctrip.foundation.storage.CTKVStorage;

/**
 * The id the back end knows this install by: 20 digits, all zeros until one is saved.
 */
public class ClientID {

    public static final String DEFAULT_CLIENTID = "00000000000000000000";
    static final String DOMAIN = "ctrip_client_info";
    private static final String KEY = "client_id";
    private static volatile String clientID;

    public static String getClientID() {
        if (clientID == null || DEFAULT_CLIENTID.equals(clientID)) {
            try {
                clientID = CTKVStorage.getInstance().getString(DOMAIN, KEY, DEFAULT_CLIENTID);
            } catch (Exception e) {
                return DEFAULT_CLIENTID;
            }
        }
        return clientID;
    }

    public static void saveClientID(String id) {
        if (!isValid(id)) {
            return;
        }
        clientID = id;
        CTKVStorage.getInstance().setString(DOMAIN, KEY, id);
    }

    public static boolean isClientIDValid() {
        return isValid(getClientID());
    }

    /** Whether the id is a real id of the current form: 20 digits. */
    public static boolean isClientID20Format(String id) {
        return isValid(id) && id.length() == DEFAULT_CLIENTID.length() && TextUtils.isDigitsOnly(id);
    }

    static boolean isValid(String id) {
        return !TextUtils.isEmpty(id) && !DEFAULT_CLIENTID.equals(id);
    }
}
