/*
 * Shows leak details from the launching intent as plain text. Each key of the leakInfo JSON extra
 * becomes a "key: value" line, followed by a path: header and one line per comma-separated entry
 * of the path extra.
 */
package ctrip.android.memory.oom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripMemoryleakActivity extends CtripBaseActivity {

    private static final String TAG = "CtripMemoryleakActivity";

    //show the paramsString
    private TextView leakTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_memoryleak);
        Intent intent = getIntent();

        List<String> showInfos = new ArrayList<>();
        String leakInfoStr = intent.getStringExtra("leakInfo");
        if(!TextUtils.isEmpty(leakInfoStr)){
            try {
                // Malformed JSON lands in the catch, so no leakInfo lines are shown, but the path
                // section still is.
                JSONObject jsonObject = new JSONObject(leakInfoStr);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    showInfos.add(String.format("%s: %s", key, jsonObject.getString(key)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String pathStr = intent.getStringExtra("path");
        if(!TextUtils.isEmpty(pathStr)){
            showInfos.add("path:");
            // split drops trailing empty strings, so "A,B," gives two entries, and "," gives an
            // empty array that the length check skips, leaving only the path: header.
            String[] pathInfos = pathStr.split(",");
            if(pathInfos != null && pathInfos.length>0){
                showInfos.addAll(Arrays.asList(pathInfos));
            }
        }
        String showInfoStr = "";
        if(!showInfos.isEmpty()){
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i< showInfos.size(); i++){
                sb.append(showInfos.get(i));
                // Every line, the last one included, ends with CRLF; with no lines at all the text
                // view is set to an empty string.
                sb.append("\r\n");
            }
            showInfoStr = sb.toString();
        }
        leakTextView = (TextView) findViewById(R.id.setting_business_memory_leak_info);
        leakTextView.setText(showInfoStr);
    }

    @Override
    public boolean needDefaultKeyDown() {
        return true;
    }
}
