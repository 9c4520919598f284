/*
 * Debug screen for opening web pages from a typed URL, a fixed page, or a scanned code result,
 * with a tappable history of visited URLs. Every open goes through openWeb or openWebByDialog,
 * which first move the URL to the top of historyDataList via changeData. changeData then saves the
 * list as JSON under "WEB_URL_HISTORY_LIST" and refreshes the adapter. initView must run before
 * initData, because initData calls notifyDataSetChanged on the adapter that setHistoryList
 * creates.
 */
package com.eltatro.debug.doraemon.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.view.dialog.MarketWebViewHelper;
import com.eltatro.base.view.scan.CaptureActivity;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import app.router.UrlRouter2;

import java.util.ArrayList;
import java.util.List;

import app.util2.SharedPrefs;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

import app.toast.ToastUtil2;

public class WEBURLTestActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call below; whenever that call reports isSupported, the
     * method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button scan;
    private EditText inputUrl;
    private RecyclerView historyList;
    /**
     * Created in setHistoryList; until then it is null, so changeData and initData must not run
     * earlier.
     */
    private RecyclerView.Adapter historyAdapter;
    /**
     * History in most-recent-first order; each URL appears at most once because changeData removes
     * it before re-inserting.
     */
    private List<String> historyDataList = new ArrayList<>();

    /**
     * 增删历史记录。
     *
     * @param action 1 移到列表首位（先删除原有数据）, 2 删除数据
     * @param item   历史记录中的网址
     */
    private void changeData(int action, String item) {
        if (PatchProxy.proxy(new Object[]{new Integer(action), item}, this, changeQuickRedirect, false, 31632, new Class[]{Integer.TYPE, String.class}).isSupported) {
            return;
        }
        // Worked case: with [a, b, c], action 1 on b removes b to give [a, c], then inserts at
        // index 0 to give [b, a, c]; a URL not in the list is simply added first.
        if (action == 1) {
            historyDataList.remove(item);
            historyDataList.add(0, item);
        } else if (action == 2) {
            historyDataList.remove(item);
        }
        // Runs for any action value, so even an unknown action rewrites the stored JSON and
        // refreshes the view.
        SharedPrefs.putString(mContext, "WEB_URL_HISTORY_LIST", new Gson().toJson(historyDataList));
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Records the URL before launching the page through the router.
     */
    private void openWeb(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 31634, new Class[]{String.class}).isSupported) {
            return;
        }
        changeData(1, url);
        UrlRouter2.newBuilder(this).setPage(url).launch();
    }

    private void openWebByDialog(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 31635, new Class[]{String.class}).isSupported) {
            return;
        }
        changeData(1, url);
        getIntent().getStringExtra("url");
        // Unlike openWeb, this opens the URL through the web view helper with a fixed source tag
        // instead of the router.
        MarketWebViewHelper.openUrlInPage(this, url, "TPMainSearchFragment");
    }

    private void setHistoryList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31629, new Class[0]).isSupported) {
            return;
        }
        // The adapter reads the outer historyDataList field on each call, so it also sees the new
        // list that initData assigns later.
        historyAdapter = new RecyclerView.Adapter() {


            @Override
            public int getItemCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31641, new Class[0]);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return historyDataList.size();
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 31639, new Class[]{ViewGroup.class, Integer.TYPE});
                if (result.isSupported) {
                    return (ViewHolder) result.result;
                }
                // Rows are plain TextViews with vertical padding and no layout file;
                // onBindViewHolder depends on itemView being a TextView.
                TextView view = new TextView(mContext);
                view.setPadding(0, 20, 0, 20);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 31640, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
                    return;
                }
                // Captured as final so the click listeners act on this row's URL rather than on
                // its position.
                final String url = historyDataList.get(position);
                ((TextView) holder.itemView).setText(url);
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31643, new Class[]{View.class});
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        // Long press deletes the entry and consumes the event, so no click
                        // follows.
                        changeData(2, url);
                        return true;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is recorded for tracking in both branches; the URL is only
                        // opened when the proxy does not handle the call.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31644, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                        } else {
                            openWeb(url);
                            UbtCollectUtils.collectClick(v);
                        }
                    }
                });
            }

            public class ViewHolder extends RecyclerView.ViewHolder {

                ViewHolder(View itemView) {
                    super(itemView);
                }
            }
        };
        historyList.setAdapter(historyAdapter);
        // Vertical, non-reversed list, so index 0 (the newest URL) appears at the top.
        historyList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        historyList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31627, new Class[0]).isSupported) {
            return;
        }
        setContentView(R.layout.activity_web_test);
        setTitle("WEB URL Test");
        UbtTracker.trackNoop("WEBTestActivity");
        WindowStyleUtil.setStatusBarColor(this, WEBURLTestActivity.this.getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31628, new Class[0]).isSupported) {
            return;
        }
        btn1 = findViewById(R.id.btn_1);
        btn2 = findViewById(R.id.btn_2);
        btn3 = findViewById(R.id.btn_3);
        scan = findViewById(R.id.scan);
        inputUrl = findViewById(R.id.inputUrl);
        historyList = findViewById(R.id.historyList);
        // Must come after historyList is found, since setHistoryList attaches the adapter to it.
        setHistoryList();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31630, new Class[0]).isSupported) {
            return;
        }
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        scan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31631, new Class[0]).isSupported) {
            return;
        }
        String json = SharedPrefs.getString3(mContext, "WEB_URL_HISTORY_LIST");
        // Missing or empty stored data falls back to an empty JSON array, so the parsed list
        // starts empty instead of null.
        if (StringUtils.isEmpty(json)) json = "[]";
        // Replaces the initial empty list with the stored one.
        historyDataList = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31633, new Class[]{View.class}).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_1) {
            String url = inputUrl.getText().toString();
            // An empty field shows a prompt instead of opening anything; btn_3 applies the same
            // check.
            if (!StringUtils.isEmpty(url)) {
                openWeb(url);
            } else {
                ToastUtil2.show("请输入网址...");
            }
        } else if (id == R.id.btn_2) {
            // Fixed page that is opened without reading the input field; it is still added to the
            // history.
            openWeb("https://pages.example/web/listredirect/index.html");
        } else if (id == R.id.btn_3) {
            String urlInternal = inputUrl.getText().toString();
            if (!StringUtils.isEmpty(urlInternal)) {
                openWebByDialog(urlInternal);
            } else {
                ToastUtil2.show("请输入网址...");
            }
        } else if (id == R.id.scan) {
            Intent scanIntent = new Intent(this, CaptureActivity.class);
            // Request code 100 is matched against both requestCode and resultCode in
            // onActivityResult.
            scanIntent.putExtra("isDealOut", true);
            startActivityForResult(scanIntent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 31636, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is used only when both codes equal 100; any other result, such as a
        // cancelled scan, is ignored.
        if (resultCode == 100 && requestCode == 100) {
            String result = data.getStringExtra("scanResult");
            // A result that lacks the "scanResult" extra is skipped, so only non-null scan text is
            // opened and added to the history.
            if (result != null) {
                openWeb(result);
            }
        }
    }
}
