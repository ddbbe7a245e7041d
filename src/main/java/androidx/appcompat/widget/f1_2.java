package androidx.appcompat.widget;

import java.util.Arrays;

/**
 * String formatting the compiled bindings call: the first count arguments fill format.
 */
public final class f1_2 {
    private f1_2() {
    }

    public static String b(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        tv.l_2.e(result, expression);
        return result;
    }
}
