package contract

interface LoadingCallback {
    fun show()

    fun hide()

    fun dismiss() = hide()
}
