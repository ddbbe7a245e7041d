/*
 * Filters directory entries in one of two ways, by the mode given at construction. Mode 0
 * delegates the decision to Appboy.o. Any other mode accepts names that start with "event" and do
 * not end with an underscore.
 */
package app.task;

import com.appboy.Appboy;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

import ui.b_2;

public final class EventFileFilter
implements FilenameFilter {
    public final int action;

    public EventFileFilter(int action) {
        this.action = action;
    }

    @Override
    public final boolean accept(File file, String name) {
        int action = this.action;
        boolean accepted = true;
        if (action == 0) return Appboy.o(file, name);
        Charset charset = b_2.d;
        // For example, "event_42" passes, while "event_42_" and "session_1" are rejected.
        if (!name.startsWith("event") || name.endsWith("_")) {
            accepted = false;
        }
        return accepted;
    }
}
