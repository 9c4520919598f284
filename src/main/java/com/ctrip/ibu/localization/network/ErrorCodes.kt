package com.ctrip.ibu.localization.network

/** Result codes of the language-pack downloads, as traced and passed to the listeners. */
const val kSuccessCode = 0
const val kUnknownNetErrorCode = -1
const val kStatusCodeNot200ErrorCode = -2
const val kStatusCode400To599ErrorCode = -3
const val kCheckMD5ErrorCode = -4
const val kExtract7zFileErrorCode = -5
const val kInsertDBErrorCode = -6
const val kUnknownCheckErrorCode = -7
