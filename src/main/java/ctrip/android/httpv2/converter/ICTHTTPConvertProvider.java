package ctrip.android.httpv2.converter;

import java.util.Map;

import okhttp3.MediaType;

/** Picks how a request body is written and how an answer is read. */
public interface ICTHTTPConvertProvider {
    ICTHTTPResponseDeserializePolicy deserializer(byte[] response, Map<String, String> headers, Class expectClass);

    ICTHTTPRequestSerializePolicy serializer(Object requestBody, MediaType mediaType);
}
