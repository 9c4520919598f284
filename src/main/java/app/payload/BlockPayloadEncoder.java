/*
 * Encodes block info for upload. The info is serialized to JSON, encoded as UTF-8, gzip-compressed
 * and Base64-encoded, then wrapped in a BlockPayload that is itself serialized to JSON bytes. A
 * receiver must undo these steps in reverse order.
 */
package app.payload;

import com.ctrip.apm.lib.report.block.BlockPayload;
import com.ctrip.apm.lib.report.block.MCDBlockInfoPayload;

import app.block.storage.Base64Encoder;
import app.block.storage.GzipCompressor;

import java.nio.charset.StandardCharsets;

import app.json.GsonProvider;

public class BlockPayloadEncoder {

    public static byte[] toPayloadBytes(MCDBlockInfoPayload infoPayload) {
        String json = GsonProvider.getGson().toJson(infoPayload);
        byte[] jsonBytes = json.getBytes(StandardCharsets.UTF_8);
        byte[] gzipBytes = GzipCompressor.gzipCompress(jsonBytes);

        String base64 = Base64Encoder.encodeBase64(gzipBytes);

        BlockPayload payload = new BlockPayload(base64);
        String payloadJson = GsonProvider.getGson().toJson(payload);

        return payloadJson.getBytes(StandardCharsets.UTF_8);
    }
}
