/*
 * Holds the page id strings that trace events send, as constants that other code reads by name.
 * Many names are aliases assigned from one base constant, so every alias of a page sends the same
 * string. Changing a base constant such as HOME changes all of its aliases at once.
 */
package trace.ubt;

/**
 * Page ids sent with trace events ("PageId" / page code). The values are those of
 * com.eltatro.base.ubt.PageInfo and the flight page table for the same pages.
 */
public final class PageIds {
    /**
     * Never created; only the static constants are used.
     */
    private PageIds() {
    }

    // home (buy tickets) page
    public static final String HOME = "10650027282";
    /**
     * Each name from here down to DISCONNECT_GAME equals HOME, so traces under any of them carry
     * the home page id.
     */
    public static final String HOME_PAGE = HOME;
    public static final String homePage = HOME;
    public static final String pageId = HOME;
    public static final String popupPageId = HOME;
    public static final String sourcePageCode = HOME;
    public static final String SEARCH_PAGE = HOME;
    public static final String TP_UK_MAIN_PAGE = HOME;
    public static final String DEFAULT_PAGE = HOME;
    public static final String adjustPageId = HOME;
    public static final String adjustRedirectPage = HOME;
    public static final String adRedirectionPageId = HOME;
    public static final String DISCONNECT_GAME = HOME;

    // date and time picker of the home search
    public static final String DATE_TIME_PAGE = "10650029161";
    /**
     * The picker name is an alias of the date-and-time page id.
     */
    public static final String DATE_TIME_PICKER = DATE_TIME_PAGE;

    // stations
    public static final String STATION_DEPART = "10650029159";
    public static final String TP_UK_FROM_STATION_PAGE = STATION_DEPART;
    public static final String searchOriginStationPage = STATION_DEPART;
    public static final String STATION_ARRIVE = "10650027410";
    public static final String TP_UK_TO_STATION_PAGE = STATION_ARRIVE;
    public static final String searchDestinationStationPage = STATION_ARRIVE;

    // account
    public static final String ACCOUNT = "10650027554";
    public static final String ACCOUNT_PAGE = ACCOUNT;
    public static final String ACCOUNT_PAGE_ID = ACCOUNT;
    public static final String TP_COMMON_ACCOUNT_CENTER_PAGE = ACCOUNT;
    public static final String SIGN_IN_INDEX = "10650034761";
    public static final String LOGIN = "10650029179";
    /**
     * DETAIL_PAGE shares the login id, and REGION below shares the setting id.
     */
    public static final String DETAIL_PAGE = LOGIN;
    public static final String SETTING = "10650027558";
    public static final String REGION = SETTING;
    public static final String PAYMENT_CARD_SETTING = "10650027420";
    public static final String LANGUAGE_PAGE = "10650058574";
    public static final String NEW_FEATURE_PAGE = "10650092307";

    // rail cards
    public static final String garvoriaClickPageCode = "10650029165";
    /**
     * Click and exposure traces of this card send one page code.
     */
    public static final String garvoriaExposurePageCode = garvoriaClickPageCode;
    public static final String garvoriaDisInfo = "10650059922";
    public static final String garvoriaFullDisInfo = "10650059924";

    // payment, pal store
    public static final String PAY_PAGE = "10650027400";
    public static final String palstoreChoosePage = "10650048457";

    // tickets and sharing
    public static final String TP_EU_PDF_LIST = "10650034289";
    /**
     * The PDF view page reports under the PDF list id.
     */
    public static final String TP_PDF_VIEW_PAGE = TP_EU_PDF_LIST;
    public static final String SHARE_BOX = "10650087843";
    public static final String SHARE_BOX_PAGE = SHARE_BOX;
    /**
     * COMMON_PAGE and commonPage both send the share box id.
     */
    public static final String COMMON_PAGE = SHARE_BOX;
    public static final String commonPage = SHARE_BOX;

    // flights
    public static final String TP_FLIGHT_HOME = "10650080469";
    /**
     * MAIN_SEARCH is the flight home id, not the HOME id of the buy-tickets page.
     */
    public static final String MAIN_SEARCH = TP_FLIGHT_HOME;
    public static final String INTERNATIONAL = "10650056056";
}
