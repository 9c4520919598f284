/*
 * Reuses the dialog library's H5MarketPlugin unchanged, adding only its own TAG value.
 */
package com.eltatro.base.web.core.plugin;

public class H5MarketPlugin extends com.app.lib.dialog.webdialog.H5MarketPlugin {
    public String TAG = "ZTMarket_a";
}
