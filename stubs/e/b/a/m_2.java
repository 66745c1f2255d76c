package e.b.a;

/**
 * Stand-in for the networking queue's response types (see e.b.f.a_2).
 */
public enum m_2 {
    JSON_OBJECT
}
