package ctrip.android.basebusiness.pageid;

public class UbtPage {

    /** How a screen is reported: as a page of its own or as a view inside another page. */
    public enum UbtPageType {
        PAGE,
        VIEW
    }
}
