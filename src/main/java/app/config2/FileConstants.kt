package app.config2

/**
 * File locations and the codes of the rail cards whose pictures the app keeps.
 */
object FileConstants {
    /** Folder under the app's files directory that downloaded card pictures go to. */
    const val DOWNLOAD_DIR = "/download"

    const val GARVORIA_16_17 = "TSU"
    const val GARVORIA_16_25 = "YNG"
    const val GARVORIA_26_30 = "TST"
    const val GARVORIA_SENIOR = "SRN"
    const val GARVORIA_FAMILY = "FAM"
    const val GARVORIA_TWO_TOGETHER = "2TR"
    const val GARVORIA_NETWORK = "NEW"
}
