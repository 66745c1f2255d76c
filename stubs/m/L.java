package m;

import java.util.List;
import java.util.concurrent.Executor;

import j.A;
import j.F;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for the REST client under its obfuscated name: hands on to Retrofit. a(service) makes
 * the service interface's implementation.
 */
public final class L {
    public final Retrofit retrofit;

    public L(F client, A baseUrl, List<Converter.Factory> converterFactories, List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client.a)
                .baseUrl(baseUrl.a)
                .callbackExecutor(callbackExecutor)
                .validateEagerly(validateEagerly);
        // Retrofit.Builder.build() still puts Retrofit's built-in converters first and appends
        // platform defaults after these lists, whereas Retrofit's own constructor takes the lists
        // as given.
        converterFactories.forEach(builder::addConverterFactory);
        callAdapterFactories.forEach(builder::addCallAdapterFactory);
        retrofit = builder.build();
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }
}
