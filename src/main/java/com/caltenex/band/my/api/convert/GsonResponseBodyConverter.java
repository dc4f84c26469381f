/*
 * Turns a response body into a typed value in two stages. First the whole body is read into memory
 * and passed through ConfigStreamProvider.decode. Then the decoded bytes are parsed as JSON with
 * the supplied adapter. The parse must consume the entire document, and the response body is
 * closed whether parsing succeeds or fails.
 */
package com.caltenex.band.my.api.convert;

import com.caltenex.band.my.api.codec.ConfigStreamProvider;
import com.caltenex.band.my.util.IoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Each converter instance creates its own decoder.
     */
    private ConfigStreamProvider decoder = new ConfigStreamProvider();
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The full body is buffered, because decode works on a complete byte array rather than on
        // a stream.
        byte[] decodeByte = IoUtils.toByteArray(responseBody.byteStream());
        InputStream decodeStream = IoUtils.toInputStream(decoder.decode(decodeByte));
        // No charset is passed, so the decoded bytes are read with the platform default charset.
        Reader reader = new InputStreamReader(decodeStream);

        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Any content after the first value, such as a second object, is rejected rather than
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }
}
