/*
 * Shows a message about collecting tickets at the station named in the launching intent, with the
 * station name styled inside it. init sets the layout, title and status-bar colour, logs the page
 * and reads the station extras. initData then calls checkData, which looks the name up through
 * TrainDBUtil and picks one of two message builders. Both builders put the station name after a
 * localized prefix and set the result on tv_collect_station. Most methods open and close an
 * AppMethodBeat trace and first offer the call to PatchProxy.
 */
package com.eltatro.train.business.uk.adapter;

import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TrainTicketsCollectionActivity extends BaseActivity {

    /**
     * Station name from the intent extras; set in init and read by checkData and both message
     * builders.
     */
    private String station_init;
    private String station_init_code;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Relies on station_init being set by init, so init must have run before initData calls this.
     */
    private void checkData() {
        AppMethodBeat.i(79713);
        // If PatchProxy reports the call as supported, the body is skipped; AppMethodBeat.o is
        // still called so each i has a matching o.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18040, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79713);
            return;
        }
        TrainPalStationModel findStations = TrainDBUtil.findCollectTicketsStation(station_init);
        // The positive message needs both a database hit and a case-insensitive match between the
        // stored station name and the requested one; a null lookup or a differently named match
        // falls through to the negative message.
        if (findStations != null && this.station_init.equalsIgnoreCase(CommonUtils.getStationName(findStations))) {
            setData_can();
        } else {
            setData_cannot();
        }
        AppMethodBeat.o(79713);
    }

    private void setData_can() {
        AppMethodBeat.i(79714);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18041, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79714);
            return;
        }
        String str = TPI18nUtil.getString(2131765751, new Object[0]);
        // The station name is appended after the prefix, so the prefix's length marks where the
        // name starts.
        String str2 = str + station_init;
        SpannableString spannableString = new SpannableString(str2);
        // The style covers only the station name: with a 10-character prefix and a 6-character
        // name, the span runs from 10 to 16.
        spannableString.setSpan(new TextAppearanceSpan(this, 2131821215), str.length(), str2.length(), 33);
        ((TextView) findViewById(R.id.tv_collect_station)).setText(spannableString, TextView.BufferType.SPANNABLE);
        AppMethodBeat.o(79714);
    }

    private void setData_cannot() {
        AppMethodBeat.i(79715);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18042, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79715);
            return;
        }
        // Same layout as setData_can with a different localized prefix, so the two messages differ
        // only in their leading text.
        String str = TPI18nUtil.getString(2131765762, new Object[0]);
        String str2 = str + station_init;
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(new TextAppearanceSpan(this, 2131821215), str.length(), str2.length(), 33);
        ((TextView) findViewById(R.id.tv_collect_station)).setText(spannableString, TextView.BufferType.SPANNABLE);
        AppMethodBeat.o(79715);
    }

    @Override
    public void init() {
        AppMethodBeat.i(79711);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18038, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79711);
            return;
        }
        setContentView(2131427421);
        setTitle(TPI18nUtil.getString(2131770289, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TrainTicketsCollectionActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        // getExtras is dereferenced directly, so the activity must be started with an extras
        // bundle.
        station_init = this.getIntent().getExtras().getString("station_init");
        station_init_code = this.getIntent().getExtras().getString("station_init_code");
        AppMethodBeat.o(79711);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        AppMethodBeat.i(79712);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18039, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79712);
            return;
        }
        checkData();
        AppMethodBeat.o(79712);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(79716);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18043, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79716);
            return;
        }
        super.onBackPressed();
        // Back-press action is logged after the superclass has handled the press.
        ServiceInfoUtil.pushActionControl("TrainTicketsCollectionActivity", "back_press");
        AppMethodBeat.o(79716);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports each window focus change to AppMethodBeat.
        AppMethodBeat.at(this, hasFocus);
    }
}
