package ctrip.android.network.serverip;

import java.util.ArrayList;
import java.util.List;

/** Which SOTP gateway addresses the client may use. */
public class ServerIPConfigManager {

    /** Where the client is, as far as gateway choice goes: a country code and whether it is abroad. */
    public static class ServerIpLocationDataModel {
        public String countryCode = "";
        public boolean isOversea;
    }

    private static final ServerIPConfigManager instance = new ServerIPConfigManager();
    private List<String> serverIPList = new ArrayList<>();

    public static ServerIPConfigManager getInstance() {
        return instance;
    }

    public void setServerIPList(List<String> list) {
        serverIPList = list != null ? new ArrayList<>(list) : new ArrayList<String>();
    }

    public List<String> getServerIPList() {
        return serverIPList;
    }
}
