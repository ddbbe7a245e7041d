/*
 * Wraps one untyped target, which each callback casts to its own type. The roles are a registry
 * factory returning the target itself, a swipe listener on EpisodeFragment, an inverse curve over
 * OptionNames, a failure forwarder, and a success step returning a completed task. Calling a
 * method whose expected type does not match the target throws ClassCastException.
 */
package app.util2;

import android.view.View;

import bo.app.n4_2;
import bo.app.r1_2;

import app.databinding.EpisodeBinding12;
import app.episode.EpisodeEvent;
import app.scroll2.ScrollEdge;

import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.ui.episode.EpisodeViewModel;

import components.Factory;
import components.Registry;
import fetch.FetchResult;
import id.SwipeDetector;
import sources.Source;
import tasks.FailureListener;
import tasks.SuccessStep;
import tasks.Task;
import tasks.TaskFactory;
import util.checks.NullChecks;

public final class EpisodeHandler implements CurveFunction, FailureListener, SwipeDetector.Listener, SuccessStep, Source, Factory {
    public final Object target;

    public EpisodeHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public Object getTarget(Registry registry) { return target; }

    @Override
    public void onPageScrolled(int i, float f) {
        EpisodeFragment this$0 = (EpisodeFragment) this.target;
        int i4 = EpisodeFragment.DEFAULT_INDEX;
        NullChecks.checkParameter(this$0, "this$0");
        // Only event type 3 with a magnitude above 100 counts; smaller swipes and other types are
        // ignored.
        if (i == 3 && Math.abs(f) > 100.0f) {
            EpisodeBinding12 episodeBinding12 = (EpisodeBinding12) this$0.getBinding();
            ScrollEdge.Companion companion = ScrollEdge.Companion;
            View rvEpisode = episodeBinding12.recyclerView;
            NullChecks.checkValue(rvEpisode, "binding.rvEpisode");
            companion.getClass();
            // The start edge is checked first, so a list that cannot scroll either way reports
            // START. A list scrolled partway reports NONE and dispatches nothing.
            ScrollEdge state = !rvEpisode.canScrollHorizontally(-1) ? ScrollEdge.START : !rvEpisode.canScrollHorizontally(1) ? ScrollEdge.END : ScrollEdge.NONE;
            switch (state) {
                case START:
                    ((EpisodeViewModel) this$0.getViewModel()).episodeRepository.dispatch(EpisodeEvent.DialogEvent.DialogCancelled.instance);
                    break;
                case END:
                    ((EpisodeViewModel) this$0.getViewModel()).episodeRepository.dispatch(EpisodeEvent.TabEvent.TabSelectedSecond.instance);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public double applyCurve(double d) {
        OptionNames this$0 = (OptionNames) this.target;
        NullChecks.checkParameter(this$0, "$function");
        double e = this$0.threshold;
        double f = this$0.linearScale;
        // This is the same split as BundleHandler's inverse but without the offsets. With
        // linearScale 2 and an input below threshold·linearScale, 0.6 returns 0.3.
        if (d >= e * f) {
            return (Math.pow(d, 1.0d / this$0.exponent) - this$0.offset) / this$0.scale;
        } else {
            return d / f;
        }
    }

    @Override
    public void onFailure(Exception e) {
        n4_2.a((r1_2) this.target, e);
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 this$0 = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        FetchResult configFetchResponse = (FetchResult) obj;
        int[] k = com.google.firebase.remoteconfig.internal.a_2.k;
        // Returns an already completed task holding the target.
        return TaskFactory.completed(this$0);
    }
}
