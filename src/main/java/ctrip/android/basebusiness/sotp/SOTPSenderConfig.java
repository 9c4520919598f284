/*
 * Holds the process-wide ISOTPSenderBusiness that DataReadThread gives each response to.
 * instance() creates the single holder with double-checked locking on the volatile field. config
 * replaces the business object, and getSOTPBusiness returns it, which is null until config runs.
 */
package ctrip.android.basebusiness.sotp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SOTPSenderConfig {

	ISOTPSenderBusiness isotpBusiness = null;
	private static volatile SOTPSenderConfig instance = null;
	public static ChangeQuickRedirect changeQuickRedirect;
	public static SOTPSenderConfig instance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33423, new Class[0]);
		if (result.isSupported) {
			return (SOTPSenderConfig) result.result;
		}
		if(null == instance){
			synchronized (SOTPSenderConfig.class) {
				if(null == instance){
					instance = new SOTPSenderConfig();
				}
			}
		}
		return instance;
	}

	public void config(ISOTPSenderBusiness isotpBusiness){
			this.isotpBusiness = isotpBusiness;
	}

	public ISOTPSenderBusiness getSOTPBusiness(){
		return isotpBusiness;
	}
}
