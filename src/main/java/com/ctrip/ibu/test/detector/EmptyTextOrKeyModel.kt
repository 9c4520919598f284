/*
 * Holds one detected placeholder text: its screen, view id, text and screenshot path, plus the
 * device model, app version and locale. Gson uses the Expose and SerializedName annotations to
 * turn it into the JSON that the detector sends. The last three fields default to values read when
 * the model is constructed.
 */
package com.ctrip.ibu.test.detector

import android.os.Build
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.VersionUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JvmOverloads lets Java callers omit the trailing defaulted arguments. The default device model
 * has spaces replaced by hyphens, so "A B" becomes "A-B".
 */
class EmptyTextOrKeyModel @JvmOverloads constructor(@Expose @SerializedName("activityName") var activityName: String?,
                                                    @Expose @SerializedName("id") var id: String?,
                                                    @Expose @SerializedName("text") var text: String?,
                                                    @Expose @SerializedName("bitmap") var bitmap: String?,
                                                    @Expose @SerializedName("deviceModel") var deviceModel: String? = Build.MODEL.replace(" ", "-"),
                                                    @Expose @SerializedName("verison") var verison: String? = VersionUtil.versionName(),
                                                    @Expose @SerializedName("locale") var locale: String? = IBULocaleManager.getInstance().getCurrentLocale().getLocale()
) : Serializable {
    /**
     * Only activityName, id, text and locale are compared. Two findings that differ only in bitmap
     * path, device model or version are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as EmptyTextOrKeyModel

        if (activityName != other.activityName) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (locale != other.locale) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal models hash alike. Null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = activityName?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }
}
