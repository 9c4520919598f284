/*
 * Checks email syntax locally. isValid trims the input, requires exactly one @ with text on both
 * sides, and then applies length and pattern rules to the local part and to each dot-separated
 * domain label.
 */
package com.ctrip.ibu.utility.validator;

import java.util.regex.Pattern;

/**
 * 本地校验邮箱格式：user@domain.tld，不发请求，也不读运行时下发的正则。
 */
public class IBUEmailValidator {

    private static final int MAX_LOCAL_LENGTH = 64;
    private static final int MAX_DOMAIN_LENGTH = 253;

    /**
     * Dot-separated runs of the allowed characters, so a leading, trailing or doubled dot fails.
     */
    private static final Pattern LOCAL_PART = Pattern.compile("^[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*$");
    /**
     * A label has 1 to 63 characters, starts and ends with a letter or digit, and may contain
     * hyphens only inside.
     */
    private static final Pattern DOMAIN_LABEL = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?$");
    private static final Pattern TOP_LEVEL = Pattern.compile("^[A-Za-z]{2,63}$");

    private static final IBUEmailValidator INSTANCE = new IBUEmailValidator();

    public static IBUEmailValidator getInstance() {
        return INSTANCE;
    }

    public boolean isValid(String email) {
        if (email == null) {
            return false;
        }
        String value = email.trim();
        int at = value.lastIndexOf('@');
        if (at <= 0 || at == value.length() - 1 || value.indexOf('@') != at) {
            return false;
        }
        return isValidLocal(value.substring(0, at)) && isValidDomain(value.substring(at + 1));
    }

    private boolean isValidLocal(String local) {
        return local.length() <= MAX_LOCAL_LENGTH && LOCAL_PART.matcher(local).matches();
    }

    private boolean isValidDomain(String domain) {
        if (domain.length() > MAX_DOMAIN_LENGTH) {
            return false;
        }
        // Limit -1 keeps empty labels, so "a..com" or a trailing dot yields an empty label that
        // fails DOMAIN_LABEL.
        String[] labels = domain.split("\\.", -1);
        if (labels.length < 2) {
            return false;
        }
        for (String label : labels) {
            if (!DOMAIN_LABEL.matcher(label).matches()) {
                return false;
            }
        }
        return TOP_LEVEL.matcher(labels[labels.length - 1]).matches();
    }
}
