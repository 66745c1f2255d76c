package h.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the reactive library's schedulers under their obfuscated name: the background one
 * is RxJava 2's io scheduler.
 */
public final class a_2 {
    public static Scheduler a() {
        return Schedulers.io();
    }
}
