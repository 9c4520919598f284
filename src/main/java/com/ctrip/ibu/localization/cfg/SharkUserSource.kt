package com.ctrip.ibu.localization.cfg

/** Which kind of caller asked for a text; recorded in the traces of missing texts. */
enum class SharkUserSource {
    Native, CRN, H5, Flutter
}
