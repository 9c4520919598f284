/*
 * Immutable description of a location request, assembled with the nested Builder. Each setter
 * stores one option and returns the builder for chaining. build copies every field into a new
 * request whose fields are final, so later builder changes do not affect it. Options never set
 * keep the builder defaults: enabled, a 15000 ms timeout, no forced refresh, no address, normal
 * accuracy, empty provider and tag, and an Unsetted location type.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CTLocationRequest {
	   public static ChangeQuickRedirect changeQuickRedirect;
	   private final String provider;
	   private final boolean enabled;
	   private final boolean addressRequired;
	   private final boolean forceRefresh;
	   private final boolean highAccuracy;
	   private final int timeout;
	   private final CTLocationType locationType;
	   private final String tag;
	   
	   /**
	    * Takes its values from the builder rather than from separate arguments. Adding an option
	    * therefore means adding a builder field, a setter and a copy line here.
	    */
	   public CTLocationRequest(Builder builder) {
		       provider = builder.provider;
		       timeout = builder.timeout;
		       enabled = builder.enabled;
		       forceRefresh = builder.forceRefresh;
		       locationType = builder.locationType;
		       tag = builder.tag;
		       addressRequired = builder.addressRequired;
		       highAccuracy = builder.highAccuracy;
	   }
	   
	   public static class Builder {
		    public static ChangeQuickRedirect changeQuickRedirect;
		    private String provider = "";
		    /**
		     * Timeout in milliseconds. setTimeout stores whatever value it is given, with no range
		     * check.
		     */
		    private int timeout = 15000;
		    private boolean enabled = true;
		    private boolean forceRefresh = false;
		    private CTLocationType locationType = CTLocationType.Unsetted;
		    private String tag = "";
		    private boolean addressRequired = false;
		    private boolean highAccuracy = false;
		    
		    public Builder setProvider(String provider) {
			       this.provider = provider;
			       return this;
		    }	
		    
		    /**
		     * The builder stays usable after build, and each call yields a separate request that
		     * reflects the builder's current values.
		     */
		    public CTLocationRequest build() {
			       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43577, new Class[0]);
			       if (result.isSupported) {
			            return (CTLocationRequest) result.result;
			       }
			       
			       return new CTLocationRequest(this);
		    }
		    
		    public Builder setEnabled(boolean enabled) {
			       this.enabled = enabled;
			       return this;
		    }
		    
		    public Builder setAddressRequired(boolean addressRequired) {
			       this.addressRequired = addressRequired;
			       return this;
		    }
		    
		    public Builder setForceRefresh(boolean forceRefresh) {
			       this.forceRefresh = forceRefresh;
			       return this;
		    }
		    
		    public Builder setHighAccuracy(boolean highAccuracy) {
			       this.highAccuracy = highAccuracy;
			       return this;
		    }
		    
		    public Builder setTimeout(int ms) {
			       this.timeout = ms;
			       return this;
		    }
	   }
	   
		public String getProvider() {
			return provider;
		}
		
		public boolean isEnabled() {
			return enabled;
		}
		
		public boolean isAddressRequired() {
			return addressRequired;
		}
		
		public boolean isForceRefresh() {
			return forceRefresh;
		}		
		
		public boolean isHighAccuracy() {
			return highAccuracy;
		}		
		
		public int getTimeout() {
			return timeout;
		}	   
}
