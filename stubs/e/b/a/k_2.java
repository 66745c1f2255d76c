package e.b.a;

/**
 * Stand-in for the networking queue's request priorities (see e.b.f.a_2).
 */
public enum k_2 {
    HIGH
}
