/*
 * Holds one proxy rule as four values fixed at construction: the URL pattern it matches, a numeric
 * rule type, the target environment and the target URL. There are no setters, so a rule never
 * changes after it is created.
 */
package networkproxy;

/** One TripTools proxy rule: which requests it matches and where it sends them. */
public class NetworkProxyRule {
    private String urlPattern;
    private int ruleType;
    private String targetEnv;
    private String targetUrl;

    public NetworkProxyRule(String urlPattern, int ruleType, String targetEnv, String targetUrl) {
        this.urlPattern = urlPattern;
        this.ruleType = ruleType;
        this.targetEnv = targetEnv;
        this.targetUrl = targetUrl;
    }

    public String getUrlPattern() {
        return urlPattern;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getTargetEnv() {
        return targetEnv;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
