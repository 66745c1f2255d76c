package m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import j.Q;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for the REST client's built-in converters under their obfuscated name: turns a
 * response body into j.Q, buffered so that it can be read on the main thread.
 */
public final class a_2 extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Other types get null, so later factories answer them. Unlike Retrofit's built-ins, this
        // also buffers a @Streaming body.
        if (type != Q.class) {
            return null;
        }
        return body -> new Q(ResponseBody.create(body.contentType(), body.bytes()));
    }
}
