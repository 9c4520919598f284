/*
 * Plain holder for a list in Abvalue plus eight strings: DeviceToken, the four Env_ fields,
 * MainType, Pagecode and TriggerType. Unlike the list models it sets no defaults, so every field
 * starts null and the constructor does nothing. Setters store arguments unchecked, and the Abvalue
 * list is kept and returned by reference, so a caller's edits change the model.
 */
package com.eltatro.base.component.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class BaseTraceModel extends TrainPalBaseModel
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as List<Object>, so elements of any type, null included, can be stored.
     */
    private List<Object> Abvalue;
    private String DeviceToken;
    private String Env_AppVersion;
    private String Env_Clientcode;
    private String Env_DeviceType;
    private String Env_Os;
    private String MainType;
    /**
     * Spelled Pagecode here, while TPBaseTraceModel and TPExposureTraceModel use PageCode; these
     * are separate fields in unrelated classes.
     */
    private String Pagecode;
    private String TriggerType;

    public BaseTraceModel()
    {
    }

    public List<Object> getAbvalue()
    {
        return Abvalue;
    }

    public String getDeviceToken()
    {
        return DeviceToken;
    }

    public String getEnv_AppVersion()
    {
        return Env_AppVersion;
    }

    public String getEnv_Clientcode()
    {
        return Env_Clientcode;
    }

    public String getEnv_DeviceType()
    {
        return Env_DeviceType;
    }

    public String getEnv_Os()
    {
        return Env_Os;
    }

    public String getMainType()
    {
        return MainType;
    }

    public String getPagecode()
    {
        return Pagecode;
    }

    public String getTriggerType()
    {
        return TriggerType;
    }

    public void setAbvalue(List<Object> abvalue)
    {
        Abvalue = abvalue;
    }

    public void setDeviceToken(String deviceToken)
    {
        DeviceToken = deviceToken;
    }

    public void setEnv_AppVersion(String envAppVersion)
    {
        Env_AppVersion = envAppVersion;
    }

    public void setEnv_Clientcode(String envClientcode)
    {
        Env_Clientcode = envClientcode;
    }

    public void setEnv_DeviceType(String envDeviceType)
    {
        Env_DeviceType = envDeviceType;
    }

    public void setEnv_Os(String envOs)
    {
        Env_Os = envOs;
    }

    public void setMainType(String mainType)
    {
        MainType = mainType;
    }

    public void setPagecode(String pagecode)
    {
        Pagecode = pagecode;
    }

    public void setTriggerType(String triggerType)
    {
        TriggerType = triggerType;
    }
}
