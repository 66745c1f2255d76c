package j;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP client's response body under its obfuscated name: hands on to OkHttp's
 * ResponseBody; p() reads it as text.
 */
public final class Q {
    public final ResponseBody body;

    public Q(ResponseBody body) {
        this.body = body;
    }

    public String p() throws IOException {
        return body.string();
    }
}
