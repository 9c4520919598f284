/*
 * Holds the fields of a tracking record (main type, environment values, trigger type, page code,
 * device token and a list of AbvalueBean pairs) as plain strings with get/set pairs and no
 * validation. Every accessor first asks ASMUtils.getInterface for a handler under this class's key
 * string and the method's own index. When a handler is returned, the call goes to its accessFunc
 * and the field is not touched; otherwise the field is read or written directly. The nested
 * AbvalueBean follows the same pattern under a separate key.
 */
package com.eltatro.ubt.uk.model.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Indices under this class's key run from 1 to 18 in declaration order, odd for getters and even
 * for setters, so no two methods share one; a setter's index is always its getter's plus one.
 */
public class BaseTraceModel extends TrainPalBaseModel {
    private String MainType;//枚举String(PageView/Click/Exposure)
    private String Env_Clientcode;//SNID
    private String Env_AppVersion;//APP版本
    private String Env_DeviceType;//设备类型
    private String TriggerType;//触发类型
    private String Env_Os;//操作系统
    private String Pagecode;//页面名字
    private String DeviceToken;
    /**
     * Stays null until setAbvalue runs without a handler; the direct path stores the caller's list
     * reference itself, so later changes the caller makes to that list show through getAbvalue.
     */
    private List<AbvalueBean> Abvalue;

    public String getMainType() {
        // getInterface is called twice with the same key and index, first to test for a handler
        // and then to use it. With a handler, accessFunc gets index 1, an empty argument array and
        // this, and its result is cast to String.
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 1) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 1).accessFunc(1, new Object[0], this);
        }
        return MainType;
    }

    public void setMainType(String mainType) {
        // A handler receives the new value in a one-element array with index 2, and the method
        // returns early, so MainType is assigned only when no handler is returned. A later
        // getMainType without a handler then still sees the old value.
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 2) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 2).accessFunc(2, new Object[]{mainType}, this);
            return;
        }
        MainType = mainType;
    }

    public String getEnv_Clientcode() {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 3) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 3).accessFunc(3, new Object[0], this);
        }
        return Env_Clientcode;
    }

    public void setEnv_Clientcode(String env_Clientcode) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 4) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 4).accessFunc(4, new Object[]{env_Clientcode}, this);
            return;
        }
        Env_Clientcode = env_Clientcode;
    }

    public String getEnv_AppVersion() {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 5) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 5).accessFunc(5, new Object[0], this);
        }
        return Env_AppVersion;
    }

    public void setEnv_AppVersion(String env_AppVersion) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 6) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 6).accessFunc(6, new Object[]{env_AppVersion}, this);
            return;
        }
        Env_AppVersion = env_AppVersion;
    }

    public String getEnv_DeviceType() {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 7) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 7).accessFunc(7, new Object[0], this);
        }
        return Env_DeviceType;
    }

    public void setEnv_DeviceType(String env_DeviceType) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 8) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 8).accessFunc(8, new Object[]{env_DeviceType}, this);
            return;
        }
        Env_DeviceType = env_DeviceType;
    }

    public String getTriggerType() {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 9) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 9).accessFunc(9, new Object[0], this);
        }
        return TriggerType;
    }

    public void setTriggerType(String triggerType) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 10) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 10).accessFunc(10, new Object[]{triggerType}, this);
            return;
        }
        TriggerType = triggerType;
    }

    public String getEnv_Os() {
        // Same pattern as getMainType with index 11; setEnv_Os below uses 12.
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 11) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 11).accessFunc(11, new Object[0], this);
        }
        return Env_Os;
    }

    public void setEnv_Os(String env_Os) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 12) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 12).accessFunc(12, new Object[]{env_Os}, this);
            return;
        }
        Env_Os = env_Os;
    }

    public String getPagecode() {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 13) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 13).accessFunc(13, new Object[0], this);
        }
        return Pagecode;
    }

    public void setPagecode(String pagecode) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 14) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 14).accessFunc(14, new Object[]{pagecode}, this);
            return;
        }
        Pagecode = pagecode;
    }

    public String getDeviceToken() {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 15) != null) {
            return (String) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 15).accessFunc(15, new Object[0], this);
        }
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 16) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 16).accessFunc(16, new Object[]{deviceToken}, this);
            return;
        }
        DeviceToken = deviceToken;
    }

    public List<AbvalueBean> getAbvalue() {
        // Index 17 is the last getter index under this key. Without a handler, the stored
        // reference itself comes back, or null if no list was ever stored.
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 17) != null) {
            return (List<AbvalueBean>) ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 17).accessFunc(17, new Object[0], this);
        }
        return Abvalue;
    }

    public void setAbvalue(List<AbvalueBean> abvalue) {
        if (ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 18) != null) {
            ASMUtils.getInterface("60bf16d8e8d77e1b999440401aa8dada", 18).accessFunc(18, new Object[]{abvalue}, this);
            return;
        }
        Abvalue = abvalue;
    }

    /**
     * Holds one entry of the Abvalue list, pairing an abversion string with an Experiment string.
     * Being static, it can be created without an outer BaseTraceModel instance. Its accessors use
     * their own key string, so its indices restart at 1 and do not clash with the outer class's 1
     * to 18.
     */
    public static class AbvalueBean {
        private String abversion;
        private String Experiment;

        public String getAbversion() {
            // Index 1 here belongs to the nested class's key, not to getMainType's.
            if (ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 1) != null) {
                return (String) ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 1).accessFunc(1, new Object[0], this);
            }
            return abversion;
        }

        public void setAbversion(String abversion) {
            if (ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 2) != null) {
                ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 2).accessFunc(2, new Object[]{abversion}, this);
                return;
            }
            // The this. prefix is required because the parameter has the same name as the field;
            // setExperiment does not need it, since Experiment and experiment differ in case.
            this.abversion = abversion;
        }

        public String getExperiment() {
            if (ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 3) != null) {
                return (String) ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 3).accessFunc(3, new Object[0], this);
            }
            return Experiment;
        }

        public void setExperiment(String experiment) {
            if (ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 4) != null) {
                ASMUtils.getInterface("b69bbae8836478e2a533fb78a2b4ef3b", 4).accessFunc(4, new Object[]{experiment}, this);
                return;
            }
            Experiment = experiment;
        }
    }
}
