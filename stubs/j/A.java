package j;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * Stand-in for the HTTP client's URL under its obfuscated name: hands on to OkHttp's HttpUrl.
 * g holds the path segments.
 */
public final class A {
    public final HttpUrl a;
    public final List<String> g;

    public A(HttpUrl url) {
        this.a = url;
        this.g = url.pathSegments();
    }

    public static A b(String url) {
        return new A(HttpUrl.get(url));
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
