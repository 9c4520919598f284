package ctrip.android.view.slideviewlib.model;

import java.io.Serializable;

/**
 * risk_level "0" passes, "1" asks for the check process_type names (Slider or Select), "-1"
 * refuses.
 */
public class VerifySliderResultRiskInfoModel implements Serializable {
    public String risk_level;
    public String process_type;
    public VerifySliderResultValueModel process_value;
}
