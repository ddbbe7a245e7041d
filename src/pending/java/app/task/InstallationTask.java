/*
 * Code 0 forwards the flag to a static Appboy method; any other code refreshes an installation
 * entry on the target. The refresh reads the stored entry under a lock and picks one of two update
 * paths by its status. It then writes the result back under the same lock and notifies listeners
 * when the identifier changed. A registered result caches the identifier, and the run ends by
 * passing an exception to g or the entry to h.
 */
package app.task;

import com.appboy.Appboy;
import com.google.android.gms.internal.ads.c41;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.a_2;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationTask implements Runnable {
    public final int action;
    public final Object target;
    public final boolean flag;

    public InstallationTask(int action, Object target, boolean flag) {
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            default: {
                a_2 installations = (a_2) target;
                boolean forceRefresh = this.flag;
                Object lock = a_2.m;
                installations.getClass();
                Object registrationLock = a_2.m;
                bk.a_2 entry;
                // Reads the stored entry under the in-process and cross-process locks.
                synchronized (registrationLock) {
                    ei.d_2 app = installations.a;
                    app.a();
                    // c41.a may return null, in which case only the monitor guards the read; the
                    // finally block releases a non-null lock even if the read throws.
                    c41 processLock = c41.a(app.a);
                    try {
                        entry = installations.c.c();
                    } finally {
                        if (processLock != null) {
                            processLock.b();
                        }
                    }
                }
                int i;
                bk.a_2 updated;
                try {
                    bk.c_2.a_2 status = entry.f();
                    bk.c_2.a_2 registerError = bk.c_2.a_2.REGISTER_ERROR;
                    // i holds 1 so the ternary in the migration check can return it as its true
                    // value.
                    i = 1;
                    // REGISTER_ERROR or UNREGISTERED entries take the f path. Any other status
                    // takes c, but only if forceRefresh is set or installations.d.a(entry) is
                    // true; otherwise the task returns without writing.
                    if ((status == registerError ? 1 : 0) == 0 && (entry.f() == bk.c_2.a_2.UNREGISTERED ? 1 : 0) == 0) {
                        if (!forceRefresh && !installations.d.a(entry)) {
                            return;
                        }
                        updated = installations.c(entry);
                    } else {
                        updated = installations.f(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.g(e);
                    return;
                }
                // The write uses the same monitor and process-lock pattern as the read, including
                // the null check on the lock.
                synchronized (registrationLock) {
                    ei.d_2 app = installations.a;
                    app.a();
                    c41 processLock = c41.a(app.a);
                    try {
                        installations.c.b(updated);
                    } finally {
                        if (processLock != null) {
                            processLock.b();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners run only when at least one is registered and field b differs
                    // between the old and the new entry.
                    if (installations.k.size() != 0 && !entry.b.equals(updated.b)) {
                        for (ak.a_2 listener : (HashSet<ak.a_2>) installations.k) {
                            listener.a();
                        }
                    }
                }
                // Only a REGISTERED result replaces the cached id j; any other status leaves the
                // previous value in place.
                if ((updated.f() == bk.c_2.a_2.REGISTERED ? 1 : 0) != 0) {
                    String id = updated.b;
                    synchronized (installations) {
                        installations.j = id;
                    }
                }
                // A REGISTER_ERROR result passes a new exception to g and skips h.
                if ((updated.f() == bk.c_2.a_2.REGISTER_ERROR ? 1 : 0) != 0) {
                    FirebaseInstallationsException.a_2 badConfig = FirebaseInstallationsException.a_2.BAD_CONFIG;
                    installations.g(new FirebaseInstallationsException());
                } else {
                    bk.c_2.a_2 notGenerated = bk.c_2.a_2.NOT_GENERATED;
                    bk.c_2.a_2 status = updated.c;
                    // This reads updated.c directly rather than f(). For example,
                    // ATTEMPT_MIGRATION or NOT_GENERATED makes the ternary yield i (1), so an
                    // IOException goes to g. Any other status passes the entry to h.
                    if ((status != notGenerated && status != bk.c_2.a_2.ATTEMPT_MIGRATION ? 0 : i) != 0) {
                        installations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    } else {
                        installations.h(updated);
                    }
                }
                return;
            }
            // Case 0 falls out of the switch to the Appboy.K call; the default branch returns
            // before it.
            case 0: 
        }
        Appboy.K((Appboy) target, this.flag);
    }
}
