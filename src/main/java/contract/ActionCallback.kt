package contract

fun interface ActionCallback {
    fun callBack()
}
