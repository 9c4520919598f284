/*
 * Common base for the business trace models in this document, each of which extends it and adds
 * its own fields, so an instance of any of them carries these too. It groups A/B entries, a device
 * token, environment strings and page, main-type and trigger-type strings, each behind an
 * unchecked getter and setter. No constructor sets defaults, so every field is null until set.
 */
package com.eltatro.base.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class BaseTraceModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<AbvalueBean> Abvalue;
    private String DeviceToken;
    private String Env_AppVersion;
    private String Env_Clientcode;
    private String Env_DeviceType;
    private String Env_Os;
    private String MainType;
    private String Pagecode;
    private String TriggerType;

    public List<AbvalueBean> getAbvalue() {
        return Abvalue;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getEnv_AppVersion() {
        return Env_AppVersion;
    }

    public String getEnv_Clientcode() {
        return Env_Clientcode;
    }

    public String getEnv_DeviceType() {
        return Env_DeviceType;
    }

    public String getEnv_Os() {
        return Env_Os;
    }

    public String getMainType() {
        return MainType;
    }

    public String getPagecode() {
        return Pagecode;
    }

    public String getTriggerType() {
        return TriggerType;
    }

    /**
     * Stores the caller's list reference as given, so later edits to that list show up here; null
     * is accepted.
     */
    public void setAbvalue(List<AbvalueBean> list) {
        Abvalue = list;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setEnv_AppVersion(String env_AppVersion) {
        Env_AppVersion = env_AppVersion;
    }

    public void setEnv_Clientcode(String env_Clientcode) {
        Env_Clientcode = env_Clientcode;
    }

    public void setEnv_DeviceType(String env_DeviceType) {
        Env_DeviceType = env_DeviceType;
    }

    public void setEnv_Os(String env_Os) {
        Env_Os = env_Os;
    }

    public void setMainType(String mainType) {
        MainType = mainType;
    }

    public void setPagecode(String pagecode) {
        Pagecode = pagecode;
    }

    public void setTriggerType(String triggerType) {
        TriggerType = triggerType;
    }

    /**
     * One entry of the Abvalue list, pairing an experiment string with a version string; both
     * start null.
     */
    public static class AbvalueBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String Experiment;
        /**
         * Lower-case name, unlike its sibling field; the accessor names follow each field's own
         * spelling.
         */
        private String abversion;

        public String getAbversion() {
            return abversion;
        }

        public String getExperiment() {
            return Experiment;
        }

        public void setAbversion(String abversion) {
            this.abversion = abversion;
        }

        public void setExperiment(String experiment) {
            Experiment = experiment;
        }
    }
}
