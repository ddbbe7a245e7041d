/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind, and casts the stored
 * target and arguments to the types that action needs. Kind 1 resets a purchase queue tracker from
 * the entries produced by a builder. Kind 2 refills a chip group with one hashtag chip per popular
 * tag. Any kind other than 0, 1 or 2 passes a throwable to an error consumer. The objects sit in
 * public final fields and are only read when run is called, so their state at that moment is what
 * counts.
 */
package app.runnable;

import com.google.android.material.chip.ChipGroup;
import com.google.common.collect.p0_2;
import com.vellenor.data.remote.model.response.ZenreRexResponse;

import id.BillingSession;
import id.PurchaseController;

import java.util.Iterator;
import java.util.List;

import jd.PurchaseState;

import je.Entry;

import nx.ErrorConsumer;
import nx.ReactiveErrorHandler;

import app.extensions.ViewExtensionsKt;

import app.taglist.PopularTagClickAction;
import app.taglist.PopularTagsViewHolder;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;

    public DispatchRunnable(int kind, Object target, Object firstArgument, Object secondArgument) {
        this.kind = kind;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    /**
     * Fixes kind to 2 and stores the list in secondArgument and the view holder in firstArgument,
     * which is where case 2 reads them.
     */
    public DispatchRunnable(ChipGroup chipGroup, List list, PopularTagsViewHolder popularTagsViewHolder) {
        this.kind = 2;
        this.target = chipGroup;
        this.secondArgument = list;
        this.firstArgument = popularTagsViewHolder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.secondArgument;
        Object first = this.firstArgument;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                ((NoOpSqlCallback) receiver).getClass();
                throw null;
            case 1:
                PurchaseController purchaseController = (PurchaseController) receiver;
                com.google.common.collect.t_2.a_2 builder = (com.google.common.collect.t_2.a_2) first;
                Entry.Id readingId = (Entry.Id) second;
                purchaseController.getClass();
                p0_2 entries = builder.c();
                PurchaseState state = purchaseController.state;
                BillingSession session = state.session;
                session.getClass();
                PurchaseState.QueueTracker tracker = state.tracker;
                tracker.getClass();
                // The queue is replaced before anything below reads it, so findSelected and update
                // both see the new entries.
                tracker.queue = com.google.common.collect.t_2.p(entries);
                // With an empty queue, current and reading keep their old values. Otherwise the
                // first entry becomes current, and readingId.getClass() throws
                // NullPointerException on a null id before it is stored as reading.
                if (!entries.isEmpty()) {
                    tracker.current = (Entry.Id) entries.get(0);
                    readingId.getClass();
                    tracker.reading = readingId;
                }
                // A selection that already exists is kept. Only a missing one is looked up from
                // the session, the new queue, the current entry and the holder.
                if (tracker.selected == null) {
                    tracker.selected = PurchaseState.QueueTracker.findSelected(session, tracker.queue, tracker.current, tracker.holder);
                }
                // Runs last so the tracker updates from the session's current state with the queue
                // and selection set above.
                tracker.update(session.currentState());
                return;
            case 2:
                ChipGroup chipGroup = (ChipGroup) receiver;
                List list = (List) second;
                PopularTagsViewHolder popularTagsViewHolder = (PopularTagsViewHolder) first;
                // Clearing first makes each run replace the chips rather than append to them, so
                // an empty list leaves the group empty.
                chipGroup.removeAllViews();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag.Tag tag = (ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag.Tag) it.next();
                    // Each chip gets its own click action, bound to the view holder and to that
                    // tag.
                    ViewExtensionsKt.addHashtagChip(chipGroup, tag.getName(), new PopularTagClickAction(popularTagsViewHolder, tag));
                }
                return;
            // The target is treated as the error handler, and its this$0 field goes to the
            // consumer together with the stored throwable.
            default:
                ((ErrorConsumer) first).onError(((ReactiveErrorHandler) receiver).this$0, (Throwable) second);
                return;
        }
    }
}
