package ctrip.android.service.clientinfo;

import java.security.SecureRandom;

import ctrip.foundation.storage.CTKVStorage;

/**
 * A client id made on the device, kept for good once made: used until the back end's one is had.
 */
public class LocalGeneratedClientID {

    private static final String KEY = "local_generated_client_id";

    public static synchronized String getLocalGeneratedClientID() {
        String id = CTKVStorage.getInstance().getString(ClientID.DOMAIN, KEY, "");
        if (!ClientID.isValid(id)) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder("1");
            while (sb.length() < ClientID.DEFAULT_CLIENTID.length()) {
                sb.append(random.nextInt(10));
            }
            id = sb.toString();
            saveLocalGeneratedClientID(id);
        }
        return id;
    }

    public static void saveLocalGeneratedClientID(String id) {
        if (ClientID.isValid(id)) {
            CTKVStorage.getInstance().setString(ClientID.DOMAIN, KEY, id);
        }
    }
}
