/*
 * Exposes three localized favorite-route tag labels, each through its own plain getter.
 */
package app.config2

import com.eltatro.train.R
import app.localization.StringResources

//常用路线 tag
object FavoriteRouteType {

    /**
     * Looked up once, when the object is first accessed; later calls return these same cached
     * strings.
     */
    private val work: String = StringResources.getString(R.string.key_train_com_favorite_route_type_work)
    private val home: String = StringResources.getString(R.string.key_train_com_favorite_route_type_home)
    private val study: String = StringResources.getString(R.string.key_train_com_favorite_route_type_study)

    fun getHome(): String {
        return home
    }

    fun getStudy(): String {
        return study
    }

    fun getWork(): String {
        return work
    }

}
