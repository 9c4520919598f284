/*
 * Static holder for a dark-mode provider, installed through a setter and readable only within this
 * package.
 */
package com.ctrip.ibu.framework.common.view.activity.base;

public class IBUCRNConfig {
    static IBUCRNConfig.DarkModeProvider darkModeProvider;

    public static void setDarkModeProvider(IBUCRNConfig.DarkModeProvider darkModeProvider) {
        IBUCRNConfig.darkModeProvider = darkModeProvider;
    }

    public interface DarkModeProvider {
        boolean isDarkMode();
    }
}
