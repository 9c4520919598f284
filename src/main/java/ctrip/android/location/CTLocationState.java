/*
 * Process-wide static state for the location module: the config, the reporter, the current policy
 * and a list of location listeners. init must run first. It hands the permission and language
 * handlers to CTLocationManager, stores the config and sets the initialized flag. dispatchLocation
 * fans a result out to every listener, requestLocationUpload replays the values cached in
 * CTLocationUtil through the same path, and clearCache empties that cache.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CTLocationState {
	
    /**
     * Supplies timeouts and numeric settings. CTSystemLocationClient reads "systemLocTimeout"
     * through getLongConfig and passes its own default.
     */
    public interface CTLocationConfig {
		
		long getTimeout();
		
		long getCacheTimeout();
		
		boolean isEnabled();
		
		long getLongConfig(String key, long def);
	}
	
	public interface CTLocationExtra {
	}
	
	public interface CTLocationInfo {	
	}
	
	public interface CTLocationRecord {
	}
	
	public interface CTLocationListener2 {
		
		void onLocation(CTCoordinate2D coordinate, CTGeoAddress address, CTCtripCity city, LocationPolicy policy);
	}
	
	public interface CTLocationReporter {
		
		void reportInfo(Map<String, Object> extraParams);
		
		void reportEvent(String event, Map<String, Object> extraParams);
		
		void reportValue(String key, Number value, Map<String, Object> extraParams);
	}    
	
	private static CTLocationConfig config;
	
	private static CTLocationReporter reporter;
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Starts as BD until setPolicy changes it. requestLocationUpload sends whatever value is
	 * current.
	 */
	private static LocationPolicy policy = LocationPolicy.BD;
	
	/**
	 * Only init sets this flag and nothing here clears it, so a second init call just replaces the
	 * handlers and config.
	 */
	private static boolean initialized = false;
	
	public static boolean isInitialized() {
		return initialized;
	}
	
	public static LocationPolicy getPolicy() {
		return policy;
	}
	
	public static void init(ILocationPermissionHandler permissionHandler, CTLocationCallback languageHandler, CTLocationConfig config) {
        if (PatchProxy.proxy(new Object[]{permissionHandler, languageHandler, config}, null, changeQuickRedirect, true, 43526, new Class[]{ILocationPermissionHandler.class, CTLocationCallback.class, CTLocationConfig.class}).isSupported) {
        	return;
    	}
		CTLocationManager.setPermissionHandler(permissionHandler);
    	CTLocationManager.setLanguageHandler(languageHandler);
    	CTLocationState.config = config;
    	initialized = true;
	}
	
	public static void setReporter(CTLocationReporter reporter) {
		CTLocationState.reporter = reporter;
	}
	
	public static void setPolicy(LocationPolicy policy2) {
		policy = policy2;
	}
	
	public static CTLocationConfig getLocationConfig() {	
		return config;
	}
	
	public static CTLocationReporter getReporter() {
		return reporter;
	}
	
	public static CTLocationProvider getLocationProvider() {
		return null;
	}
	
	public static CTLocationInfo getLocationInfo() {
		return null;
	}
	
	public static CTLocationRecord getLocationRecord() {
		return null;
	}
	
	public static boolean isReady() {
		return ready;
	}
	
	/**
	 * The copy-on-write list lets dispatchLocation iterate while other threads add or remove
	 * listeners, without a ConcurrentModificationException. Each loop works on a snapshot of the
	 * list.
	 */
	private static List<CTLocationListener2> listeners = new CopyOnWriteArrayList<CTLocationState.CTLocationListener2>();
	
	/**
	 * Read through isReady, which CTGaodeLocationCompare checks before running its comparison.
	 */
	private static boolean ready = false;
	
	public static void dispatchLocation(CTCoordinate2D coordinate2d, CTGeoAddress address, CTCtripCity city, LocationPolicy locationPolicy) {		
        if (PatchProxy.proxy(new Object[]{coordinate2d, address, city, locationPolicy}, null, changeQuickRedirect, true, 43529, new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class, LocationPolicy.class}).isSupported) {
        	return;
    	}
		try {
			if (listeners == null || listeners.isEmpty()) {
				return;
			}
			// Each listener gets its own try, so a listener that throws does not stop the others
			// from being called. Null entries are skipped.
			for (CTLocationListener2 listener : listeners) {
				if (listener != null) {
					try {
						listener.onLocation(coordinate2d, address, city, locationPolicy);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {		
			e.printStackTrace();
		}
	}

	/**
	 * Drops the cached fix, address and city, so the next request locates afresh.
	 */
	public static void clearCache() {
		CTLocationUtil.setCachedCoordinate(null);
		CTLocationUtil.setCachedGeoAddress(null);
		CTLocationUtil.setCachedCtripCity(null);
	}

	/**
	 * Hands the cached result to every registered listener.
	 */
	public static void requestLocationUpload() {
		// Listeners receive the cached values as they stand, paired with the current policy rather
		// than the policy that produced them.
		dispatchLocation(CTLocationUtil.getCachedCoordinate(), CTLocationUtil.getCachedGeoAddress(), CTLocationUtil.getCachedCtripCity(), policy);
	}
}
