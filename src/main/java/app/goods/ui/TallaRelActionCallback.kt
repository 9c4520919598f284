/*
 * Callback contract for actions on a TallaRelData item: show, hide, refresh, select and close,
 * each with nullable data.
 */
package app.goods.ui

import app.goods.model.TallaRelData

interface TallaRelActionCallback {
    fun onShow(tallaRelData: TallaRelData?)
    fun onHide(tallaRelData: TallaRelData?)
    fun onRefresh(tallaRelData: TallaRelData?)
    fun onSelect(tallaRelData: TallaRelData?)
    fun onClose(tallaRelData: TallaRelData?)
}
