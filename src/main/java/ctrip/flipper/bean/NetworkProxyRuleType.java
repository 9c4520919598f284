package ctrip.flipper.bean;

/**
 * What a TripTools network proxy rule does with a matching request.
 */
public enum NetworkProxyRuleType {
    TYPE_NONE,
    TYPE_MAP_REMOTE,
    TYPE_MAP_LOCAL;

    /**
     * 1 map remote, 2 map local, anything else none.
     */
    public static NetworkProxyRuleType generateNetworkProxyRuleType(int ruleType) {
        switch (ruleType) {
            case 1:
                return TYPE_MAP_REMOTE;
            case 2:
                return TYPE_MAP_LOCAL;
            default:
                return TYPE_NONE;
        }
    }

    /**
     * "mapRemote"/"map_remote", "mapLocal"/"map_local" (any case), or a number as above.
     */
    public static NetworkProxyRuleType generateNetworkProxyRuleType(String ruleType) {
        if (ruleType == null) {
            return TYPE_NONE;
        }
        String name = ruleType.replace("_", "").trim().toLowerCase();
        if (name.equals("mapremote")) {
            return TYPE_MAP_REMOTE;
        }
        if (name.equals("maplocal")) {
            return TYPE_MAP_LOCAL;
        }
        try {
            return generateNetworkProxyRuleType(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return TYPE_NONE;
        }
    }
}
