/*
 * Runs one action chosen by an integer type code, applied to a payload whose expected class
 * depends on that code. The payload is cast without a check, so a mismatched code and payload
 * throw ClassCastException when run.
 */
package app.messaging;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.n0_2;

import java.util.Set;

import me.Messenger;
import work.Worker;

public final class TaskRunner implements Runnable {
	public final int type;
	public final Object payload;

	public TaskRunner(final int type, final Object payload) {
		this.type = type;
		this.payload = payload;
	}

	@Override
	public final void run() {
		final Messenger msnr;
		final n0_2.a_2 intentWatch;
		final int type = this.type;
		final Object payload = this.payload;
		// Codes 0 to 3 each map to a fixed payload class; any other value, including a negative
		// one, falls through to the default branch.
		switch (type) {
		  case 0:
		    ScheduledTask.execute((ScheduledTask)payload);
		    break;
		  case 1:
		    msnr = (Messenger)payload;
		    Set<Integer> activeIds = Messenger.activeIds;
		    msnr.update();
		    break;
		  case 2:
		    ((Worker)payload).job.start();
		    break;
		  case 3:
		    FirebaseMessaging.f((FirebaseMessaging)payload);
		    break;
	      default:
	        // The default branch logs a warning naming the action of the intent held in field a,
	        // then calls d(null) on field b.
	        intentWatch = (n0_2.a_2)payload;
	        Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentWatch.a.getAction() + " App may get closed.");
	        intentWatch.b.d(null);
	        break;
		}
	}
}
