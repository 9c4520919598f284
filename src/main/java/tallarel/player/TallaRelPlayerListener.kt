/*
 * Callbacks for play, pause, completion, string player states and progress times.
 */
package tallarel.player

/**
 * Description : 视频播放监听
 */
interface TallaRelPlayerListener {
    
    fun onPlay()

    fun onPause()

    fun onComplete()

    fun onPlayerStateChanged(playerState: String?)

    fun onProgressChanged(currentTime:Long,totalTime:Long)
}
