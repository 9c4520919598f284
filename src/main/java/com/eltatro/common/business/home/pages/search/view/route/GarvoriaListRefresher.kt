package com.eltatro.common.business.home.pages.search.view.route

import com.eltatro.lib.tonet.scope.InnerTonetScope

class GarvoriaListRefresher(
    private val layout: HomeSearchRouteLayout,
) {
    // Errors raised in the scope are ignored.
    private fun handleError(e: Throwable) {
    }
    
    /**
     * Pushes the view model's current garvoria list into the layout. A null list leaves the layout
     * unchanged.
     */
    suspend fun refresh(tonet: InnerTonetScope) {
        tonet.onError { handleError(it) }
        val garvoriaList = layout.homeSearchViewModel.getGarvoriaList().value
        if (garvoriaList != null) {
            layout.updateGarvoriaList(garvoriaList)
        }
    }
}
