package tv;

/**
 * Null checks the compiled bindings call: a null parameter or expression value, or an unset
 * lateinit property, throws.
 */
public final class l_2 {
    private l_2() {
    }

    /** A parameter that must not be null. */
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** An expression value that must not be null. */
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** A lateinit property read before it was set. */
    public static void m(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
