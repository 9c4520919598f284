/*
 * Keeps a saved list of CRN debug bundle URLs, lets the user fill the input from the newest entry
 * or a QR scan, and opens any entry through UrlRouter2. The list is shared state: initData
 * replaces urlList with DebugConfig.getDebugUrlList(), and Add, a scan result and Delete each
 * change it, write it back with DebugConfig.setDebugUrlList and refresh the adapter built in
 * setRecyclerView. A second section edits the rn_home_second debug host and switch, saving each
 * change to DebugConfig at once; the home-second button reads both when it builds its target URL.
 * The listeners call urlAdapter, so they rely on initData having created it first.
 */
package com.eltatro.debug.doraemon.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.BaseActivity;
import com.eltatro.base.view.scan.CaptureActivity;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.StringUtil;

import app.router.UrlRouter2;

import java.util.ArrayList;
import java.util.List;

import com.eltatro.base.util.util.StringUtils;
import app.util2.WindowStyleUtil;

import app.toast.ToastUtil2;

import debug.DebugConfig;

/**
 * CRN 调试链接页面：保存、扫码和打开 CRN 调试链接
 */
public class CRNUrlDemoActivity extends BaseActivity {

    /**
     * Input whose text Add saves; initView fills it with the local rn_Order_Service bundle URL,
     * and initData may replace that with the newest saved entry.
     */
    private EditText crnUrlEt;
    /**
     * This empty list is replaced in initData by the list from DebugConfig; later edits change
     * that object and persist it by passing it back to setDebugUrlList.
     */
    private List<String> urlList = new ArrayList<>();
    private TextView add, clear, scan, to_home_second;
    private RecyclerView urlListView;
    private RecyclerView.Adapter urlAdapter;
    private EditText homeSecondUrl;
    private Switch openHomeSecondTest;

    @Override
    public void init() {
        setContentView(R.layout.activity_crn_url_test);
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initView() {
        getToolbar().setTitle("CRN 调试链接");
        crnUrlEt = findViewById(R.ViewIds.crn_url_et);
        to_home_second = findViewById(R.ViewIds.to_home_second);
        homeSecondUrl = findViewById(R.ViewIds.homeSecondUrl);
        openHomeSecondTest = findViewById(R.ViewIds.openHomeSecondTest);
        clear = findViewById(R.ViewIds.clear);
        scan = findViewById(R.ViewIds.scan);
        add = findViewById(R.ViewIds.add);
        urlListView = findViewById(R.ViewIds.url_list);
        String crnHome = "http://" + DebugConfig.getDebugIp("rn_Order_Service") + "/index.android.bundle?CRNModuleName=rn_Order_Service&CRNType=1";
        crnUrlEt.setText(crnHome);
        homeSecondUrl.setText(DebugConfig.getDebugIp("rn_home_second"));
        // The switch shows the saved flag; its change listener is attached separately in
        // initListener.
        openHomeSecondTest.setChecked(DebugConfig.isChecked("rn_home_second"));
    }

    @Override
    public void initData() {
        urlList = DebugConfig.getDebugUrlList();
        // Add and scan both append, so the last element is the most recently saved URL and is the
        // one shown in the input.
        if (!StringUtils.isEmpty(urlList)) {
            crnUrlEt.setText(urlList.get(urlList.size() - 1));
        }
        // urlAdapter stays null until this call, and every list change below calls
        // notifyDataSetChanged on it.
        setRecyclerView();
    }

    // 扫描二维码
    private void scanQrCode() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("isDealOut", true);
        // Request code 100 is the value onActivityResult checks to recognise the scanner's reply.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理 扫码返回的数据
        if (resultCode == 100 && requestCode == 100) {
            String result = data.getStringExtra("scanResult");
            if (result != null) {
                crnUrlEt.setText(result);
                // A scanned URL is appended and saved like an Add, so it also becomes the last
                // entry that initData shows next time.
                urlList.add(result);
                DebugConfig.setDebugUrlList(urlList);
                urlAdapter.notifyDataSetChanged();// 通知刷新
            }
        }
    }

    // 设置 列表
    private void setRecyclerView() {
        urlAdapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_crn_url_list, parent, false);
                ViewHolder holder = new ViewHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Each row captures its URL when bound; its click handlers use that captured
                // string.
                final String crnUrl = urlList.get(position);
                viewHolder.url.setText(crnUrl);
                viewHolder.url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty entries stay in the list, but tapping them opens nothing; the
                        // click is still logged.
                        if (!StringUtil.emptyOrNull(crnUrl)) {
                            UrlRouter2.newBuilder(CRNUrlDemoActivity.this).setPage(crnUrl).launch();
                        }
                        UbtCollectUtils.collectClick(v);
                    }
                });
                viewHolder.url.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("copyed_crn_url", crnUrl));
                        ToastUtil2.show("url 已复制");
                        // Returning true consumes the long press, so the row's normal click does
                        // not also open the URL.
                        return true;
                    }
                });
                viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the index captured at bind time; notifyDataSetChanged then
                        // rebinds every visible row, giving each delete handler its new index.
                        urlList.remove(position);
                        DebugConfig.setDebugUrlList(urlList);
                        urlAdapter.notifyDataSetChanged();// 通知刷新
                        UbtCollectUtils.collectClick(v);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return urlList.size();
            }

            public class ViewHolder extends RecyclerView.ViewHolder {
                private final TextView url;
                private final TextView delete;

                ViewHolder(View itemView) {
                    super(itemView);
                    url = itemView.findViewById(R.ViewIds.url_text);
                    delete = itemView.findViewById(R.ViewIds.delete);
                }
            }
        };
        urlListView.setAdapter(urlAdapter);
        urlListView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        urlListView.addItemDecoration(new RecyclerView.ItemDecoration() {


            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }
        });
    }

    @Override
    public void initListener() {

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input text is appended as is, with no check for empty or repeated values.
                urlList.add(crnUrlEt.getText().toString());
                DebugConfig.setDebugUrlList(urlList);
                urlAdapter.notifyDataSetChanged();// 通知刷新
                UbtCollectUtils.collectClick(v);
            }
        });
        to_home_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the switch is on, the bundle is fetched from the saved debug host; when
                // off, a relative _crn_config path for the same module is used. Both open
                // initialPage=TPTestCommonPage.
                String hosmSecondUrl = DebugConfig.isChecked("rn_home_second")
                        ? ("http://" + DebugConfig.getDebugIp("rn_home_second") + "/index.android.bundle?CRNModuleName=rn_home_second&CRNType=1&initialPage=TPTestCommonPage")
                        : "/rn_home_second/_crn_config?CRNModuleName=rn_home_second&CRNType=1&initialPage=TPTestCommonPage";
                UrlRouter2.newBuilder(CRNUrlDemoActivity.this).setPage(hosmSecondUrl).launch();
                UbtCollectUtils.collectClick(v);
            }
        });

        homeSecondUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saving on every keystroke means the button always reads the latest host, with no
                // separate save step.
                DebugConfig.setDebugIp("rn_home_second", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        openHomeSecondTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is saved at once, so the next tap on the home-second button uses the
                // new choice.
                DebugConfig.setChecked("rn_home_second", b);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the input; saved entries stay in the list.
                crnUrlEt.setText("");
                UbtCollectUtils.collectClick(v);
            }
        });

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQrCode();
                UbtCollectUtils.collectClick(v);
            }
        });

    }

    /**
     * Left empty; each view's clicks are handled by the listeners attached in initListener.
     */
    @Override
    public void onClick(View view) {
    }
}
