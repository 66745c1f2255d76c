/*
 * Both fields are static and start null; nothing in this class assigns them.
 */
package e.f;

import io.reactivex.functions.Consumer;

import m.L;

/**
 * Static holder: the shared REST client and the last Instagram download step.
 */
public class jb {
    public static L a;
    public static Consumer<String> d;
}
