/*
 * Runs one authentication task per model on the manager's executor and gathers their results in
 * input order.
 */
package com.eltatro.base.helper.authenticate

import com.eltatro.base.helper.authenticate.model.AuthenticateModel
import com.eltatro.base.helper.authenticate.model.AuthenticateResultModel
import java.util.concurrent.ExecutionException

suspend fun FileAuthenticateManager.allResult(list: List<AuthenticateModel>): ArrayList<AuthenticateResultModel> {
    val result = ArrayList<AuthenticateResultModel>()
    val executor = this.executor
    val tasks: List<AuthenticateFileTask> = list.mapTo(ArrayList(list.size)) {
        AuthenticateFileTask(it)
    }

    // invokeAll blocks the calling thread until every task ends, and returns futures in task
    // order.
    executor.invokeAll(tasks).forEach {
        try {
            val resultModel = it.get()
            // A failed or interrupted task is logged and skipped, so the result can be shorter
            // than the list.
            result.add(resultModel.resultModel)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
    }

    return result
}
