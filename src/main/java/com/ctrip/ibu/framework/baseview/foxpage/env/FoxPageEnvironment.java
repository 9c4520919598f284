/*
 * Sets up the FoxPage runtime: init gives the FoxPage singleton its network, config and trace
 * delegates, then registers a fixed set of view managers and plugins in their pools.
 * getViewManagers and getPlugins build new instances on every call, and init copies each array
 * before handing it over. Each method first asks PatchProxy whether it handles the call; if it
 * does, its result or an early return replaces the built-in behavior.
 */
package com.ctrip.ibu.framework.baseview.foxpage.env;

import com.ctrip.ibu.foxpage.component.contract.FPPlugin;
import com.ctrip.ibu.foxpage.component.contract.FPViewManager;
import com.ctrip.ibu.foxpage.env.main.FoxPage;
import com.ctrip.ibu.foxpage.env.pool.FPPluginPool;
import com.ctrip.ibu.foxpage.env.pool.FPViewManagerPool;
import com.ctrip.ibu.framework.baseview.foxpage.plugin.IBUFPCMPCPlugin;
import com.ctrip.ibu.framework.baseview.foxpage.plugin.IBUFPDynamicImagePlugin;
import com.ctrip.ibu.framework.baseview.foxpage.plugin.IBUFPRouterPlugin;
import com.ctrip.ibu.framework.baseview.foxpage.plugin.IBUFPSharkPlugin;
import com.ctrip.ibu.framework.baseview.foxpage.plugin.IBUFPStatisticsPlugin;
import com.ctrip.ibu.framework.baseview.foxpage.view.animationimage.IBUFPAnimationImageViewManager;
import com.ctrip.ibu.framework.baseview.foxpage.view.banner.IBUFPBannerManager;
import com.ctrip.ibu.framework.baseview.foxpage.view.image.IBUFPImageViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

public final class FoxPageEnvironment {

    /**
     * Read by every PatchProxy.proxy call in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoxPageEnvironment() {

    }


    /**
     * Builds the plugins in a fixed order: router, Shark, CMPC, dynamic image, statistics. A
     * supported PatchProxy result is cast to FPPlugin[] and returned instead.
     */
    private static final FPPlugin[] getPlugins(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6420, new Class[0]);
        if (proxyResult.isSupported) {
            return (FPPlugin[]) proxyResult.result;
        }
        return new FPPlugin[]{new IBUFPRouterPlugin(), new IBUFPSharkPlugin(), new IBUFPCMPCPlugin(), new IBUFPDynamicImagePlugin(), new IBUFPStatisticsPlugin()};
    }


    /**
     * Builds the image, animation image and banner view managers; a supported PatchProxy result is
     * returned instead.
     */
    private static final FPViewManager[] getViewManagers(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6419, new Class[0]);
        if (proxyResult.isSupported) {
            return (FPViewManager[]) proxyResult.result;
        }
        return new FPViewManager[]{new IBUFPImageViewManager(), new IBUFPAnimationImageViewManager(), new IBUFPBannerManager()};
    }


    /**
     * FoxPage is initialized with its delegates before any view manager or plugin is registered.
     * If PatchProxy handles the call, nothing is initialized or registered.
     */
    public static final void init() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6421, new Class[0]);
        if (proxyResult.isSupported){
            return;
        }

        FoxPage.INSTANCE.initialize(new IBUFPNetworkDelegate(), new IBUFPConfigDelegate(), new IBUFPTraceDelegate());

        //Register all view managers
        FPViewManager[] viewManagers = getViewManagers();
        // Arrays.copyOf with the full length gives the pool a separate array holding the same
        // instances.
        FPViewManagerPool.INSTANCE.registerViewManagers(Arrays.copyOf(viewManagers, viewManagers.length));

        //Register all plugins
        FPPlugin[] plugins = getPlugins();
        FPPluginPool.INSTANCE.registerPlugins(Arrays.copyOf(plugins, plugins.length));
    }

}
