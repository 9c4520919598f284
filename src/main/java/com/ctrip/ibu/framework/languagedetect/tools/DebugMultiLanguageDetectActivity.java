/*
 * Debug screen that edits the detection Config and tries rule scripts by hand. On create, it fills
 * the checkboxes and the confidence field from the stored config when one exists. Commit builds a
 * new Config from the form, stores it, applies it to DebugHelper and LanguageDetectManager, and
 * closes the screen. The check button accepts only input that starts with the expected function
 * call. It runs the input through HermesJSExecutor and posts the returned type, value and final
 * script back to the result view.
 */
package com.ctrip.ibu.framework.languagedetect.tools;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil;
import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.provider.Config;
import com.ctrip.ibu.framework.languagedetect.rule.HermesExecuteCallback;
import com.ctrip.ibu.framework.languagedetect.rule.HermesJSExecutor;
import com.eltatro.train.R;

public class DebugMultiLanguageDetectActivity extends AppCompatActivity {
    /**
     * Created on the main thread, so posted runnables update the result view on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_multi_language);

        CheckBox debugCheckBox = findViewById(R.id.check_debug);
        CheckBox logCheckbox = findViewById(R.id.check_log);
        CheckBox ubtCheckbox = findViewById(R.id.check_ubt);
        EditText confidenceEt = findViewById(R.id.confidence_et);
        Button commitBt = findViewById(R.id.finish_bt);

        Config config = DetectConfigUtil.getConfig();
        if (config != null) {
            debugCheckBox.setChecked(config.enableDebug);

            logCheckbox.setChecked(config.enableLog);

            ubtCheckbox.setChecked(config.shouldReport);

            // Concatenating with an empty string turns the float into text, for example 0.8 shown
            // as "0.8".
            confidenceEt.setText(config.confidenceRate + "");
        }

        commitBt.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.Q)
            @Override
            public void onClick(View v) {
                // Float.parseFloat throws on empty or non-numeric text, and nothing here catches
                // it.
                float confidenceRate = Float.parseFloat(confidenceEt.getText().toString());
                Config config1 = new Config(debugCheckBox.isChecked(), logCheckbox.isChecked(), confidenceRate, ubtCheckbox.isChecked());
                // Storing the config comes first, then DebugHelper opens or closes the debug
                // window and listener, then the manager receives the same Config object.
                DetectConfigUtil.recordConfig(config1);
                DebugHelper.getInstance().init(config1);

                LanguageDetectManager.getInstance().updateConfig(config1);

                Toast.makeText(DebugMultiLanguageDetectActivity.this, "设置已完成", Toast.LENGTH_SHORT).show();

                finish();
            }
        });

        EditText verifyEt = findViewById(R.id.verify_edit);
        Button checkButton = findViewById(R.id.check_btn);
        TextView resultTv = findViewById(R.id.result_tv);

        checkButton.setOnClickListener(v -> {
           String verifyInput = verifyEt.getText().toString();
           // Only calls to checkTextFunc are passed on; any other input gets a usage hint and
           // nothing runs.
           if (TextUtils.isEmpty(verifyInput) || !verifyInput.startsWith("Func_Obj.checkTextFunc(")) {
               resultTv.setText("非法调用！请使用如下调用方式\nFunc_Obj.checkTextFunc([{ content: \"test 22:34\" }], \"en_US\", \"HKD\")");
               return;
           }
            HermesJSExecutor.getInstance().downloadOrRun(new HermesExecuteCallback() {
                @Override
                public String createScript() {
                    // The script is read again from the field when the executor asks, so it
                    // reflects the text at that moment.
                    return verifyEt.getText().toString();
                }

                @Override
                public void onFinish(@Nullable String returnType, @Nullable String returnValue, String finalScript) {
                    String content = "type: " + returnType + "\n" + "value: " + returnValue + "\n" + "script:"
                            + finalScript;
                    // onFinish may be called off the main thread, so the view update goes through
                    // the handler.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultTv.setText(content);
                        }
                    });
                }
            });
        });
    }
}
