package com.eltatro.base.share;

import android.app.Activity;
import android.content.Context;

public class TwitterShare {
    ///region mark - 变量

    private final Context context;

    ///endregion

    ///region mark - 构造方法
    public TwitterShare(Activity context) {
        this.context = context;
    }

    ///endregion

    ///region mark - 外部接口
    public void shareToTwitter(String twitterMessage, String webLink) {
    }
    ///endregion
}
