/*
 * Presents a single value as a one-column cursor named value, in which every row holds that same
 * value and the row count is fixed at construction. The typed getters ignore the column and return
 * the value only when its runtime type matches; otherwise they return zero or null. getType sorts
 * the value into string, integer, float or null. fillWindow copies rows into a CursorWindow by
 * moving this cursor across positions and reading each row back through those getters. It then
 * restores the cursor's original position.
 */
package app.tracking2

import android.database.AbstractCursor
import android.database.CursorWindow

class ValueCursor(private val mCount: Int, private val mValue: Any?) : AbstractCursor() {

    override fun fillWindow(pos: Int, window: CursorWindow) {
        // A start position outside 0 until count leaves the window untouched. This includes the
        // case where the count is zero.
        if (pos < 0 || pos >= count) {
            return
        }

        // The position is saved here because the copy loop moves this cursor. It is restored once
        // the window is filled.
        val oldPos = position
        val numColumns = columnCount
        window.apply {
            clear()
            startPosition = pos
            setNumColumns(numColumns)
            if (moveToPosition(pos)) {
                var currentRow = pos
                do {
                    // allocRow fails once the window has no room left. Rows already copied stay in
                    // the window.
                    if (!allocRow()) {
                        break
                    }

                    var success = true
                    for (i in 0 until numColumns) {
                        val fieldType = getType(i)
                        when (fieldType) {
                            FIELD_TYPE_NULL -> success = putNull(currentRow, i)
                            // Integer types are read through getLong, so an Int 7 and a Long 7 are
                            // both stored as 7.
                            FIELD_TYPE_INTEGER -> success = putLong(getLong(i), currentRow, i)
                            FIELD_TYPE_FLOAT -> success = putDouble(getDouble(i), currentRow, i)
                            FIELD_TYPE_STRING -> getString(i)?.let { success = putString(it, currentRow, i) } ?: run { success = putNull(currentRow, i) }
                            FIELD_TYPE_BLOB -> getBlob(i)?.let { success = putBlob(it, currentRow, i) } ?: run { success = putNull(currentRow, i) }
                            else -> getString(i)?.let { success = putString(it, currentRow, i) } ?: run { success = putNull(currentRow, i) }
                        }
                        if (!success) {
                            break
                        }
                    }

                    // A row that failed partway is freed, so the window holds only complete rows.
                    if (!success) {
                        freeLastRow()
                        break
                    }

                    currentRow++
                } while (moveToNext())
            }
        }
        moveToPosition(oldPos)
    }

    override fun getColumnNames(): Array<String> {
        return arrayOf("value")
    }

    override fun getCount(): Int {
        return mCount
    }

    override fun getDouble(column: Int): Double {
        return when (mValue) {
            is Float -> mValue.toDouble()
            is Double -> mValue
            else -> 0.0
        }
    }

    override fun getFloat(column: Int): Float {
        return if (mValue is Float) mValue else 0.0f
    }

    override fun getInt(column: Int): Int {
        // Only an Int passes here. A Long value of 5 reads as 5 from getLong but as 0 from this
        // method.
        return if (mValue is Int) mValue else 0
    }

    override fun getLong(column: Int): Long {
        return when (mValue) {
            is Int -> mValue.toLong()
            is Long -> mValue
            else -> 0L
        }
    }

    override fun getShort(column: Int): Short {
        return if (mValue is Short) mValue else 0
    }

    override fun getString(column: Int): String? {
        return mValue as? String
    }

    override fun isNull(column: Int): Boolean {
        return mValue == null
    }

    override fun getType(column: Int): Int {
        // Any value other than String, Int, Long, Float or Double reports as null. A Short 3, for
        // example, is written as null by fillWindow.
        return when (mValue) {
            is String -> FIELD_TYPE_STRING
            is Int, is Long -> FIELD_TYPE_INTEGER
            is Float, is Double -> FIELD_TYPE_FLOAT
            else -> FIELD_TYPE_NULL
        }
    }

    companion object
}
