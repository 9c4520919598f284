/*
 * A plain data holder for the static resource response, with no logic of its own. Every field is
 * read and written only through its getter and setter, with no checks and no copying, so readers
 * get back exactly what was stored. The nested VendorMapBean holds the two per-kind maps. Each of
 * them maps a string key to a list of VendorBean entries, and each entry gives a target domain, a
 * version and a list of allowed entries.
 */
package ctrip.android.service.staticres;

import java.util.HashMap;
import java.util.List;

/**
 * Response of the static resource service (18088/getAppStaticResource), also kept as JSON in
 * CTKVStorage ("AppStaticRes", "v2_all"). vendorMap maps "image"/"download" to lists of domain
 * vendors under "vendorDataList"; downgrade, vendor and vendorPkg are passed through as sent.
 */
public class APPStaticResResp {

    public enum VendorType {
        Image, Download
    }

    /**
     * One vendor entry. All three fields stay null until set, so readers must allow for a missing
     * allow list, domain or version.
     */
    public static class VendorBean {
        private List<String> allowLists;
        private String toDomain;
        private String ver;

        public List<String> getAllowLists() {
            return allowLists;
        }

        public void setAllowLists(List<String> allowLists) {
            this.allowLists = allowLists;
        }

        public String getToDomain() {
            return toDomain;
        }

        public void setToDomain(String toDomain) {
            this.toDomain = toDomain;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }

    /**
     * Either map is null when its kind was never set. The getters hand back the stored map itself,
     * so changing it changes this response.
     */
    public static class VendorMapBean {
        private HashMap<String, List<VendorBean>> image;
        private HashMap<String, List<VendorBean>> download;

        public HashMap<String, List<VendorBean>> getImage() {
            return image;
        }

        public void setImage(HashMap<String, List<VendorBean>> image) {
            this.image = image;
        }

        public HashMap<String, List<VendorBean>> getDownload() {
            return download;
        }

        public void setDownload(HashMap<String, List<VendorBean>> download) {
            this.download = download;
        }
    }

    /**
     * Zero until set, since an int field cannot be null, so a response that never carried a code
     * cannot be told apart from one that carried 0.
     */
    private int resultCode;
    private HashMap<String, Object> downgrade;
    private VendorMapBean vendorMap;
    private HashMap<String, Object> vendor;
    private HashMap<String, Object> vendorPkg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public HashMap<String, Object> getDowngrade() {
        return downgrade;
    }

    public void setDowngrade(HashMap<String, Object> downgrade) {
        this.downgrade = downgrade;
    }

    public VendorMapBean getVendorMap() {
        return vendorMap;
    }

    public void setVendorMap(VendorMapBean vendorMap) {
        this.vendorMap = vendorMap;
    }

    public HashMap<String, Object> getVendor() {
        return vendor;
    }

    public void setVendor(HashMap<String, Object> vendor) {
        this.vendor = vendor;
    }

    public HashMap<String, Object> getVendorPkg() {
        return vendorPkg;
    }

    public void setVendorPkg(HashMap<String, Object> vendorPkg) {
        this.vendorPkg = vendorPkg;
    }
}
