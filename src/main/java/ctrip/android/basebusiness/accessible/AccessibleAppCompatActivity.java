package ctrip.android.basebusiness.accessible;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.accessibility2.BaseContextWrapper;

public class AccessibleAppCompatActivity extends AppCompatActivity implements BaseContextWrapper {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(createAccessibleContextWithBase(newBase));
    }
}
