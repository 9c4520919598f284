package com.eltatro.helper

/**
 * Why the push token is sent (TPPushConfigHelper.uploadFCMPushConfig): after signing in, on a
 * plain upload, or on signing out, when nothing is sent.
 */
enum class PushType {
    SIGN_IN,
    UPLOAD,
    LOG_OUT
}
