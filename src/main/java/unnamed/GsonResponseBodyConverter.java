/*
 * Retrofit converter that turns a response body into T with a Gson TypeAdapter. It rejects any
 * body with content after the first JSON value, and it closes the body whether parsing succeeds or
 * throws.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonReader reader = this.gson.newJsonReader(body.charStream());

        Object result;
        try {
            result = this.adapter.read(reader);
            // For a body like {"a":1}{"b":2}, the first object is read and the second remains, so
            // peek is not END_DOCUMENT and the parse fails.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Closing in finally releases the body even when read or the trailing-content check
            // throws.
            body.close();
        }

        return (T) result;
    }
}
