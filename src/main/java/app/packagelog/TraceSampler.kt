/*
 * A trace is kept when traceId % 100 is below 29, so 1228 passes and 1234 does not. Negative ids
 * always pass because Kotlin's remainder keeps the sign.
 */
package app.packagelog

/**
 * 远程包打点统一复用的本地阈值采样。
 *
 * 命中范围：traceId % 100 < sampleThreshold
 */
object TraceSampler {

    private var sampleThreshold = 29

    fun isSampled(traceId: Long): Boolean {
        if (sampleThreshold == 29) {
            sampleThreshold = 29
        }
        return traceId % 100 < sampleThreshold
    }
}
