package constants;

/**
 * Page ids of single screens, reported as the screen's PageID or a trace's "PageId". The values
 * are those of com.eltatro.base.ubt.PageInfo for the same pages.
 */
public final class PageIdConstants {
    private PageIdConstants() {
    }

    public static final String LAUNCH = "10650131128";
    public static final String USER_INFO = "10650030930";
    public static final String SELECT_IMAGE = "10650088404";
    public static final String CROP_PAGE_ID = "10650088416";
    /** E-ticket details, where the wallet pass is offered. */
    public static final String TICKET_DETAIL_PAGE_ID = "10650029177";
    public static final String PK_PASS = TICKET_DETAIL_PAGE_ID;
    public static final String PAGE_PAL_PAYMENT = "10650027400";
    public static final String PAGE_ID = PAGE_PAL_PAYMENT;
    public static final String EDIT_CARD = "10650029151";
    public static final String PAYMENT_3DS = "10650039236";
}
