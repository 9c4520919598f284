package ctrip.android.imkit.mbconfig;

import java.io.Serializable;

/**
 * Mobile-config entry for agent nick names in chat: the prefix put before a Trip agent's name and
 * before a supplier agent's name.
 */
public class SpecialNickConfig {

    public static class SpecialNickModel implements Serializable {
        public String tripAgentNickPrefix;
        public String supplierAgentNickPrefix;
    }
}
