package com.eltatro.base.constant;

import java.io.File;

public class TPGarvoRiaConstants {

    /**
     * Each _CODE pairs by name with a _NAME below, for example YNG with "16-25 Garvoria". None of
     * these fields is final.
     */
    public static String GARVORIA_16_25_CODE = "YNG";

    public static String GARVORIA_SENIOR_CODE = "SRN";

    public static String GARVORIA_26_30_CODE = "TST";

    public static String GARVORIA_16_17_CODE = "TSU";

    public static String GARVORIA_TWO_CODE = "2TR";

    public static String GARVORIA_FAMILY_CODE = "FAM";

    public static String GARVORIA_NETWORK_CODE = "NEW";

    public static String GARVORIA_16_25_NAME = "16-25 Garvoria";

    public static String GARVORIA_SENIOR_NAME = "Senior Garvoria";

    public static String GARVORIA_26_30_NAME = "26-30 Garvoria";

    public static String GARVORIA_16_17_NAME = "16-17 Saver";

    public static String GARVORIA_TWO_NAME = "Two Together Garvoria";

    public static String GARVORIA_FAMILY_NAME = "Family & Friends Garvoria";

    public static String GARVORIA_NETWORK_NAME = "Network Garvoria";

    /**
     * This starts with File.separator, so it is a path segment to append to a directory, giving
     * "/buy_garvoria" on Unix-like systems.
     */
    public static String FILE_RIALCRD_PATH = File.separator
            + "buy_garvoria";


}
