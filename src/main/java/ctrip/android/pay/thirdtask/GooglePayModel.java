/*
 * Plain serializable holder for Google Pay request inputs. Every field is private, starts at its
 * Java default (null, 0 or false), and is read and written only through its own getter and setter,
 * with no checks or derived values. Whatever builds the Google Pay request from it must therefore
 * validate the card methods, networks, merchant data and amount itself.
 */
package ctrip.android.pay.thirdtask;

import java.io.Serializable;

/**
 * What a Google Pay request is built from: card methods and networks, merchant, gateway or
 * direct key, and the amount in cents.
 */
public class GooglePayModel implements Serializable {
    /**
     * Fixed at 1, so Java serialization accepts streams written by any build that kept this value;
     * changing it makes earlier serialized instances fail to read.
     */
    private static final long serialVersionUID = 1L;

    private String supportMethod;
    private String supportedNetwork;
    private String supportedNetworkOld;
    private String merchantName;
    private String currency;
    private String countryCode;
    private String gateway;
    private String gatewayMerchantId;
    private String publicKey;
    /**
     * Held as a long in cents, so an amount of 12.34 in the currency's main unit is stored as
     * 1234; it stays 0 when never set.
     */
    private long priceCents;
    /**
     * False until set. Nothing in this class ties it to publicKey or to the gateway fields, so
     * both sets can be filled at the same time.
     */
    private boolean direct;

    public String getSupportMethod() {
        return supportMethod;
    }

    public void setSupportMethod(String supportMethod) {
        this.supportMethod = supportMethod;
    }

    public String getSupportedNetwork() {
        return supportedNetwork;
    }

    public void setSupportedNetwork(String supportedNetwork) {
        this.supportedNetwork = supportedNetwork;
    }

    public String getSupportedNetworkOld() {
        return supportedNetworkOld;
    }

    public void setSupportedNetworkOld(String supportedNetworkOld) {
        this.supportedNetworkOld = supportedNetworkOld;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public void setGatewayMerchantId(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public long getPriceCents() {
        return priceCents;
    }

    public void setPriceCents(long priceCents) {
        this.priceCents = priceCents;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }
}
