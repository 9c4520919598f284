/*
 * Keeps process-wide session values in a singleton: current and previous strings, an enabled flag,
 * a nullable source and a page title. Each setter overwrites its value without checks.
 */
package attribution2

import androidx.lifecycle.MutableLiveData

/**
 * 会话状态管理
 */
object SessionState {

    private var currentValue: String = ""
    private var previousValue: String = ""
    private var enabled: Boolean = false
    private var source: String? = null
    /**
     * Each getter call returns this same LiveData instance, so every observer and poster shares
     * it.
     */
    private val pendingData = MutableLiveData<String?>()
    private var messageData = MutableLiveData<String?>()
    private var pageTitle: String = ""

    fun getCurrentValue(): String = currentValue

    fun setCurrentValue(value: String) {
        currentValue = value
    }

    fun getPreviousValue(): String = previousValue

    fun setPreviousValue(value: String) {
        previousValue = value
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getSource(): String? = source

    fun setSource(source: String?) {
        this.source = source
    }

    fun setPageTitle(title: String) {
        pageTitle = title
    }

    fun getPendingData(): MutableLiveData<String?> = pendingData

    fun getMessageData(): MutableLiveData<String?> = messageData
}
