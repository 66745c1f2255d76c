package e.e.c;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON mapper under its obfuscated name: hands on to Gson.
 */
public final class p {
    public final Gson gson = new Gson();
}
