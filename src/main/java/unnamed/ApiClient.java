package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client: one TanpuApi service behind every accessor the callers use
 * (getApiService/getApi/getService/api, Kotlin's .service and ApiClient.instance).
 * The backend's base URL is the setting "app.api.base" (a system property), defaulting to the
 * code's own host. Requests aimed at that host, by an absolute URL in TanpuApi or a relative one,
 * are sent to the configured base instead.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "app.api.base";
    public static final String DEFAULT_BASE_URL = "https://api.app.example/tanpu/";

    public static final ApiClient instance = new ApiClient();

    private final TanpuApi service;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        service = new Retrofit.Builder()
                .baseUrl(DEFAULT_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ObservableCallAdapterFactory.create())
                .build()
                .create(TanpuApi.class);
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * The configured base URL, read on every request so a test can point it at a local server.
     */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public TanpuApi getApiService() {
        return service;
    }

    public TanpuApi getApi() {
        return service;
    }

    public TanpuApi getService() {
        return service;
    }

    public TanpuApi api() {
        return service;
    }

    /**
     * Moves a request for the default host (scheme, host, port and the /tanpu/ prefix) onto the
     * configured base URL; the rest of the path and the query stay as they are.
     */
    static final class BaseUrlInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl def = HttpUrl.get(DEFAULT_BASE_URL);
            HttpUrl url = request.url();
            if (url.host().equals(def.host())) {
                HttpUrl base = HttpUrl.get(baseUrl());
                String path = url.encodedPath();
                if (path.startsWith(def.encodedPath())) {
                    path = path.substring(def.encodedPath().length());
                } else {
                    path = path.substring(1);
                }
                HttpUrl moved = url.newBuilder()
                        .scheme(base.scheme())
                        .host(base.host())
                        .port(base.port())
                        .encodedPath(base.encodedPath() + path)
                        .build();
                request = request.newBuilder().url(moved).build();
            }
            return chain.proceed(request);
        }
    }
}
