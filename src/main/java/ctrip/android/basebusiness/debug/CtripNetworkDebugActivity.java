/*
 * Parses the "config" and "alias" intent extras into named header solutions, each holding an
 * "sotp" and an "http" header map, and lists the solution names with radio buttons. Picking a row
 * shows that solution's headers in a second list. Pressing OK hands the chosen headers to
 * DebugConfigManager and saves a flattened record of them. The two lists and the OK handler share
 * solutionsHeadersMap, which onCreate fills once, and checkedLocationName, which the refresh
 * callback sets. OK does nothing until a row has been picked. The status line at startup comes
 * from the "Location" value that CTKVStorage holds under "network_customer_header_config".
 */
package ctrip.android.basebusiness.debug;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.foundation.storage.CTKVStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtripNetworkDebugActivity extends CtripBaseActivity {

    /**
     * Each method here first passes its arguments and a method number to PatchProxy.proxy with
     * this field. When the result reports isSupported, the method returns that result, or just
     * returns, without running its own body. The nested listener and adapter classes repeat this
     * pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final static String tag = "CtripNetworkDebugActivity";

    private Context context;

    /**
     * Empty until a solution row is picked; the OK handler returns immediately while it is empty.
     */
    private String checkedLocationName = "";
    /**
     * Maps a solution name to a map with exactly the keys "sotp" and "http", each holding header
     * name to header value.
     */
    private Map<String, Map<String, Map<String, String>>> solutionsHeadersMap = new HashMap<>();

    private ListView headerInfoList;
    private ListView solutionInfoList;
    private Button okButton;
    private TextView statusTextView;
    /**
     * Intent extra keys read in onCreate.
     */
    private static final String ConfigStr = "config";
    private static final String AliasStr = "alias";

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 33028, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.common_ctrip_network_debug_activity);

        // 初始化数据
        this.context = this;
        this.headerInfoList = (ListView) findViewById(ViewIds.header_info_list);
        this.solutionInfoList = (ListView) findViewById(ViewIds.solution_info_list);
        this.okButton = (Button) findViewById(ViewIds.ok_bt);
        this.statusTextView = (TextView) findViewById(ViewIds.header_switch_status);
        String config = getIntent().getStringExtra(ConfigStr);
        String alias = getIntent().getStringExtra(AliasStr);
        // Missing or empty extras become "" and the rest are trimmed, so the parsing below never
        // works on null.
        config = TextUtils.isEmpty(config) ? "" : config.trim();
        alias = TextUtils.isEmpty(alias) ? "" : alias.trim();

        Map<String, String> aliaseMap = new HashMap<>();
        // Alias entries are separated by "|" and each is "short^full". For example
        // "a^Cookie|b^Env" maps a to Cookie and b to Env. Parsing runs only when a "|" is present,
        // so a lone entry with no pipe is not read. Entries that do not split into exactly two
        // parts are skipped.
        if (!TextUtils.isEmpty(alias) && alias.contains("|")) {
            String[] aliasArray = alias.split("\\|");
            if (aliasArray != null && aliasArray.length > 0) {
                for (int i = 0; i < aliasArray.length; i++) {
                    if (!TextUtils.isEmpty(aliasArray[i])) {
                        String[] aliasKV = aliasArray[i].split("\\^");
                        if (aliasKV.length == 2) {
                            aliaseMap.put(aliasKV[0].trim(), aliasKV[1].trim());
                        }
                    }
                }
            }
        }
        // Each "|"-separated entry is "name^type^key^value^type^key^value…", with triples after
        // the name. For "Beta^http^k^v^sotp^s^1", array2 has length 7. At j=1 it stores http k=v,
        // at j=4 it stores sotp s=1, and j=7 ends the loop. An incomplete trailing triple is
        // dropped. Types other than sotp and http are ignored. A later entry with the same name
        // replaces an earlier one.
        if (!TextUtils.isEmpty(config) && config.contains("|")) {
            String[] array = config.split("\\|");
            if (array != null && array.length > 0) {
                for (int i = 0; i < array.length; i++) {
                    if (!TextUtils.isEmpty(array[i])) {
                        String[] array2 = array[i].split("\\^");

                        Map<String, Map<String, String>> map = new HashMap<>();
                        Map<String, String> httpHeader = new HashMap();
                        Map<String, String> sotpHeader = new HashMap();
                        for (int j = 1; j + 2 < array2.length; j += 3) {
                            String key = array2[j + 1];
                            // A header key is replaced by its alias only when the alias map has a
                            // non-empty full name for it.
                            if (!TextUtils.isEmpty(aliaseMap.get(key))) {
                                key = aliaseMap.get(key);
                            }
                            if ("sotp".equalsIgnoreCase(array2[j])) {
                                sotpHeader.put(key, array2[j + 2]);
                            } else if ("http".equalsIgnoreCase(array2[j])) {
                                httpHeader.put(key, array2[j + 2]);
                            }
                        }
                        // Both maps are stored even when empty. HeaderInfoAdapter and the OK
                        // handler iterate them without null checks and rely on this.
                        map.put("sotp", sotpHeader);
                        map.put("http", httpHeader);
                        solutionsHeadersMap.put(array2[0], map);
                    }
                }
            }
        }

        // 先调用adapter
        ArrayList<String> locations = new ArrayList(solutionsHeadersMap.keySet());

        // Row order follows the HashMap key order of solutionsHeadersMap, not the order in the
        // config string.
        final SolutionListAdapter solutionListAdapter = new SolutionListAdapter(context, locations, new SolutionListAdapter.RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void refresh(String locationName) {
                if (PatchProxy.proxy(new Object[]{locationName}, this, changeQuickRedirect, false, 33030, new Class[]{String.class}).isSupported) {
                    return;
                }
                // Called when a radio button is clicked. It records the selection for the OK
                // handler and rebuilds the header list for that solution.
                Map<String, Map<String, String>> solution = solutionsHeadersMap.get(locationName);
                checkedLocationName = locationName;
                headerInfoList.setAdapter(new HeaderInfoAdapter(solution));
            }
        });

        solutionInfoList.setAdapter(solutionListAdapter);

        solutionInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 33031, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}).isSupported) {
                    return;
                }
                // The row's RadioButton is stored as the view tag in SolutionListAdapter.getView.
                // Clicking anywhere on the row clicks the button, which goes through the same
                // selection path.
                if (view == null || view.getTag() == null || !(view.getTag() instanceof RadioButton)) {
                    return;
                }
                ((RadioButton) view.getTag()).callOnClick();
            }
        });

        // 点击OK
        okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33032, new Class[]{View.class}).isSupported) {
                    return;
                }
                // 先判断checkedLocationName是不是空字符串
                if (TextUtils.isEmpty(checkedLocationName)) {
                    return;
                }
                StringBuilder httpInfoBuffer = new StringBuilder();
                StringBuilder sotpInfoBuffer = new StringBuilder();
                Map<String, String> httpInfoMap = null;
                Map<String, String> sotpInfoMap = null;

                // The special entry name turns the feature off. The status text changes, and both
                // header maps stay null, so null headers are passed on below.
                if ("关闭堡垒测试".equals(checkedLocationName)) {
                    statusTextView.setText("关闭");
                } else {
                    Map<String, Map<String, String>> headerInfo = solutionsHeadersMap.get(checkedLocationName);

                    // If the name has no solution, the maps stay null, the strings stay empty and
                    // the status text is left unchanged.
                    if (headerInfo != null && !headerInfo.isEmpty()) {
                        httpInfoMap = headerInfo.get("http");
                        sotpInfoMap = headerInfo.get("sotp");

                        // 拼接HTTP的头信息
                        for (String httpInfoK : httpInfoMap.keySet()) {
                            // Each header adds "key^value|"; the trailing pipe is cut later. Keys
                            // and values are trimmed here.
                            httpInfoBuffer.append(String.format("%s^%s", httpInfoK.trim(), httpInfoMap.get(httpInfoK).trim()));
                            httpInfoBuffer.append("|");
                        }
                        // 拼接SOTP的头信息
                        for (String sotpInfoK : sotpInfoMap.keySet()) {
                            sotpInfoBuffer.append(String.format("%s^%s", sotpInfoK.trim(), sotpInfoMap.get(sotpInfoK).trim()));
                            sotpInfoBuffer.append("|");
                        }
                        statusTextView.setText("开启");
                    }
                }

                // Called on every path past the empty check, including with null when the feature
                // is turned off or no solution matched.
                DebugConfigManager.getInstance().setHttpHeaders(httpInfoMap);
                DebugConfigManager.getInstance().setSotpHeaders(sotpInfoMap);

                // 生成最终的头信息
                String httpInfoResult = httpInfoBuffer.toString();
                String sotpInfoResult = sotpInfoBuffer.toString();
                // For {k:v, a:b} the HTTP string "k^v|a^b|" is stored as "k^v|a^b" after the final
                // pipe is removed. Location holds the picked name, including the special turn-off
                // name.
                Map<String, String> finalHeader = new HashMap<>();
                finalHeader.put("Location", checkedLocationName);
                finalHeader.put("HTTPHeaderInfo", httpInfoResult.endsWith("|") ?
                        httpInfoResult.substring(0, httpInfoResult.length() - 1) : httpInfoResult);
                finalHeader.put("SOTPHeaderInfo", sotpInfoResult.endsWith("|") ?
                        sotpInfoResult.substring(0, sotpInfoResult.length() - 1) : sotpInfoResult);
                DebugConfigManager.getInstance().saveHeaderConfig(finalHeader);
                Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
            }
        });

        // On open, the status shows "关闭" when the stored Location is empty or is the turn-off
        // name; otherwise it shows the name after "已开启，".
        String location = CTKVStorage.getInstance().getString("network_customer_header_config",
                "Location", "");
        if (TextUtils.isEmpty(location) || "关闭堡垒测试".equals(location)) {
            statusTextView.setText("关闭");
        } else {
            statusTextView.setText("已开启，" + location);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity and is consumed; other keys go to the base class.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 33029, new Class[]{Integer.TYPE, KeyEvent.class});
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flattens one solution into rows, each a single-entry map from "[HTTP]" or "[SOTP]" plus the
     * header name to its value. HTTP rows come first. A null or empty solution gives zero rows. As
     * an inner class, it builds views with the activity's context field.
     */
    public class HeaderInfoAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private ArrayList<Map<String, String>> rows = new ArrayList<>();

        public HeaderInfoAdapter(Map<String, Map<String, String>> headerInfo) {
            if (headerInfo == null || headerInfo.isEmpty()) {
                return;
            }
            Map<String, String> httpMap = headerInfo.get("http");
            Map<String, String> sotpMap = headerInfo.get("sotp");
            // 添加HTTP的两列数据
            for (String httpKey : httpMap.keySet()) {
                Map<String, String> each = new HashMap<String, String>();
                each.put("[HTTP]" + httpKey, (String) httpMap.get(httpKey));
                rows.add(each);
            }

            // 添加SOTP的两列数据
            for (String sotpKey : sotpMap.keySet()) {
                Map<String, String> each = new HashMap<String, String>();
                each.put("[SOTP]" + sotpKey, sotpMap.get(sotpKey));
                rows.add(each);
            }
        }

        @Override
        public int getCount() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33037, new Class[0]);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33038, new Class[]{Integer.TYPE});
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result;
            }
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 33039, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
            if (patchProxyResult.isSupported) {
                return (View) patchProxyResult.result;
            }
            // A fresh row layout is built on every call; convertView is not reused.
            RelativeLayout itemLayout = new RelativeLayout(context);
            Map<String, String> each = rows.get(position);
            String title = "", content = "";
            if (each != null && each.size() > 0) {
                // Each row map holds one entry, so this loop picks up that entry as the title
                // (left side) and the value (right side).
                for (String key : each.keySet()) {
                    title = key;
                    content = each.get(key);
                }
            }
            TextView titleText = new TextView(context);
            titleText.setText(title);
            titleText.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams titleP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            itemLayout.addView(titleText, titleP);

            TextView contentText = new TextView(context);
            contentText.setText(content);
            contentText.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams contentP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            itemLayout.addView(contentText, contentP);
            return itemLayout;
        }
    }

    /**
     * Shows one row per solution name with a radio button. It keeps single selection itself in
     * checkedStates, which is keyed by the row position as a string, and reports the picked name
     * through RefreshListener.
     */
    public static class SolutionListAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        // 存储复选框的点击状态
        private HashMap<String, Boolean> checkedStates = new HashMap<>();

        private Context context;
        private ArrayList<String> locations = new ArrayList<>();
        private RefreshListener listener;

        public SolutionListAdapter(Context context, List<String> items, RefreshListener refreshListener) {
            this.listener = refreshListener;
            this.context = context;
            this.locations.addAll(items);
        }

        @Override
        public int getCount() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33033, new Class[0]);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
            return locations.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33034, new Class[]{Integer.TYPE});
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result;
            }
            return locations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 33035, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
            if (patchProxyResult.isSupported) {
                return (View) patchProxyResult.result;
            }
            RelativeLayout itemLayout = new RelativeLayout(context);
            TextView locationTextView = new TextView(context);
            locationTextView.setText(locations.get(position));
            locationTextView.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels.
            vp.setMargins(15, 10, 0, 0);
            vp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            vp.addRule(RelativeLayout.CENTER_VERTICAL);
            itemLayout.addView(locationTextView, vp);

            RadioButton checkbox = new RadioButton(context);
            // Not focusable, so the ListView row still receives item clicks.
            checkbox.setFocusable(false);
            //添加checkbox按钮控件
            RelativeLayout.LayoutParams pcb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            pcb.setMargins(0, 0, 30, 0);
            pcb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            itemLayout.addView(checkbox, pcb);

            checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#0086f6")));
            checkbox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33036, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    //重置，确保最多只有一项被选中
                    for (String key : checkedStates.keySet()) {
                        checkedStates.put(key, false);
                    }
                    checkedStates.put(String.valueOf(position), true);
                    // Redraws the rows so that each radio button reloads its state from
                    // checkedStates.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.refresh(locations.get(position));
                    }
                }
            });

            // A position seen for the first time is recorded as false, which brings it into the
            // reset loop above.
            boolean res = false;
            if (checkedStates.get(String.valueOf(position)) == null
                    || checkedStates.get(String.valueOf(position)) == false) {
                res = false;
                checkedStates.put(String.valueOf(position), false);
            } else {
                res = true;
            }
            checkbox.setChecked(res);
            // Read by the item-click listener in onCreate to forward row clicks to this button.
            itemLayout.setTag(checkbox);

            return itemLayout;
        }

        /**
         * Receives the name of the solution whose radio button was clicked.
         */
        public interface RefreshListener {
            void refresh(String locationName);
        }
    }
}
