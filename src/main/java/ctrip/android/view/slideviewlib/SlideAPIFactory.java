/*
 * A static factory that builds the slide risk checker as an ISlideCheckAPI. The three-argument
 * form supplies the version "2.2" and delegates to the four-argument form, which constructs a
 * CheckLogin. The class itself cannot be instantiated.
 */
package ctrip.android.view.slideviewlib;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class SlideAPIFactory {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * The private constructor throws, so even reflective instantiation fails.
     */
    private SlideAPIFactory() {
        AppMethodBeat.i(93158);
        RuntimeException e = new RuntimeException(SlideAPIFactory.class.getSimpleName() + " should not be instantiated");
        AppMethodBeat.o(93158);
        throw e;
    }




    /**
     * 创建一个grep登录风控检查接口
     * @param activity
     * @param appid     appid
     * @param businessSite 业务线
     */
    public static ISlideCheckAPI createSlideAPI(Activity activity, String appid, String businessSite){
        AppMethodBeat.i(93159);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, appid, businessSite}, null, changeQuickRedirect, true, 28142, new Class[]{Activity.class, String.class, String.class}, ISlideCheckAPI.class);
        if (proxyResult.isSupported) {
            ISlideCheckAPI patched = (ISlideCheckAPI) proxyResult.result;
            AppMethodBeat.o(93159);
            return patched;
        }
        // "2.2" is the default version that CheckLogin writes into the request model's version
        // field.
        ISlideCheckAPI api = createSlideAPI(activity, appid, businessSite, "2.2");
        AppMethodBeat.o(93159);
        return api;
    }

    public static ISlideCheckAPI createSlideAPI(Activity activity, String appid, String businessSite, String version){
        AppMethodBeat.i(93160);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, appid, businessSite, version}, null, changeQuickRedirect, true, 28143, new Class[]{Activity.class, String.class, String.class, String.class}, ISlideCheckAPI.class);
        if (proxyResult.isSupported) {
            ISlideCheckAPI patched = (ISlideCheckAPI) proxyResult.result;
            AppMethodBeat.o(93160);
            return patched;
        }
        // Each call builds a new CheckLogin, whose constructor overwrites the app id, site and
        // version in the model returned by SlideUtil.getRequestModel(); the newest instance's
        // values are the ones sent.
        CheckLogin login = new CheckLogin(activity, appid, businessSite, version);
        AppMethodBeat.o(93160);
        return login;
    }
}
