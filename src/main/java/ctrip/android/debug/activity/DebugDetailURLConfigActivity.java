/*
 * Provides a debug screen for editing a list of module-to-server mappings, plus a static rewriter
 * that sends React Native bundle URLs to the matching server. onCreate loads the list from the
 * "RNDebugSetting" preferences into the static urlMapping, refresh inflates one row per entry, and
 * bindView ties each row's fields to its UrlMapping object, so edits change the shared list in
 * place. Submit stores the list as JSON and registers an RNUtils provider that sends URLs through
 * getSwapUrl. interruptIfNeed wraps the same rewrite, falls back to the input on exceptions and
 * shows a toast when a URL was changed. Most methods first ask PatchProxy whether the call is
 * handled elsewhere and, if so, return that result instead.
 */
package ctrip.android.debug.activity;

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
import com.eltatro.train.R;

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

public class DebugDetailURLConfigActivity extends CtripBaseActivity {

    /**
     * One mapping row, written to and read from JSON by fastjson through its public fields. Port
     * and delay are kept as the raw text typed into the row, and moduleName is the key getSwapUrl
     * compares against, with "*" matching any module.
     */
    public static class UrlMapping {
        private UrlMapping() {
        }

        public String host;
        public String port;
        public String moduleName;
        public String displayName;
        public String delayTime;
        public boolean enabled;

