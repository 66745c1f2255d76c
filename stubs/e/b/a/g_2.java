package e.b.a;

import java.util.HashMap;
import java.util.Map;

import e.b.e.b_2;

/**
 * Stand-in for the networking queue's POST request under its obfuscated name (see e.b.f.a_2):
 * i is the response type, A_2 the listener.
 */
public class g_2<T> {
    public final String url;
    public final Map<String, String> bodyParameters;
    public final k_2 priority;
    public m_2 i;
    public b_2 A_2;

    public g_2(a_2<?> builder) {
        this.url = builder.url;
        this.bodyParameters = builder.j;
        this.priority = builder.a;
    }

    /** Builds a POST request to url: j holds the body parameters, a the priority. */
    public static class a_2<T> {
        public final String url;
        public final HashMap<String, String> j = new HashMap<>();
        public k_2 a;

        public a_2(String url) {
            this.url = url;
        }
    }
}
