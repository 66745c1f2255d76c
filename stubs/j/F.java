package j;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the HTTP client under its obfuscated name: hands on to OkHttp. The system property
 * "host.<host name>" (for example host.sheets.googleapis.com=http://127.0.0.1:8080) sends the
 * requests for that host to the address it gives.
 */
public final class F {
    /**
     * OkHttp has no such rerouting. Here only scheme, host and port are replaced, path and query
     * stay, and a host with no property goes out unchanged.
     */
    public final OkHttpClient a = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        String target = System.getProperty("host." + request.url().host());
        if (target != null) {
            HttpUrl to = HttpUrl.get(target);
            request = request.newBuilder()
                    .url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                    .build();
        }
        return chain.proceed(request);
    }).build();
}
