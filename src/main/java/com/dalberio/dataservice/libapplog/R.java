package com.dalberio.dataservice.libapplog;

/**
 * Convenience class for accessing source-defined resources.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131951672;
    }
}
