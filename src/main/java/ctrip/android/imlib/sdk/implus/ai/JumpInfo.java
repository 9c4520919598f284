package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * Where an order card leads: the in-app url (app) of the order's detail page.
 */
public class JumpInfo implements Serializable {
    public String app;
}
