package e.b.e;

import org.json.JSONObject;

/**
 * Stand-in for the networking queue's JSON-object listener (see e.b.f.a_2).
 */
public interface b_2 {
    void a(JSONObject response);
}
