package ctrip.android.imkit.messagecenter;

/**
 * Base of the message center's managers; each message center version has one subclass with its
 * own single instance.
 */
public abstract class IMMessageManager {
}
