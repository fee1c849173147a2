package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends l93.OooO00o {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // Rejects null here rather than failing on the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    @Override
    public l93<?, y13> OooO0OO(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, y93 retrofit) {
        // Only the target type selects the adapter; both annotation arrays and the retrofit
        // argument are ignored.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ma3<>(gson, adapter);
    }

    @Override
    public l93<a23, ?> OooO0Oo(Type type, Annotation[] annotations, y93 retrofit) {
        // Same adapter lookup as the other converter, so both directions share the one Gson
        // configuration.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
