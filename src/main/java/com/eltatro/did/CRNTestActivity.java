/*
 * Debug screen with two text fields prefilled with bundle URLs for two modules, each with a button
 * that opens the URL in its own field. BaseActivity's hooks split the setup. initViews sets the
 * layout, initListeners looks up the views, initData makes this activity the click listener, and
 * initEvents fills in the URLs. initData and initEvents use the fields that initListeners assigns,
 * so they need it to have run first.
 */
package com.eltatro.did;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.debug.config.DebugPalConfig;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.StatusBarUtils;

import ctrip.foundation.schema.CtripSchemaUtil;
import ctrip.foundation.util.StringUtil;

public class CRNTestActivity extends BaseActivity implements View.OnClickListener {
    private EditText crnUrlEt;
    private EditText crnUrlEt1;
    private Button openUrlBtn;
    private Button openUrlBtn1;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 1) != null) {
            ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // The layout must be set before initListeners calls findViewById, or the lookups find no
        // views.
        setContentView(R.layout.activity_crn_test);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }


    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 2) != null) {
            ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Views are looked up here, not in initViews, so initData and initEvents depend on this
        // hook having run.
        crnUrlEt = findViewById(R.id.crn_url_et);
        openUrlBtn = findViewById(R.id.open_url_btn);
        crnUrlEt1 = findViewById(R.id.crn_url_et_1);
        openUrlBtn1 = findViewById(R.id.open_url_btn_1);

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 3) != null) {
            ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 3).accessFunc(3, new Object[0], this);
            return;
        }
        openUrlBtn.setOnClickListener(this);
        openUrlBtn1.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 4) != null) {
            ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 4).accessFunc(4, new Object[0], this);
            return;
        }
        String url = "http://" + DebugPalConfig.getCRNIP("rn_Order_Service") + "/index.android.bundle?CRNModuleName=rn_Order_Service&CRNType=1";
        crnUrlEt.setText(url);
        String url1 = "http://" + DebugPalConfig.getCRNIP("rn_Split_Ticket_Main") + "/index.android.bundle?CRNModuleName=rn_Split_Ticket_Main&CRNType=1";
        crnUrlEt1.setText(url1);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 5) != null) {
            ASMUtils.getInterface("d596b08cb14aa5b1a3843783eb7b936e", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }

        // Each button id opens the text of its own field, which is read at click time, so edits
        // made after initEvents are used.
        switch (v.getId()) {
            case R.id.open_url_btn:
                // Empty or null text is ignored; otherwise the URL is opened from this activity
                // with null as the third argument.
                if (!StringUtil.emptyOrNull(crnUrlEt.getText().toString())) {
                    CtripSchemaUtil.openUrl(CRNTestActivity.this, crnUrlEt.getText().toString(), null);
                }
                break;
            case R.id.open_url_btn_1:
                if (!StringUtil.emptyOrNull(crnUrlEt1.getText().toString())) {
                    CtripSchemaUtil.openUrl(CRNTestActivity.this, crnUrlEt1.getText().toString(), null);
                }
                break;
            default:
                break;
        }
    }
}
