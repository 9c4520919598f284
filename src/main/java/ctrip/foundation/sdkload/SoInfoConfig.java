package ctrip.foundation.sdkload;

/**
 * One native library that is loaded on demand (an entry of assets/dynamic_so_config.json): its
 * name, version, where it is downloaded from and the MD5 it must have.
 */
public class SoInfoConfig {
    public String soName;
    public String version;
    public String url;
    public String md5;
    public String abi;

    public String getSoName() {
        return soName;
    }

    public void setSoName(String soName) {
        this.soName = soName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getAbi() {
        return abi;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }
}
