/*
 * Bundles several unrelated callbacks into one class, and kind is read only by then. Each
 * interface method casts target to the one type it needs, so an instance works only through the
 * method matching its target. The methods release subtitle decoder buffers, return a fixed
 * campaign, start an upload schedule, forward task completion, handle the share menu item, filter
 * campaigns by time window and turn tasks into results.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import bo.app.q1_2;

import campaigns.Campaign;

import util.checks.Intrinsics;

import com.google.firebase.messaging.r;
import com.vellenor.R;
import com.vellenor.ui.interview.InterviewFragment;
import com.vellenor.ui.interview.InterviewViewModel;

import crash.Report;
import crash.ReportSender;

import decoder.BufferedDecoder;
import decoder.OutputBuffer;

import functions.Function;
import functions.Predicate;

import inappmessaging.CampaignFilter;

import java.io.File;
import java.io.IOException;

import logging.Logger;

import app.share.ShareEvent;

import subtitle.SubtitleDecoder;
import subtitle.SubtitleOutputBuffer;

import sync.SyncGuard;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;

import upload.Uploader;

public final class DispatchingCallback implements OnCompleteListener, SyncGuard.Section, OutputBuffer.Owner, Continuation, Predicate, Function, Toolbar.h_2 {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // -------------------------- OTHER METHODS --------------------------

    @Override
    public void release(OutputBuffer outputBuffer) {
        // Returns the buffer to the decoder's free stack: under decoder.lock its fields are
        // cleared and it is stored at index freeOutputCount, which then grows by one, so a count
        // of 2 puts it at slot 2 and leaves the count at 3.
        BufferedDecoder decoder = (SubtitleDecoder) this.target;
        SubtitleOutputBuffer subtitleBuffer = (SubtitleOutputBuffer) outputBuffer;
        synchronized (decoder.lock) {
            subtitleBuffer.flags = 0;
            subtitleBuffer.data = null;
            int i = decoder.freeOutputCount;
            decoder.freeOutputCount = i + 1;
            decoder.freeOutputs[i] = subtitleBuffer;
            // Wakes one thread waiting on decoder.lock, but only when queued input is present
            // alongside the freed output.
            if (!decoder.queuedInputs.isEmpty() && decoder.freeOutputCount > 0) {
                decoder.lock.notify();
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores the input and always yields the campaign held in target.
        return (Campaign) this.target;
    }

    /**
     * Asks the uploader's scheduler to schedule work, and the section itself yields null.
     */
    @Override
    public final Object runTask() {
        ((Uploader) this.target).scheduler.schedule();
        return null;
    }

    @Override
    public void onComplete(Task task) {
        q1_2.a((q1_2) this.target, task);
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        InterviewFragment interviewFragment = (InterviewFragment) this.target;
        int i = InterviewFragment.STABILITY;
        Intrinsics.checkParameterNotNull(interviewFragment, "this$0");
        // Only the share item is handled: it sends a ShareEvent.Clicked to the view model's
        // repository, and other items are ignored.
        if (menuItem.getItemId() == R.id.action_share) {
            InterviewViewModel viewModel = (InterviewViewModel) interviewFragment.getViewModel();
            ShareEvent.Clicked share = new ShareEvent.Clicked(0);
            viewModel.repository.accept(share);
        }
    }

    @Override
    public final boolean test(Object obj) {
        final CampaignFilter campaignFilter = (CampaignFilter) this.target;
        final Campaign campaign = (Campaign) obj;
        final boolean testMode = campaignFilter.testDevice.enabled;
        // With the test device enabled every campaign passes and the time window is skipped.
        if (testMode) {
            return true;
        }

        // 페이로드의 시작 시간과 종료 시간 사이에 있을 때만 통과
        if (campaign.getPayloadCase().equals(Campaign.PayloadCase.VANILLA_PAYLOAD)) {
            long start = campaign.getVanillaPayload().getStartTime();
            long end = campaign.getVanillaPayload().getEndTime();
            long now = campaignFilter.clock.now();
            // Both bounds are exclusive: with start 1000 and end 2000, a now of 1500 passes but a
            // now of 1000 or 2000 does not.
            return now > start && now < end;
        } else if (campaign.getPayloadCase().equals(Campaign.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
            long start = campaign.getExperimentalPayload().getStartTime();
            long end = campaign.getExperimentalPayload().getEndTime();
            long now = campaignFilter.clock.now();
            return now > start && now < end;
        } else {
            // Campaigns with any other payload case never pass.
            return false;
        }
    }

    @Override
    public final Object then(Task task) {
        try {
            switch(this.kind) {
                // Kind 3 handles a crash report send. On success it logs the session, deletes the
                // report file and yields true even if the deletion fails. On failure it logs the
                // task's exception and yields false.
                case 3:
                    String str = "Crashlytics report could not be enqueued to DataTransport";
                    ReportSender reportSender = (ReportSender) this.target;
                    reportSender.getClass();
                    boolean z10 = false;
                    if (task.isSuccessful()) {
                        Report report = (Report) task.getResult();
                        Logger logger = Logger.DEFAULT;
                        logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId());
                        File file = report.file();
                        if (file.delete()) {
                            logger.debug("Deleted report file: " + file.getPath());
                        } else {
                            logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                        }
                        z10 = true;
                    } else {
                        Log.w("FirebaseCrashlytics", str, task.getException());
                    }
                    return Boolean.valueOf(z10);
                default:
                    r client = (r) this.target;
                    client.getClass();
                    // Reads the response bundle and checks its keys in the order registration_id,
                    // unregistered, then error; whichever of the first two is present first is
                    // returned as the result.
                    Bundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
                    if (bundle != null) {
                        String string = bundle.getString("registration_id");
                        if (string != null) {
                            return string;
                        }
                        String string2 = bundle.getString("unregistered");
                        if (string2 != null) {
                            return string2;
                        }
                        String string3 = bundle.getString("error");
                        // An error of RST becomes INSTANCE_ID_RESET and any other error text
                        // becomes the exception message; a bundle with none of the three keys, or
                        // no bundle at all, ends in SERVICE_NOT_AVAILABLE.
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string3 != null) {
                            throw new IOException(string3);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable th) {
            // Everything thrown, including the checked IOException, is rethrown unchanged so that
            // it surfaces through then, which declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    // 검사 예외를 선언 없이 다시 던진다
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
