/*
 * Serializable Gson model holding a product line and a scene; its annotations target the backing
 * fields, and both values may be null.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterInfo(

	@field:Expose
	@field:SerializedName("productLine")
	val productLine: String?,

	@field:Expose
	@field:SerializedName("scene")
	val scene: String?
) : Serializable
