package com.eltatro.common.business.station

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.common.databinding.ActivityStationdoubleIndexBinding

/**
 * 构造辅助类
 */
internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityStationdoubleIndexBinding by ActivityStationdoubleIndexBinding::inflate
