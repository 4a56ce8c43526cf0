// Stand-in for RxHttp (rxhttp.wrapper.param): form POSTs through OkHttp, JSON answers through Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.*;

public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile HttpUrl baseUrl;
    private final String path;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = HttpUrl.get(url);
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /** Posts on Schedulers.io() when subscribed; IO errors, non-2xx answers and bad JSON reach onError. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            // No base URL or a bad path fails here with a NullPointerException.
            Request request = new Request.Builder().url(baseUrl.resolve(path)).post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                T result = response.isSuccessful() ? new Gson().fromJson(response.body().string(), type) : null;
                if (result == null) {
                    throw new IOException("no answer: HTTP " + response.code());
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }
}
