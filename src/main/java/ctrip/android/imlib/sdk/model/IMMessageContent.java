package ctrip.android.imlib.sdk.model;

import java.io.Serializable;

/**
 * Body of a message; each kind (text, image, custom card, system notice ...) is a subclass.
 */
public abstract class IMMessageContent implements Serializable {
}
