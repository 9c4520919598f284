/*
 * Hosts a LocationSelectFragment for picking a location level by level, and hands the picked path
 * back through Router. Callers pass a LocationSelectConfig serialized to JSON under
 * EXTRA_LOCATION_CONFIG. onCreate parses it, sets the title, attaches or reattaches the fragment,
 * and binds itself as the fragment's ILastLevelSelect listener. The result is sent either when the
 * Done button is tapped or, with Done hidden, as soon as the fragment reports that the last level
 * was reached. In both cases setResult serializes the fragment's header models and the activity
 * finishes.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.JsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class LocationSelectActivity extends AbsActivityV3 implements ILastLevelSelect {
    public static final String TAG = "ibu.location.select";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REQUEST_CODE = 10000;
    public static final String RESULT_LOCATION = "RESULT_LOCATION";
    public static final String EXTRA_LOCATION_CONFIG = "LocationConfig";
    @NonNull
    private LocationSelectConfig locationSelectConfig;
    private I18nTextView tvDone;
    private LocationSelectFragment countrySelectFragment;


    /**
     * Serializes the config to JSON, so the activity works on its own parsed copy rather than the
     * caller's object, then starts this activity with REQUEST_CODE.
     */
    public static void launchActivityForResult(Activity fragment, @NonNull LocationSelectConfig config) {
        if (PatchProxy.proxy(new Object[]{fragment, config}, null, changeQuickRedirect, true, 9357, new Class[]{Activity.class, LocationSelectConfig.class}).isSupported) {
            return;
        }

        Intent intent = new Intent(fragment, LocationSelectActivity.class);
        intent.putExtra(EXTRA_LOCATION_CONFIG, JsonUtil.toJson(config));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Needs countrySelectFragment to be set. The JSON list of its header models goes under
     * RESULT_LOCATION to the Router result for "baseview"/"LocationSelectActivity", the same route
     * that LocationSelectConfig.selectLocation opens and listens on.
     */
    private void setResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9356, new Class[0]).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(RESULT_LOCATION, JsonUtil.toJson(countrySelectFragment.getHeaderModels()));
        Router.sendResult("baseview", "LocationSelectActivity", bundle);
    }


    /**
     * Reports the given milliseconds to UBT under the component time-cost key, tagged with type
     * locationSelect.
     */
    private void traceTimeCost(long cost) {
        if (PatchProxy.proxy(new Object[]{new Long(cost)}, this, changeQuickRedirect, false, 9354, new Class[]{Long.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cost", cost);
        map.put("type", "locationSelect");
        UbtUtil.trace("ibu.component.time.cost", map);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9353, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Timing starts after the base onCreate and stops once the Done button is set up, so the
        // trace covers layout, config parsing and fragment setup.
        long time = SystemClock.elapsedRealtime();


        setContentView(R.layout.activity_location_select);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar action = getSupportActionBar();
        if (action != null) {
            action.setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The config arrives as a JSON string; a parse failure is logged and onCreate stops
            // here.
            try {
                locationSelectConfig = JsonUtil.fromJson(bundle.getString(EXTRA_LOCATION_CONFIG), LocationSelectConfig.class);
            } catch (Throwable e) {
                CTLog.e("qian", "onCreate() parse bundle failed: " + e.toString());
                return;
            }
        }

        // With no parsed config, defaults are used and written back into the bundle, so the
        // fragment sees the same config in its arguments.
        if (locationSelectConfig == null) {
            locationSelectConfig = new LocationSelectConfig();
            bundle.putString(EXTRA_LOCATION_CONFIG, JsonUtil.toJson(locationSelectConfig));
        }

        // An empty or missing title falls back to the localized default title.
        if (TextUtils.isEmpty(locationSelectConfig.title)) {
            setTitle(TripKitI18NUtil.getString(R.string.key_component_locationselect_title));
        } else {
            setTitle(locationSelectConfig.title);
        }


        // On first creation, a new fragment gets the intent bundle as its arguments. After
        // recreation, the fragment manager already holds the restored fragment, so only the
        // listener is bound again to this new activity instance.
        if (savedInstanceState == null) {
            countrySelectFragment = new LocationSelectFragment();
            countrySelectFragment.bindListener(this);
            countrySelectFragment.setArguments(bundle);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ibu_baseview_activity_location_fragment_container, countrySelectFragment)
                    .commit();
        } else {
            countrySelectFragment = (LocationSelectFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.ibu_baseview_activity_location_fragment_container);
            if (countrySelectFragment != null) {
                countrySelectFragment.bindListener(this);
            }
        }


        tvDone = findViewById(R.id.tv_done);
        tvDone.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9360, new Class[]{View.class}).isSupported) {
                    return;
                }

                setResult();
                finish();
            }
        });
        // A confirmType of 1 shows Done; otherwise the button is hidden and onLastLevelReached
        // finishes the activity by itself.
        tvDone.setVisibility(locationSelectConfig.isShowDone() ? View.VISIBLE : View.GONE);

        traceTimeCost(SystemClock.elapsedRealtime() - time);

    }


    @Override
    public void onLastLevelReached(boolean isLast) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9358, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        tvDone.setEnabled(isLast);
        if (locationSelectConfig.isShowDone()) {

            return;
        }

        if (isLast) {
            setResult();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If PatchProxy handles the call, its boolean result is returned as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9355, new Class[]{MenuItem.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // The toolbar up arrow closes the screen without sending a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
