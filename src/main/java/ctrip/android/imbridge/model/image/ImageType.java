package ctrip.android.imbridge.model.image;

/**
 * What a picture shows; avatars get their own placeholder and default size.
 */
public enum ImageType {
    COMMON,
    SINGLE_USER,
    GROUP_CHAT,
    AI_ROBOT
}
