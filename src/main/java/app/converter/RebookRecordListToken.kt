/*
 * Holds the generic List<RebookRecordModel?> type Gson needs in RebookRecordConverter.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.RebookRecordModel

internal class RebookRecordListToken : TypeToken<List<RebookRecordModel?>?>()
