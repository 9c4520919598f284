package ctrip.android.basebusiness.wifi;

/**
 * One Wi-Fi network: as a scan found it (name, access point, signal level, security and frequency,
 * sent to the page as JSON), or as the page asks to join it (with its password).
 */
public class WiFiInfo {
    private String ssid;
    private String bssid;
    private String level;
    private String encryption;
    private String frequency;
    private String password;

    public WiFiInfo() {
    }

    public WiFiInfo(String ssid, String bssid, String level, String encryption, String frequency) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.level = level;
        this.encryption = encryption;
        this.frequency = frequency;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The scan's capabilities string, e.g. "[WPA2-PSK-CCMP][ESS]".
     */
    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
