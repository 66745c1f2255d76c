package m;

/**
 * Stand-in for the REST client's call callback under its obfuscated name: a response or a failure.
 */
public interface d_2<T> {
    void a(b_2<T> call, J<T> response);

    void a(b_2<T> call, Throwable throwable);
}
