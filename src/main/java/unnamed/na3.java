package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class na3<T> implements Converter<ResponseBody, T> {
    public final Gson OooO00o;
    public final TypeAdapter<T> OooO0O0;

    public na3(Gson gson, TypeAdapter<T> adapter) {
        this.OooO00o = gson;
        this.OooO0O0 = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonReader reader = this.OooO00o.newJsonReader(body.charStream());

        Object result;
        try {
            result = this.OooO0O0.read(reader);
            // Any content left after the first JSON value is rejected rather than ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close();
        }

        return (T) result;
    }
}
