/*
 * A debug screen edits a list of rules that redirect React Native bundle URLs to a development
 * server, and static code here applies those rules. onCreate loads the list from the
 * "RNDebugSetting" preferences into the static urlMapping, and refresh inflates one editable row
 * per rule; each row's listeners write edits straight into its RNConfigItem. Submit stores the
 * list as JSON under "rn_url_mapping" and installs a URL replace provider that calls getSwapUrl.
 * getSwapUrl, and interruptIfNeed, which also shows a toast, take a module name from the URL, find
 * the first enabled rule for it ("*" matches any module), and rebuild the URL as
 * index.android.bundle on that rule's server. The screen and the rewriting code share the static
 * urlMapping, which is loaded from preferences on demand when it is empty.
 */
package ctrip.business.crn;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.ui.switchview.CtripSettingSwitchBar;
import ctrip.android.basebusiness.ui.switchview.CtripSimpleSwitch;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripURLUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The rule list lives in the static urlMapping rather than in an instance field, so static URL
 * rewriting sees the same RNConfigItem objects that this screen's rows are editing.
 */
public class DebugDetailURLConfigActivity extends CtripBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One redirect rule: module is compared with the module name taken from a URL, on enables the
     * rule, host and port locate the server, and delayTime is the preRenderDelayMS value kept as
     * the text the user typed.
     */
    public static class RNConfigItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String host;

        public String port;

        public String module;

        public boolean on;

        /**
         * Parsed with Integer.parseInt only at rewrite time; empty or non-numeric text is
         * swallowed and counts as 0, which adds no delay parameter.
         */
        public String delayTime;

        /**
         * Set only by the switch listener in bindView; getSwapUrl matches on module, not on this
         * field.
         */
        public String moduleName;

        private RNConfigItem() {
        }

        public String createHostWithPort() {
            // Like most methods here, it first asks PatchProxy whether a replacement handles the
            // call; when isSupported is true, that result is returned and the body below is
            // skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34630,
                new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (host.startsWith("http")) {
                return host + ":" + port + "/";
            }
            return "http://" + host + ":" + port + "/";
        }
    }

    private EditText mHostAddress;

    private TextView mSubmmit;

    private LinearLayout mContainer;

    private View mAddConfig;

    private SharedPreferences mSettings;

    private CtripSettingSwitchBar mSwichMockConfig;

    /**
     * Starts empty and is filled by onCreate or lazily by getSwapUrl; rows edit its elements in
     * place, so rewriting uses unsaved edits as soon as they are typed.
     */
    private static List<RNConfigItem> urlMapping = new ArrayList<>();

    /**
     * Submit persists whatever urlMapping holds at that moment and closes the screen; host, port
     * and delay are not validated before saving.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 34629,
                new Class[] { View.class }, Void.TYPE).isSupported) {
                return;
            }
            int id = v.getId();
            if (id == ResCommon.id.btn_submmit) {
                saveConfig(urlMapping);
                Toast.makeText(mHostAddress.getContext(), "设置成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    /**
     * Inflates one row for a rule and binds it; the caller adds the returned view to mContainer.
     */
    private View newItem(final RNConfigItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 34611,
            new Class[] { RNConfigItem.class }, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View newItem = View.inflate(this, ResCommon.layout.cts_crn_detail_config_item, null);
        bindView(newItem, item);
        return newItem;
    }

    /**
     * Fills the row's widgets from config, then attaches listeners that write each edit back into
     * that same config object, so the list saved on submit reflects the text on screen. Text is
     * set before any listener is attached, so the initial fill does not fire them.
     */
    private void bindView(View item, final RNConfigItem config) {
        if (PatchProxy.proxy(new Object[] { item, config }, this, changeQuickRedirect, false, 34612,
            new Class[] { View.class, RNConfigItem.class }, Void.TYPE).isSupported) {
            return;
        }
        final EditText moduleName = item.findViewById(ResCommon.id.module_name);
        final EditText hostAddress = item.findViewById(ResCommon.id.mock_host);
        final EditText port = item.findViewById(ResCommon.id.mock_port);
        final EditText delay = item.findViewById(ResCommon.id.delay_time);

        CtripSimpleSwitch swichMockConfig = item.findViewById(ResCommon.id.switch_mock);
        moduleName.setText(config.module);
        hostAddress.setText(config.host);
        port.setText(config.port);
        delay.setText(config.delayTime);
        swichMockConfig.setChecked(config.on);

        hostAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 34623,
                    new Class[] { Editable.class }, Void.TYPE).isSupported) {
                    return;
                }
                config.host = s.toString();
            }
        });

        port.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 34624,
                    new Class[] { Editable.class }, Void.TYPE).isSupported) {
                    return;
                }
                config.port = s.toString();
            }
        });

        moduleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 34625,
                    new Class[] { Editable.class }, Void.TYPE).isSupported) {
                    return;
                }
                config.module = s.toString();
            }
        });

        port.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 34626,
                    new Class[] { Editable.class }, Void.TYPE).isSupported) {
                    return;
                }
                config.port = s.toString();
            }
        });

        delay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 34627,
                    new Class[] { Editable.class }, Void.TYPE).isSupported) {
                    return;
                }
                config.delayTime = s.toString();
            }
        });
        // Besides the on flag, the switch snapshots all four text fields into config, copying the
        // module text into moduleName while module itself is kept current by its own watcher.
        swichMockConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[] { buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0) }, this,
                    changeQuickRedirect, false, 34628, new Class[] { CompoundButton.class, boolean.class }, Void.TYPE)
                        .isSupported) {
                    return;
                }
                config.on = isChecked;
                config.host = hostAddress.getText().toString();
                config.port = port.getText().toString();
                config.moduleName = moduleName.getText().toString();
                config.delayTime = delay.getText().toString();
            }
        });
    }

    /**
     * Reads the stored JSON list; when nothing is stored, it returns a list holding one blank
     * rule, so the screen shows a single empty row and the rule, being off, never matches.
     */
    private static List<RNConfigItem> readConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34614,
            new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        SharedPreferences preferences = FoundationContextHolder.getApplication().getSharedPreferences("RNDebugSetting",
            Context.MODE_PRIVATE);
        String mapping = preferences.getString("rn_url_mapping", "");
        if (TextUtils.isEmpty(mapping)) {
            List<RNConfigItem> list = new ArrayList<>();
            list.add(new RNConfigItem());
            return list;
        }
        // The TypeReference passes the element type, so fastjson builds RNConfigItem objects
        // instead of generic maps.
        return JSON.parseObject(mapping, new TypeReference<List<RNConfigItem>>() {
        });
    }

    /**
     * Rebuilds every row from scratch, so the rows on screen follow the order of urlMapping.
     */
    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34610, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        mContainer.removeAllViews();
        for (RNConfigItem item : urlMapping) {
            View newItem = newItem(item);
            mContainer.addView(newItem);
        }
    }

    /**
     * The installed provider reads the static urlMapping each time it is called, not the list
     * passed in here; apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    private static void saveConfig(List<RNConfigItem> urlMapping) {
        if (PatchProxy.proxy(new Object[] { urlMapping }, null, changeQuickRedirect, true, 34615,
            new Class[] { List.class }, Void.TYPE).isSupported) {
            return;
        }
        RNUtils.setUrlReplaceProvider(new RNUtils.UrlReplaceProvider() {
            @Override
            public String replaceUrl(String originUrl) {
                PatchProxyResult result = PatchProxy.proxy(new Object[] { originUrl }, this, changeQuickRedirect,
                    false, 34621, new Class[] { String.class }, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return getSwapUrl(originUrl);
            }
        });
        FoundationContextHolder.getApplication().getSharedPreferences("RNDebugSetting", Context.MODE_PRIVATE).edit()
            .putString("rn_url_mapping", JSON.toJSONString(urlMapping)).apply();
    }

    /**
     * Wraps getSwapUrl so that any exception falls back to the original URL. The toast appears
     * only when the URL actually changed, and it is posted to the main looper because the caller's
     * thread is not known.
     */
    public static String interruptIfNeed(String originUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { originUrl }, null, changeQuickRedirect, true,
            34616, new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String swapUrl;
        try {
            swapUrl = getSwapUrl(originUrl);
        } catch (Exception e) {
            e.printStackTrace();
            swapUrl = originUrl;
        }
        if (!swapUrl.equals(originUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34622, new Class[0],
                        Void.TYPE).isSupported) {
                        return;
                    }
                    CommonUtil.showToast("已经拦截");
                }
            });
        }
        return swapUrl;
    }

    /**
     * Returns originUrl unchanged when it already starts with "http", when no enabled rule
     * matches, or when the URL has neither path segments nor a CRN form. The first enabled
     * matching rule in list order wins.
     */
    public static String getSwapUrl(String originUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { originUrl }, null, changeQuickRedirect, true,
            34617, new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (originUrl.startsWith("http")) {
            return originUrl;
        }

        // Path-based form: the module is the first path segment, e.g. "/rn_hotel/main.js" gives
        // "rn_hotel"; for a path starting with "/data/" that has at least six segments, the sixth
        // (index 5) is used, e.g. "/data/a/b/c/d/rn_x/x.js" gives "rn_x".
        Uri parse = Uri.parse(originUrl);
        List<String> segments = parse.getPathSegments();
        if (segments != null && !segments.isEmpty()) {
            String moduleName = segments.get(0);
            if (originUrl.startsWith("/data/") && segments.size() > 5) {
                moduleName = segments.get(5);
            }
            // Loads the stored rules when the list is empty, e.g. when this screen has not been
            // opened in the current process.
            if (urlMapping == null || urlMapping.size() == 0) {
                urlMapping = readConfig();
            }
            for (RNConfigItem item : urlMapping) {
                if (item.on) {
                    if ("*".equals(item.module) || moduleName.equals(item.module)) {
                        String url = item.createHostWithPort();
                        StringBuilder builder = new StringBuilder(url);
                        builder.append("index.android.bundle?");
                        Set<String> queryParameterNames = parse.getQueryParameterNames();
                        boolean hasPreRenderDelayMS = false;
                        if (queryParameterNames != null) {
                            for (String name : queryParameterNames) {
                                // The name check ignores case, so an existing preRenderDelayMS in
                                // any casing stops a second one from being appended below.
                                if (name.equalsIgnoreCase("preRenderDelayMS")) {
                                    hasPreRenderDelayMS = true;
                                }
                                for (String value : parse.getQueryParameters(name)) {
                                    builder.append("&" + name + "=" + Uri.encode(value));
                                }
                            }
                        }
                        // A delay is added only when it is positive and absent from the query;
                        // delayTime "300" appends "&preRenderDelayMS=300".
                        int preDelay = 0;
                        try {
                            preDelay = Integer.parseInt(item.delayTime);
                        } catch (Exception ex) {
                        }
                        if (preDelay > 0 && !hasPreRenderDelayMS) {
                            builder.append("&preRenderDelayMS=" + preDelay);
                        }
                        return builder.toString();
                    }

                }
            }
        } else if (CtripURLUtil.isCRNURL(originUrl)) {
            // Taken only when the URL has no path segments and CtripURLUtil accepts it as a CRN
            // URL; the module name comes from CRNURL.getProductName, and an empty name leaves the
            // URL unchanged.
            CRNURL crnurl = new CRNURL(originUrl);
            String moduleName = crnurl.getProductName();
            if (TextUtils.isEmpty(moduleName)) {
                return originUrl;
            }
            // Keeps everything from the first "?" on, verbatim and including the "?", as the query
            // of the rewritten URL.
            String params = originUrl.substring(originUrl.indexOf("?"));
            if (urlMapping == null || urlMapping.size() == 0) {
                urlMapping = readConfig();
            }
            for (RNConfigItem item : urlMapping) {
                if (item.on) {
                    if ("*".equals(item.module) || moduleName.equals(item.module)) {
                        String url = item.createHostWithPort();
                        int preDelay = 0;
                        try {
                            preDelay = Integer.parseInt(item.delayTime);
                        } catch (Exception ex) {
                        }
                        return preDelay == 0 || params.contains("preRenderDelayMS") || params.contains("prerenderdelayms") ?
                                url + "index.android.bundle" + params : url + "index.android.bundle" + params + "&preRenderDelayMS=" + preDelay;
                    }

                }
            }
        }
        return originUrl;
    }

    /**
     * Clears the shared list, wires the views, then replaces the list with the stored rules before
     * building the rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 34609,
            new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        urlMapping.clear();
        setContentView(ResCommon.layout.cts_crn_detail_test);

        mContainer = findViewById(ResCommon.id.mock_container);

        mSettings = FoundationContextHolder.getApplication().getSharedPreferences("RNDebugSetting",
            Context.MODE_PRIVATE);

        mHostAddress = (EditText) findViewById(ResCommon.id.et_host);
        mSwichMockConfig = (CtripSettingSwitchBar) findViewById(ResCommon.id.isRNDevSwitch);
        // The switch only shows the stored "isRNDevSwitch" flag, which defaults to false.
        mSwichMockConfig.setSwitchChecked(mSettings.getBoolean("isRNDevSwitch", false));
        mSubmmit = (TextView) findViewById(ResCommon.id.btn_submmit);
        mSubmmit.setOnClickListener(mOnClickListener);

        mAddConfig = findViewById(ResCommon.id.btn_add_item);
        // Adding appends a blank, disabled rule to urlMapping and shows its row; it is persisted
        // only when submit is pressed.
        mAddConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 34620,
                    new Class[] { View.class }, Void.TYPE).isSupported) {
                    return;
                }
                RNConfigItem item = new RNConfigItem();
                urlMapping.add(item);
                View newItem = newItem(item);
                mContainer.addView(newItem);
            }
        });

        // readConfig returns a new list, so in-memory edits left from an earlier visit that were
        // never submitted are dropped here.
        urlMapping = readConfig();
        refresh();
    }

    /**
     * Does nothing beyond the PatchProxy check and the superclass call.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34613, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onResume();
    }

    /**
     * Only calls the superclass, and unlike the other methods it has no PatchProxy check.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
