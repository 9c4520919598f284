/*
 * Screen for choosing the app language. start launches it with a plain Intent. onCreate inflates
 * the language layout, installs its toolbar as the action bar with an up arrow and sets a
 * localized title. The up arrow goes through finish, which runs applyExitTransition after
 * super.finish to match the applyRtlTransition applied in onCreate. getPVPair reports a fixed page
 * id and name for page-view tracking. Each method first offers the call to Robust's PatchProxy and
 * returns early when a patch handles it.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class LanguageSelectActivity extends AbsActivityV3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8547, new Class[]{Context.class}).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LanguageSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8550, new Class[]{}).isSupported) {
            return;
        }
        super.finish();
        applyExitTransition();
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8551, new Class[]{});
        if (result.isSupported) {
            return (PVPair) result.result;
        }
        return new PVPair("10320675198", "Setting-LanguageSelect");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8548, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        applyRtlTransition();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibu_baseview_activity_language);

        // The layout must hold a Toolbar with id toolbar; any other view type under that id would
        // fail the cast.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(TripKitI18NUtil.getString(R.string.key_myctrip_home_menu_language));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8549, new Class[]{MenuItem.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // android.R.id.home is the id delivered for the up arrow enabled in onCreate; every other
        // item falls through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
