package com.ctrip.ibu.localization.cfg

/** Server environment of the Shark services (see SharkUrls). */
enum class SharkEnvType {
    FAT, UAT, PROD
}
