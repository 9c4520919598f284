/*
 * Frames media chunks by prefixing a 4-byte big-endian sequence number and a 1-byte type code to
 * the payload. The extension helpers choose the type code: a null audio buffer becomes a
 * header-only mute frame, while the video and image helpers take a non-null array.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.websocket

class TGProtocol {
    companion object {
        const val PCM: Byte = 0
        const val PCM_MUTE: Byte = 1
        const val AAC: Byte = 10
        const val AAC_MUTE: Byte = 11
        const val H_264: Byte = 60
        const val H_265: Byte = 70
        const val JPEG: Byte = 50

        // 4 字节大端序号 + 1 字节数据类型 + 数据
        fun packageData(
            source: ByteArray?,
            sequence: Int,
            dataType: Byte,
        ): ByteArray {
            // The size is the payload length plus the 5-byte header, so a null source gives a bare
            // 5-byte header.
            val data = ByteArray((source?.size ?: 0) + 5)
            // For example, sequence 258 (0x00000102) is written as the bytes 0, 0, 1, 2.
            data[0] = (sequence shr 24 and 0xFF).toByte()
            data[1] = (sequence shr 16 and 0xFF).toByte()
            data[2] = (sequence shr 8 and 0xFF).toByte()
            data[3] = (sequence and 0xFF).toByte()
            data[4] = dataType
            source?.let { System.arraycopy(it, 0, data, 5, it.size) }
            return data
        }

        fun ByteArray?.toPcm(sequence: Int) =
            if (this != null) {
                packageData(this, sequence, PCM)
            } else {
                packageData(null, sequence, PCM_MUTE)
            }

        fun ByteArray?.toAac(sequence: Int) =
            if (this != null) {
                packageData(this, sequence, AAC)
            } else {
                packageData(null, sequence, AAC_MUTE)
            }

        fun ByteArray.toH264(sequence: Int) = packageData(this, sequence, H_264)

        fun ByteArray.toJpeg(sequence: Int) = packageData(this, sequence, JPEG)
    }
}
