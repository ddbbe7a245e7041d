/*
 * Wraps one untyped target, which each callback casts to its own type. The roles are bottom
 * navigation selection on a TitleFragment, committing IME content into a View, clamped curve
 * decoding over a CurveRange, a task completion hook, and opening an in-app message once a web
 * page finishes loading. Only the method matching the target's type may be called.
 */
package app.util2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.braze.support.BrazeLogger;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.m0_2;
import com.google.firebase.messaging.n0_2;
import com.vellenor.R;
import com.vellenor.ui.title.TitleFragment;
import com.vellenor.ui.title.TitleViewModel;

import app.bottomnav.BottomNavigationEvent;
import app.mapper.ScreenAction;

import ime.ContentCommitListener;
import ime.ImeContent;
import inapp.InAppWebClient;
import numeric.Ranges;
import tasks.CompleteListener;
import tasks.Task;
import tracking.EventDispatcher;
import util.checks.NullChecks;
import viewcompat.ClipContent;
import viewcompat.ViewSupport;
import webview.PageFinishedListener;

public final class MenuItemHandler implements CurveFunction, ContentCommitListener, PageFinishedListener, CompleteListener, BottomNavigationView.b_2 {

    public final Object initialValue;

    public MenuItemHandler(Object obj) {
        this.initialValue = obj;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        TitleFragment titleFragment = (TitleFragment) this.initialValue;
        int i = TitleFragment.DEFAULT_INDEX;
        NullChecks.checkParameter(titleFragment, "this$0");
        NullChecks.checkParameter(menuItem, "it");
        TitleViewModel titleViewModel = (TitleViewModel) titleFragment.getViewModel();
        int itemId = menuItem.getItemId();
        // Every click is first reported as a bottom navigation event, and known destinations then
        // also dispatch a screen action. Unknown ids dispatch nothing more but the method still
        // returns true.
        titleViewModel.episodeRepository.dispatch(new BottomNavigationEvent.BottomNavigationItemClicked(itemId));
        EventDispatcher navigation = titleViewModel.titleRepository;
        if (itemId == R.id.mainFragment) {
            navigation.dispatch(ScreenAction.Navigation.ViewLoadedAction.INSTANCE);
        } else if (itemId == R.id.myPageFragment) {
            navigation.dispatch(ScreenAction.Navigation.RetryAction.INSTANCE);
        } else if (itemId == R.id.zenreRexContainerFragment) {
            navigation.dispatch(ScreenAction.Navigation.CloseAction.INSTANCE);
        } else if (itemId == R.id.searchFragment) {
            navigation.dispatch(ScreenAction.Navigation.BackAction.INSTANCE);
        } else if (itemId == R.id.titleListFragment) {
            navigation.dispatch(ScreenAction.Navigation.RefreshAction.INSTANCE);
        }
        return true;
    }

    public final boolean commitContent(ImeContent contentInfoCompat, int i, Bundle bundle) {
        View view = (View) this.initialValue;
        int i4 = Build.VERSION.SDK_INT;
        // When bit 1 of the flags is set on API 25 or later, permission is requested first. A
        // failure logs a warning and rejects the commit by returning false.
        if (i4 >= 25 && (i & 1) != 0) {
            ImeContent.Source source = contentInfoCompat.source;
            try {
                source.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) source.unwrap();
            // The caller's bundle is copied rather than modified before the content info is added,
            // and a null bundle is replaced by a new one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfoCompat.source.getDescription(), new ClipData.Item(contentInfoCompat.source.getContentUri()));
        // API 31 and above get the platform builder and older versions the legacy one, both built
        // from the same clip.
        ClipContent.Builder builder = i4 >= 31 ? new ClipContent.PlatformBuilder(clipData, 2) : new ClipContent.LegacyBuilder(clipData, 2);
        builder.setLinkUri(contentInfoCompat.source.getLinkUri());
        builder.setExtras(bundle);
        // The commit succeeds only when receiveContent returns null; any returned content makes
        // the result false.
        return ViewSupport.receiveContent(view, builder.build()) == null;
    }

    @Override
    public final double applyCurve(double d) {
        CurveRange this$0 = (CurveRange) this.initialValue;
        NullChecks.checkParameter(this$0, "this$0");
        // Decoding runs first and the result is then clamped, the reverse of the order in
        // ActionHandler.applyCurve. For example, with a range of 0 to 1, a decoded −0.2 becomes 0.
        return Ranges.clamp(this$0.decodeCurve.applyCurve(d), this$0.min, this$0.max);
    }

    @Override
    public final void onComplete(Task task) {
        int i = m0_2.b;
        ((n0_2.a_2) this.initialValue).b.d(null);
    }

    @Override
    public final void onPageFinished() {
        InAppWebClient this$0 = (InAppWebClient) this.initialValue;
        String str = InAppWebClient.TAG;
        this$0.getClass();
        String str2 = InAppWebClient.TAG;
        try {
            // Opening waits until both a listener and a message are set. Exceptions from open are
            // logged and do not propagate to the caller.
            if (this$0.listener != null && this$0.message != null) {
                BrazeLogger.d(str2, "Page has finished loading. Opening in-app message view wrapper.");
                this$0.listener.open(this$0.message);
            }
        } catch (Exception e) {
            BrazeLogger.e(str2, "Failed to open view wrapper in page finished listener", e);
        }
    }
}
