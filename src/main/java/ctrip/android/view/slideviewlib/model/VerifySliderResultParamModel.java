package ctrip.android.view.slideviewlib.model;

import java.io.Serializable;

/**
 * auto: the encrypted number of points to tap.
 */
public class VerifySliderResultParamModel implements Serializable {
    public String auto;
}