        public String getServerUrl() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35390,
                    new Class[0]);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (host.startsWith("http")) {
                return host + ":" + port + "/";
            } else {
                return "http://" + host + ":" + port + "/";
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only read in onCreate, to set the switch's initial state from the "isRNDevSwitch" flag.
     */
    private SharedPreferences mSettings;
    private CtripSettingSwitchBar mSwichMockConfig;
    private View mAddConfig;
    private LinearLayout mContainer;
    private EditText mHostAddress;
    private TextView mSubmmit;

    /**
     * Only the submit view reacts. The list it saves is the static one the rows have been editing,
     * so no values are gathered from the views first.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35389, new Class[]{View.class})
                    .isSupported) {
                return;
            }
            if (v.getId() == R.id.rn_dev_submit) {
                saveConfig(urlMapping);
                Toast.makeText(mHostAddress.getContext(), "设置成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    /**
     * Fills a row from its mapping, then keeps the mapping in sync on each edit. The mapping is
     * the same object held in urlMapping, so typing updates the shared list directly.
     */
    private void bindView(View view, final UrlMapping mapping) {
        if (PatchProxy.proxy(new Object[]{view, mapping}, this, changeQuickRedirect, false, 35372,
                new Class[]{View.class, UrlMapping.class}).isSupported) {
            return;
        }

        final EditText displayName = view.findViewById(R.id.mModuleName);
        final EditText host = view.findViewById(R.id.mHost);
        final EditText port = view.findViewById(R.id.mPort);
        final EditText delayTime = view.findViewById(R.id.mDelayTime);
        final CtripSimpleSwitch onOff = view.findViewById(R.id.mSwitchUI);

        // Values are set before any listener is attached, so this initial fill does not fire the
        // watchers or the switch callback.
        displayName.setText(mapping.moduleName);
        host.setText(mapping.host);
        port.setText(mapping.port);
        delayTime.setText(mapping.delayTime);
        onOff.setChecked(mapping.enabled);

        host.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 35383,
                        new Class[]{Editable.class}).isSupported) {
                    return;
                }
                // Copies the host text into the mapping after each edit.
                mapping.host = editable.toString();
            }
        });

        port.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 35384,
                        new Class[]{Editable.class}).isSupported) {
                    return;
                }
                mapping.port = editable.toString();
            }
        });

        displayName.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 35385,
                        new Class[]{Editable.class}).isSupported) {
                    return;
                }
                // The name field writes moduleName, the field getSwapUrl matches on.
                mapping.moduleName = editable.toString();
            }
        });

        port.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 35386,
                        new Class[]{Editable.class}).isSupported) {
                    return;
                }
                mapping.port = editable.toString();
            }
        });

        delayTime.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 35387,
                        new Class[]{Editable.class}).isSupported) {
                    return;
                }
                mapping.delayTime = editable.toString();
            }
        });

        onOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 35388, new Class[]{CompoundButton.class, boolean.class})
                        .isSupported) {
                    return;
                }
                // Toggling also copies every field's current text into the mapping, including
                // displayName, which none of the watchers set.
                mapping.enabled = b;
                mapping.host = host.getText().toString();
                mapping.port = port.getText().toString();
                mapping.displayName = displayName.getText().toString();
                mapping.delayTime = delayTime.getText().toString();
            }
        });
    }

    public static String getSwapUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 35377,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (url.startsWith("http")) {
            return url;
        }

        Uri uri = Uri.parse(url);
        List<String> segments = uri.getPathSegments();
        // URLs without path segments are only rewritten when they are CRN URLs. Their module comes
        // from the CRN product name instead of the path.
        if (segments == null || segments.isEmpty()) {
            if (CtripURLUtil.isCRNURL(url)) {
                CRNURL crnurl = new CRNURL(url);
                String moduleName = crnurl.getProductName();
                if (TextUtils.isEmpty(moduleName)) {
                    return url;
                }
                // The query is kept verbatim from the first "?" onward and appended after the
                // bundle path.
                String query = url.substring(url.indexOf("?"));
                // Loads from preferences when the static list is empty, for example when a URL is
                // rewritten before this screen has ever opened.
                if (urlMapping == null || urlMapping.size() == 0) {
                    urlMapping = readConfig();
                }
                for (UrlMapping mapping : urlMapping) {
                    if (mapping.enabled && ("*".equals(mapping.moduleName) || moduleName.equals(mapping.moduleName))) {
                        String mockUrl = mapping.getServerUrl();
                        int preRenderDelayMS = 0;
                        try {
                            // A non-numeric or empty delay leaves 0, so no delay parameter is
                            // added.
                            preRenderDelayMS = Integer.parseInt(mapping.delayTime);
                        } catch (Exception e) {

                        }
                        // Here any nonzero delay is appended, and an existing parameter is
                        // detected by searching the raw query for two exact spellings. The path
                        // branch below instead compares decoded names ignoring case and only
                        // appends positive delays.
                        if (preRenderDelayMS != 0 && !query.contains("preRenderDelayMS")
                                && !query.contains("prerenderdelayms")) {
                            return mockUrl + "index.android.bundle" + query + "&preRenderDelayMS=" + preRenderDelayMS;
                        }
                        return mockUrl + "index.android.bundle" + query;
                    }
                }
            }
            return url;
        }
        String moduleName = segments.get(0);
        // For "/data/a/b/c/d/mod/x" the segments are data, a, b, c, d, mod, x, so index 5 gives
        // "mod". The size check guarantees that index exists.
        if (url.startsWith("/data/") && segments.size() > 5) {
            // moduleName for paths under /data/
            moduleName = segments.get(5);
        }
        if (urlMapping == null || urlMapping.size() == 0) {
            urlMapping = readConfig();
        }
        for (UrlMapping mapping :
                urlMapping) {
            // Disabled rows are skipped, so a later enabled row can still match.
            if (!mapping.enabled) {
                continue;
            }
            if ("*".equals(mapping.moduleName) || moduleName.equals(mapping.moduleName)) {
                // host
                String mockUrl = mapping.getServerUrl();
                // Every original query parameter is re-appended with a leading "&", so the result
                // starts with "?&" whenever the URL had parameters.
                StringBuilder sb = new StringBuilder(mockUrl);
                // path
                sb.append("index.android.bundle?");
                // query
                Set<String> paramNames = uri.getQueryParameterNames();
                // Records whether the caller already set a delay, so it is not overridden or
                // duplicated.
                boolean isPreRenderSet = false;
                if (paramNames != null) {
                    for (String name :
                            paramNames) {
                        if (name.equalsIgnoreCase("preRenderDelayMS")) {
                            isPreRenderSet = true;
                        }
                        // getQueryParameterNames returns a set, so every decoded value of a repeated
                        // name is taken from getQueryParameters and encoded again before it is appended.
                        for (String value : uri.getQueryParameters(name)) {
                            sb.append("&").append(name).append("=").append(Uri.encode(value));
                        }
                    }
                }
                // 默认加上 delay
                int preRenderDelayMS = 0;
                try {
                    preRenderDelayMS = Integer.parseInt(mapping.delayTime);
                } catch (Exception e) {

                }
                // Only positive delays are added, and only when the incoming URL carried none.
                if (preRenderDelayMS > 0 && !isPreRenderSet) {
                    sb.append("&preRenderDelayMS=").append(preRenderDelayMS);
                }
                return sb.toString();
            }
        }
        // No enabled row matched this module, so the caller's URL is used as is.
        return url;
    }

    /**
     * Returns the rewritten URL, or the input when rewriting throws, so a malformed URL never
     * fails the caller. When the result differs, a toast is posted through a main-looper Handler,
     * so it shows whichever thread called.
     */
    public static String interruptIfNeed(String inputUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputUrl}, null, changeQuickRedirect, true,
                35376, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String mockUrl = inputUrl;
        try {
            mockUrl = getSwapUrl(inputUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!mockUrl.equals(inputUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35382, new Class[0])
                            .isSupported) {
                        return;
                    }
                    CommonUtil.showToast("已经拦截");
                }
            });
        }
        return mockUrl;
    }

    /**
     * Inflates a row with no parent and binds it to the given mapping. The caller adds it to the
     * container.
     */
    private View newItem(UrlMapping config) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false,
                35371, new Class[]{UrlMapping.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        View view = View.inflate(this, R.layout.debug_rn_config_proxy_item, null);
        bindView(view, config);
        return view;
    }

    /**
     * Reads the JSON list saved under "rn_url_mapping". When nothing is stored, it returns one
     * blank mapping, so the screen opens with one editable row and the rewriter finds no enabled
     * entry.
     */
    private static List<UrlMapping> readConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35374,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (List<UrlMapping>) proxyResult.result;
        }

        SharedPreferences settings = FoundationContextHolder.getApplication().getSharedPreferences("RNDebugSetting",
                Context.MODE_PRIVATE);
        String configString = settings.getString("rn_url_mapping", "");
        if (TextUtils.isEmpty(configString)) {
            List<UrlMapping> mappings = new ArrayList<>();
            UrlMapping mapping = new UrlMapping();
            mappings.add(mapping);
            return mappings;
        }
        List<UrlMapping> mapping = JSON.parseObject(configString, new TypeReference<List<UrlMapping>>() {
        });
        return mapping;

    }

    /**
     * Rebuilds every row from the static list. Each row is bound to the list's own objects, not
     * copies.
     */
    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35370, new Class[0]).isSupported) {
            return;
        }

        mContainer.removeAllViews();
        for (UrlMapping config : urlMapping) {
            View view = newItem(config);
            mContainer.addView(view);
        }
    }

    /**
     * Shared by the screen and the static rewriter. Because getSwapUrl reads this same list,
     * on-screen edits affect rewriting in this process as they are typed, while saving to
     * preferences waits for submit.
     */
    private static List<UrlMapping> urlMapping = new ArrayList<>();

    /**
     * Registers the rewriting provider with RNUtils and stores the list as JSON. apply writes the
     * preferences asynchronously.
     */
    private static void saveConfig(List<UrlMapping> mapping) {
        if (PatchProxy.proxy(new Object[]{mapping}, null, changeQuickRedirect, true, 35375,
                new Class[]{List.class}).isSupported) {
            return;
        }
        RNUtils.setUrlReplaceProvider(new RNUtils.UrlReplaceProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String replaceUrl(String inputUrl) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputUrl}, this, changeQuickRedirect,
                        false, 35381, new Class[]{String.class});
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // Delegates to getSwapUrl directly, so exceptions are not caught here as they are
                // in interruptIfNeed.
                return getSwapUrl(inputUrl);
            }
        });
        SharedPreferences settings = FoundationContextHolder.getApplication().getSharedPreferences("RNDebugSetting",
                Context.MODE_PRIVATE);
        settings.edit().putString("rn_url_mapping", JSON.toJSONString(mapping)).apply();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35369,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Empties the list object left from any earlier use before readConfig below replaces the
        // reference.
        urlMapping.clear();
        setContentView(R.layout.debug_rn_ip_config_layout);
        mContainer = findViewById(R.id.mContainer);
        mSettings = FoundationContextHolder.getApplication().getSharedPreferences("RNDebugSetting",
                Context.MODE_PRIVATE);
        mHostAddress = (EditText) findViewById(R.id.rn_dev_host_address);
        mSwichMockConfig = (CtripSettingSwitchBar) findViewById(R.id.is_open_rn_dev_config);
        // Shows the stored flag. This screen does not write it back.
        mSwichMockConfig.setSwitchChecked(mSettings.getBoolean("isRNDevSwitch", false));
        mSubmmit = (TextView) findViewById(R.id.rn_dev_submit);
        mSubmmit.setOnClickListener(mOnClickListener);

        mAddConfig = findViewById(R.id.mAddConfig);
        mAddConfig.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35380,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // Adds a blank mapping to the shared list and appends just its row, without
                // rebuilding the others.
                UrlMapping mapping = new UrlMapping();
                urlMapping.add(mapping);
                View item = newItem(mapping);
                mContainer.addView(item);
            }
        });
        // Loads first and then refreshes, so the rows are bound to the loaded objects that later
        // edits and submit will use.
        urlMapping = readConfig();
        refresh();
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the patch check and the superclass call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35373, new Class[0]).isSupported) {
            return;
        }

        super.onResume();
    }
}
