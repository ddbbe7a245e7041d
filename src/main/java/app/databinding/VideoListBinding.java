/*
 * Abstract binding base for a video list screen: bottom navigation, a loading animation, the
 * RecyclerView, an included toolbar binding and a VideoListViewModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.ui.videolist.VideoListViewModel;

public abstract class VideoListBinding extends ViewDataBinding {

    public VideoListViewModel viewModel;

    public final BottomNavigationView bottomNav;
    /**
     * Nested binding for the app bar, so the toolbar's views are reached through it.
     */
    public final ToolbarBinding appBarBinding;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView videoList;

    public VideoListBinding(Object obj, View view, BottomNavigationView bottomNav, ToolbarBinding appBarBinding, LottieAnimationView loadingAnimation, RecyclerView videoList) {
        // Three observable fields are tracked for this layout.
        super(obj, view, 3);
        this.bottomNav = bottomNav;
        this.appBarBinding = appBarBinding;
        this.loadingAnimation = loadingAnimation;
        this.videoList = videoList;
    }
}
