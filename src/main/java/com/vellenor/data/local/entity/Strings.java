package com.vellenor.data.local.entity;

/**
 * String building shared by the generated Room code: joins the parts' string forms in order.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
