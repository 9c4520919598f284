/*
 * Base class that supplies the group and version values IbuHeadHelper.fill writes into request
 * heads when a provider is registered. Subclasses may override either value.
 */
package com.ctrip.ibu.framework.common.communiaction.helper;

import com.ctrip.ibu.utility.VersionUtil;

/**
 * base info provider
 *
 */
public abstract class IBUCommonBaseInfoProvider {

    public String getHeaderGroup() {
        return "trip";
    }

    public String getHeaderVersion() {
        return VersionUtil.versionCodeString();
    }


}
