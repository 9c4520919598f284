/*
 * Receives the TPFavouriteModel whose delete menu action was clicked.
 */
package com.eltatro.train.business.pin.view

import com.eltatro.base.model.common.TPFavouriteModel

interface OnMenuClickListener {
    fun onDeleteClick(item: TPFavouriteModel)
}
