package bw;

/**
 * The code's own string decoder (obfuscated name kept). It decodes nothing: the string it is given
 * is the string it returns.
 */
public final class r {
    private r() {
    }

    public static String H0(int key, String value) {
        return value;
    }
}
