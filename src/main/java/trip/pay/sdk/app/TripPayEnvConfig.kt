package trip.pay.sdk.app

/**
 * The pay SDK's environment: 1 is live, 0 is not; hostUrl follows it.
 */
object TripPayEnvConfig {
    private const val DEFAULT_URL = "http://localhost:8080/"

    var env: Int = 0
        private set

    private var prodUrl: String = DEFAULT_URL
    private var fatUrl: String = DEFAULT_URL

    var hostUrl: String = fatUrl
        private set

    /**
     * Query parameters appended to every pay SDK request.
     */
    val commonField: MutableMap<String, String> = LinkedHashMap()

    fun setEvn(env: Int) {
        this.env = env
        hostUrl = if (env == 1) prodUrl else fatUrl
    }

    /**
     * Blank urls keep the current ones.
     */
    fun updateUrl(prodUrl: String?, fatUrl: String?) {
        if (!prodUrl.isNullOrBlank()) this.prodUrl = prodUrl
        if (!fatUrl.isNullOrBlank()) this.fatUrl = fatUrl
        setEvn(env)
    }
}
