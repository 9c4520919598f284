package ctrip.android.devtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ctrip.android.devtools.webdav.activity.WebDAVServerActivity;

/**
 * The dev tools' home: a list of the tools, each opening its own screen.
 */
public class DevToolsActivity extends Activity {

    private static final String[] TOOL_NAMES = {"File browser", "WebDAV server"};
    private static final Class<?>[] TOOL_SCREENS = {DevToolsFileBrowserActivity.class, WebDAVServerActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Dev tools");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TOOL_NAMES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(DevToolsActivity.this, TOOL_SCREENS[position]));
            }
        });
        setContentView(list);
    }
}
