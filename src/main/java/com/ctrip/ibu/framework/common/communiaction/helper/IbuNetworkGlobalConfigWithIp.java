/*
 * Supplies each request with a URL generator that follows a network environment saved for that
 * request's service code, but only in debug builds. Outside debug, or when no environment is saved
 * for the code, createGenerator and therefore get return null.
 */
package com.ctrip.ibu.framework.common.communiaction.helper;

import com.ctrip.ibu.network.config.IbuNetworkGlobalConfigGetter;
import com.ctrip.ibu.network.env.IbuNetworkEnv;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.url.IbuUrlFormats;
import com.ctrip.ibu.network.url.IbuUrlGenerator;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;

public class IbuNetworkGlobalConfigWithIp implements IbuNetworkGlobalConfigGetter {

    @Override
    public Object get(IbuRequest.Real req) {
        return createGenerator(req);
    }

    public IbuUrlGenerator createGenerator(IbuRequest.Real req) {
        if (ContextHolder.sDebug) {
            IbuNetworkEnv env = SesistentFactory.obtain(ContextHolder.sContext, "ibu_network_env")
                    .getObject(req.getServiceCode(), IbuNetworkEnv.class);
            if (env != null) {
                // The environment values are copied into final locals here, so the generator keeps
                // them even if the stored entry changes afterwards.
                final String mainEnv = env.getMainEnv();
                final String subEnv = env.getSubEnv();

                return new IbuUrlGenerator() {
                    @Override
                    public String generate(String serviceCode, String method) {
                        if ("IP".equalsIgnoreCase(mainEnv)) {
                            return String.format("http://%s/restapi/soa2/%s/json/%s", subEnv, serviceCode, method);
                        } else {
                            // Other main envs are lowercased and "fat" is replaced by "fws", so
                            // "FAT1" becomes "fws1" before its URL format is looked up.
                            String envLower = mainEnv.toLowerCase().replace("fat", "fws");
                            return String.format(IbuUrlFormats.getFormatByEnv(new IbuNetworkEnv(envLower, subEnv)), serviceCode, method);
                        }
                    }
                };
            }
        }

        return null;
    }
}
