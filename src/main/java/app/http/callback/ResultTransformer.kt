/*
 * A single-method interface that turns a nullable Result of Data into a nullable Return.
 */
package app.http.callback

fun interface ResultTransformer<Data, Return> {

    fun transform(result: Result<Data>?): Return?
}
