package ctrip.android.view.slideviewlib.common.model;

import java.io.Serializable;

/**
 * Server texts for the check dialogs; ISTipsConstants.initV2 reads the V2 ones and initV4 the V4
 * ones. A null field keeps the text already shown.
 */
public class TipModel implements Serializable {
    // V2
    public String slide_head_msg;
    public String error_msg;
    public String right_msg;
    public String slide_msg;
    public String select_msg;
    public String reselect_msg;
    public String refresh_msg;
    public String submit_msg;
    public String select_layer_msg;
    public String forbidden_msg;
    public String timeout_msg;
    // V4
    public String title_msg;
    public String jigsaw_verification_msg;
    public String icon_select_verification_msg;
    public String icon_reselect_verification_msg;
    public String icon_select_verification_failed_msg;
    public String icon_submit_msg;
    public String component_msg;
    public String view_component_msg;
    public String pass_msg;
    public String flash_failed_msg;
    public String verification_refused_msg;
}
