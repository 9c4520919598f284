/*
 * Contract for supplying string-keyed, nullable string values, or null.
 */
package app.report.track

import java.util.HashMap

interface DataProvider {
    fun getData(): HashMap<String, String?>?
}
