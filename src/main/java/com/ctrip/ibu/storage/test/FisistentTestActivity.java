/*
 * Shows a screen that lists the files stored for one module. jumpToFisistentTest starts it with
 * the module name and version as intent extras, and onCreate reads them and fills the container
 * with one entry per file, showing its name and modified time. Tapping an entry reads the whole
 * file into a text dialog.
 */
package com.ctrip.ibu.storage.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.ibu.storage.persistent.file.FisistentFactory;
import com.ctrip.ibu.utility.IoUtil;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.eltatro.train.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FisistentTestActivity extends Activity {
	private LinearLayout mContainer;
	private String mModuleName;
	private int mVersion;


	private TextView createTv(final File file) {
		TextView textView = new TextView(this);
		textView.setPadding(30, 30, 30, 30);
		textView.setMaxLines(5);
		textView.setText(file.getName() + "\n" + DateTimeUtil.getDateTime(file.lastModified()).toString());
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declared outside the try so that the finally block can close the stream whether
				// reading succeeded or failed.
				InputStream inputStream = null;
				try {
					inputStream = new FileInputStream(file);
					String content = IoUtil.inputStreamToString(inputStream);
					showTextDialog(content);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		return textView;
	}

	private void fillContent() {
		final File[] files = FisistentFactory.obtain(this, mModuleName).getFiles();
		// When getFiles returns null or an empty array, the container is left untouched, so
		// whatever the layout already holds stays visible.
		if (files != null && files.length > 0) {
			// Clearing first keeps entries from being duplicated if fillContent runs again.
			mContainer.removeAllViews();

			for (File file : files) {
				mContainer.addView(createTv(file));
			}
		}
	}


	/**
	 * The extra keys set here must match those read in onCreate.
	 */
	public static void jumpToFisistentTest(Context context, String moduleName, int version) {
		Intent i = new Intent(context, FisistentTestActivity.class);
		i.putExtra("moduleName", moduleName);
		i.putExtra("version", version);
		context.startActivity(i);
	}

	private void showTextDialog(String msg){
		new AlertDialog.Builder(this).setMessage(msg).create().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fisistent_test);
		mContainer = (LinearLayout)findViewById(R.id.activity_fisistent_test_container);
		mModuleName = getIntent().getStringExtra("moduleName");
		mVersion = getIntent().getIntExtra("version", 1);

		fillContent();
	}
}
