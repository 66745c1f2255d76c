package h.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

/**
 * Stand-in for the reactive library's single-value source under its obfuscated name: hands on to
 * RxJava 2's Single.
 */
public final class b_2<T> {
    public final Single<T> single;

    public b_2(Single<T> single) {
        this.single = single;
    }

    public static <T> b_2<T> a(Callable<? extends T> callable) {
        return new b_2<>(Single.fromCallable(callable));
    }

    /** Subscribes on the given scheduler. */
    public b_2<T> b(Scheduler scheduler) {
        return new b_2<>(single.subscribeOn(scheduler));
    }

    /** Delivers the value on the given scheduler. */
    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(single.observeOn(scheduler));
    }

    public Disposable a(Consumer<? super T> consumer) {
        return single.subscribe(consumer);
    }
}
