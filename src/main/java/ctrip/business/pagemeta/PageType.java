package ctrip.business.pagemeta;

/**
 * What kind of page is showing.
 */
public enum PageType {
    Native("Native"),
    H5("H5"),
    CRN("CRN"),
    Flutter("Flutter");

    public final String type;

    PageType(String type) {
        this.type = type;
    }
}
