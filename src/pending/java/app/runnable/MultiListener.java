/*
 * Serves as several callback types at once: a mapper, an event store function, a deferred
 * provider, a transformer, and interfaces nested in the toolbar and bottom navigation view
 * classes. Each method casts the same target to the type it needs. apply branches on kind: kind 1
 * records a dropped event for each cursor row, and any other kind completes a task with the given
 * throwable. The other methods ignore kind, so an instance only works through the interface whose
 * target type it was built with.
 */
package app.runnable;

import android.database.Cursor;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import bd.DroppedEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.R;
import com.vellenor.ui.zenrerex.ZenreRexFragment;
import com.vellenor.ui.zenrerex.ZenreRexViewModel;
import com.vellenor.ui.videolist.VideoListFragment;
import com.vellenor.ui.videolist.VideoListViewModel;

import ed.EventStore;

import fg.TaskCompleter;

import app.zenrerex.ZenreRexAction;

import li.ProviderHolder;

import oi.AvailabilityHandler;
import oi.DeferredProvider;
import oi.PlaceholderProvider;

import ot.Transformer;

import p.Mapper;

import app.bottomnav.BottomNavigationEvent;

import app.videolist.VideoListAction;

import vt.Empty;

public final class MultiListener implements Mapper, EventStore.Function, DeferredProvider, Transformer, Toolbar.h_2, BottomNavigationView.b_2 {
    public final int kind;
    public final Object target;

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 1:
                EventStore eventStore = (EventStore) receiver;
                Cursor cursor = (Cursor) input;
                eventStore.getClass();
                // Each remaining row yields one dropped event with reason MAX_RETRIES_REACHED,
                // using column 0 as an int and column 1 as a string. Reading starts at the
                // cursor's current position, and the cursor is not closed here.
                while (cursor.moveToNext()) {
                    eventStore.recordDroppedEvent(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                }
                return null;
            default:
                Throwable error = (Throwable) input;
                TaskCompleter completer = (TaskCompleter) receiver;
                // setException takes an Exception, so any other Throwable, such as an Error, is
                // first wrapped in a RuntimeException.
                if (error instanceof Exception) {
                    completer.setException((Exception) error);
                } else {
                    completer.setException(new RuntimeException(error));
                }
                return Empty.INSTANCE;
        }
    }

    @Override
    public final void whenAvailable(AvailabilityHandler handler) {
        ProviderHolder holder = (ProviderHolder) this.target;
        synchronized (holder) {
            // While the delegate is still a placeholder, the handler is also kept in
            // pendingHandlers. In both cases it is passed to the current delegate, all while
            // holding the holder's lock.
            if (holder.delegate instanceof PlaceholderProvider) {
                holder.pendingHandlers.add(handler);
            }
            holder.delegate.whenAvailable(handler);
        }
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        VideoListFragment videoListFragment = (VideoListFragment) this.target;
        VideoListViewModel videoListViewModel = (VideoListViewModel) videoListFragment.getViewModel();
        // A click event goes to settings for every item before any navigation, and the method
        // returns true for all items, including ids not in the switch.
        videoListViewModel.settings.emit(new BottomNavigationEvent.BottomNavigationItemClicked(menuItem.getItemId()));
        // Each of the four listed destinations emits its own navigation action. Any other id emits
        // no navigation.
        switch (menuItem.getItemId()) {
            case R.id.mainFragment:
                videoListViewModel.navigation.emit(VideoListAction.Navigate.Opened.INSTANCE);
                break;
            case R.id.myPageFragment:
                videoListViewModel.navigation.emit(VideoListAction.Navigate.Closed.INSTANCE);
                break;
            case R.id.searchFragment:
                videoListViewModel.navigation.emit(VideoListAction.Navigate.Back.INSTANCE);
                break;
            case R.id.titleListFragment:
                videoListViewModel.navigation.emit(VideoListAction.Navigate.Retry.INSTANCE);
                break;
        }
        return true;
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        ZenreRexFragment zenreRexFragment = (ZenreRexFragment) this.target;
        // Only the search action emits Start; other menu items do nothing.
        if (menuItem.getItemId() == R.id.action_search) {
            ((ZenreRexViewModel) zenreRexFragment.getViewModel()).navigation.emit(ZenreRexAction.Start.INSTANCE);
        }
    }
}
