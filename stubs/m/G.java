package m;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for the REST client's platform defaults under their obfuscated name: results come back
 * on the main thread, and service methods return b_2 calls.
 */
public class G {
    public static final G a = new G();

    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public List<CallAdapter.Factory> a(Executor executor) {
        return Collections.singletonList(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                // Retrofit's own default factory adapts its Call type. This one adapts only b_2
                // and returns null for any other type, so Retrofit tries its next factory.
                if (getRawType(returnType) != b_2.class) {
                    return null;
                }
                Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, b_2<Object>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public b_2<Object> adapt(Call<Object> call) {
                        return new b_2<>(call, executor);
                    }
                };
            }
        });
    }

    public List<Converter.Factory> b() {
        return Collections.emptyList();
    }

    public int c() {
        return b().size();
    }
}
