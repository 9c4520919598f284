// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  the identity of one page shown by an instance.
package ctrip.crn.instance;

import java.util.UUID;

public class CRNPageInfo {
    public static String generateCRNPageID() {
        return UUID.randomUUID().toString();
    }
}
