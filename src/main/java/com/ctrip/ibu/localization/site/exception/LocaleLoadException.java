package com.ctrip.ibu.localization.site.exception;

/** Thrown when the list of supported locales can't be loaded. */
public class LocaleLoadException extends Exception {

    public LocaleLoadException() {
        super("no locale could be loaded");
    }
}
