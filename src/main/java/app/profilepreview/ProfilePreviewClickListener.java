/*
 * Click handler for the profile preview that ignores which view was clicked and dispatches
 * ViewerState.Idle into the preview view model's event channel.
 */
package app.profilepreview;

import android.view.View;

import com.vellenor.ui.profilepreview.ProfilePreviewFragment;
import com.vellenor.ui.profilepreview.ProfilePreviewViewModel;

import kotlin.jvm.internal.Intrinsics;

import gallery.viewer.ViewerState;

public final class ProfilePreviewClickListener implements View.OnClickListener {
    public final ProfilePreviewFragment fragment;

    public ProfilePreviewClickListener(ProfilePreviewFragment profilePreviewFragment) {
        this.fragment = profilePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ProfilePreviewFragment.DEFAULT_VALUE;
        // Throws a NullPointerException before dispatching if no fragment was supplied.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ((ProfilePreviewViewModel) this.fragment.getViewModel()).getEventChannel().dispatch(ViewerState.Idle.INSTANCE);
    }
}
