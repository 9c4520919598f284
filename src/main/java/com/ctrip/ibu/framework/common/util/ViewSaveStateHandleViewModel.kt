/*
 * A ViewModel that holds a SavedStateHandle, exposed as handle.
 */
package com.ctrip.ibu.framework.common.util

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ViewSaveStateHandleViewModel(
    val handle: SavedStateHandle
) : ViewModel()
