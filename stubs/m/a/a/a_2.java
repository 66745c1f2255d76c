/*
 * Passes both request and response body conversions straight to a GsonConverterFactory built from
 * p's Gson.
 */
package m.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import e.e.c.p;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the REST client's JSON converter under its obfuscated name: hands on to Retrofit's
 * GsonConverterFactory.
 */
public final class a_2 extends Converter.Factory {
    public final GsonConverterFactory factory;

    public a_2(p gson) {
        this.factory = GsonConverterFactory.create(gson.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
