/*
 * Abstract RecyclerView adapter base that adds nothing to RecyclerView.Adapter.
 */
package com.ctrip.basecomponents.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

abstract class BaseCompRVAdapter<T: RecyclerView.ViewHolder> : RecyclerView.Adapter<T>()
