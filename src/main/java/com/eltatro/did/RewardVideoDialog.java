package com.eltatro.did;

import android.annotation.SuppressLint;

/**
 * @description 激励视频弹框
 */
@SuppressLint("HandlerLeak")
public class RewardVideoDialog {
}
