/*
 * Bundles several listeners into one class, and kind is read only by onSuccess. Each method casts
 * target to the one type it needs, so an instance only works through its matching interface. The
 * methods drive bottom navigation on the home screen, apply insets to an in-app message view once,
 * register a billing task callback, cancel a scheduled future, refresh a comment list and forward
 * success results.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.RemoteRegistration;
import api.TaskSource;

import bo.app.n4_2;
import bo.app.r1_2;

import app.bottomnav.BottomNavigationEvent;

import util.checks.Intrinsics;

import com.braze.support.BrazeLogger;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.j0_2;
import com.vellenor.ui.commentlist.CommentListViewModel;
import com.vellenor.ui.home.HomeFragment;
import com.vellenor.ui.home.HomeViewModel;

import app.comment2.CommentListFragment;

import core.CoroutineDispatch;
import app.core.DimenUtil;

import app.databinding.CommentListBinding3;

import app.extensions.NavigationExtensionsKt;

import home.OnClickBottomNavigationCoroutine;

import id.BillingSession;

import insets.InsetsListener;
import insets.WindowInsetsHolder;

import java.util.concurrent.ScheduledFuture;

import app.nav.Route;

import navigation.Destination;
import navigation.NavController;

import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.Task;

import viewhelper.ViewHelper;

import app.comment.viewmodel.UiEvent;

public final class SwitchingListener implements OnSuccessListener, InsetsListener, RemoteRegistration.Callback, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, BottomNavigationView.b_2 {
    public final int kind;
    public final Object target;

    public SwitchingListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // -------------------------- OTHER METHODS --------------------------

    @Override
    public final boolean a(MenuItem item) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        int i = HomeFragment.STABILITY;
        Intrinsics.checkParameterNotNull(homeFragment, "this$0");
        Intrinsics.checkParameterNotNull(item, "item");
        // The selection is first reported to the view model, as an event and as a coroutine
        // launch, before any navigation happens.
        HomeViewModel homeViewModel = homeFragment.getViewModel();
        int itemId = item.getItemId();
        BottomNavigationEvent.ItemSelected openWebSiteEvent = new BottomNavigationEvent.ItemSelected(itemId);
        homeViewModel.repository.accept(openWebSiteEvent);
        CoroutineDispatch.launch(DimenUtil.scopeOf(homeViewModel), null, null, new OnClickBottomNavigationCoroutine(homeViewModel, itemId, null), 3);
        NavController navController = homeFragment.getNavController2();
        Route.Screen screen = HomeFragment.destinationForMenuItem(item.getItemId());
        Destination currentDestination = homeFragment.getNavController2().getCurrentDestination();
        // The previous screen comes from the current destination id, with -1 used when there is no
        // current destination.
        Route.Screen prevScreen = HomeFragment.destinationForMenuItem(currentDestination != null ? currentDestination.id : -1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("screen", screen);
        // Only a known previous screen is added to the bundle and stored as the back-stack result
        // under prevBackStackScreen.
        if (prevScreen != null) {
            bundle.putSerializable("prevScreen", prevScreen);
            homeFragment.setBackStackResult(prevScreen, "prevBackStackScreen");
        }
        // The listener's result is whatever the navigate helper returns.
        return NavigationExtensionsKt.navigate(item, navController, bundle);
    }



    @Override
    public final WindowInsetsHolder onApplyWindowInsets(WindowInsetsHolder insets, View view) {
        View targetView = (View) this.target;
        String str = ViewHelper.TAG;
        com.braze.ui.inappmessage.views.c_2 messageView = (com.braze.ui.inappmessage.views.c_2) targetView;
        // Insets are applied to the view at most once; later calls only log, and the same insets
        // object is returned either way.
        if (!messageView.hasAppliedWindowInsets()) {
            BrazeLogger.v(str, "Calling applyWindowInsets on in-app message view.");
            messageView.applyWindowInsets(insets);
        } else {
            BrazeLogger.d(str, "Not reapplying window insets to in-app message view.");
        }
        return insets;
    }

    @Override
    public final void registerListener(Object obj, TaskSource taskSource) {
        // Registers a callback wrapping the given task source with the supplied client.
        final BillingSession.Client client = (BillingSession.Client) obj;
        client.register(new BillingSession.TaskCallback(taskSource));
    }

    /**
     * When the task completes, the scheduled future is cancelled without interrupting it if it is
     * already running.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    /**
     * The refresh spinner is stopped at once and a Retry event is sent to the view model, so any
     * reloading is left to the view model.
     */
    @Override
    public final void onRefresh() {
        CommentListFragment commentListFragment = (CommentListFragment) this.target;
        int week = CommentListFragment.week;
        Intrinsics.checkParameterNotNull(commentListFragment, "this$0");
        ((CommentListBinding3) commentListFragment.getBinding()).refreshLayout.setRefreshing(false);
        ((CommentListViewModel) commentListFragment.getViewModel()).repository.accept(UiEvent.Retry.instance);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 0 forwards to n4_2.a with the target cast to r1_2; any other kind treats target as
        // FirebaseMessaging and the result as j0_2.
        switch(this.kind) {
            case 0:
                n4_2.a((r1_2) this.target, (Void) obj);
                break;
            default:
                FirebaseMessaging.e((FirebaseMessaging) this.target, (j0_2) obj);
                break;
        }
    }
}
