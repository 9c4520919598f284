package ctrip.business.proxy;

/**
 * Decides which service URLs go through the proxy; policies are told apart by their tag.
 */
public interface IBaseServiceProxyPolicy {
    String getServiceProxyPolicyTag();

    boolean shouldProxyServiceRequest(String serviceUrl);
}
