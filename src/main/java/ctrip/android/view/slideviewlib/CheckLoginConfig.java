/*
 * Keeps a lazily created singleton that holds the device-info source supplied by the host app for
 * the slide check. CheckLogin.setDeviceInfo stores the source here. sendRequest and
 * isSetDeviceConfig read it, and sendRequest does nothing while it is null.
 */
package ctrip.android.view.slideviewlib;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CheckLoginConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static CheckLoginConfig checkLoginConfig;

    private IDeviceInfoConfigSource deviceInfoConfigSource;

    public static CheckLoginConfig getInstance() {
        AppMethodBeat.i(93157);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28141, new Class[0], CheckLoginConfig.class);
        if (proxyResult.isSupported) {
            CheckLoginConfig patched = (CheckLoginConfig) proxyResult.result;
            AppMethodBeat.o(93157);
            return patched;
        }
        if (checkLoginConfig == null) {
            checkLoginConfig = new CheckLoginConfig();
        }

        AppMethodBeat.o(93157);
        return checkLoginConfig;
    }

    public IDeviceInfoConfigSource getDeviceInfoConfigSource() {
        return deviceInfoConfigSource;
    }

    /**
     * Replaces any earlier source; passing null makes isSetDeviceConfig false and sendRequest
     * return without acting.
     */
    public void setDeviceIndoConfig(IDeviceInfoConfigSource config){
        deviceInfoConfigSource = config;
    }

    /**
     * 宿主配置的数据获取接口
     *
     */
    public interface IDeviceInfoConfigSource {

        /**
         * Every getter returns a String, so values such as GPS longitude and latitude are passed
         * as text.
         */
        String getUid();

        String getEnvAndroidID();

        String getEnvDeviceName();

        String getEnvSerialNum();

        String getGpsLongitude();

        String getGpsLatitude();

        String getIdfa();

        String getMac();

        String getDeviceName();

        String getOsName();

        String getOsVer();

        String getAppVer();

        String getCarrier();

        String getClient();
    }
}
