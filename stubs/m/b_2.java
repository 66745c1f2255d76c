package m;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the REST client's call under its obfuscated name: hands on to Retrofit's Call.
 * a(callback) sends the request off the calling thread and reports through the executor.
 */
public final class b_2<T> {
    public final Call<T> call;
    public final Executor executor;

    public b_2(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    public void a(d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Retrofit's executor callback reports a call cancelled in the meantime as a
                // failure; this passes the response on regardless.
                executor.execute(() -> callback.a(b_2.this, new J<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable throwable) {
                executor.execute(() -> callback.a(b_2.this, throwable));
            }
        });
    }
}
