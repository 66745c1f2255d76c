package m;

import retrofit2.Response;

/**
 * Stand-in for the REST client's response under its obfuscated name: a.c is the HTTP status, b
 * the body of a successful response.
 */
public final class J<T> {
    public final Raw a;
    public final T b;

    public J(Response<T> response) {
        this.a = new Raw(response.code());
        // As in Retrofit, body() is null for a non-2xx status, but unlike Retrofit's Response, the
        // error body and headers are not kept.
        this.b = response.body();
    }

    /** The raw HTTP response; c is its status code. */
    public static final class Raw {
        public final int c;

        public Raw(int code) {
            this.c = code;
        }
    }
}
