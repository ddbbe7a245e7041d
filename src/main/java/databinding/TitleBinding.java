package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.widget.VellenorImageView;

/**
 * Binding of the title screen (fragment_title): the toolbar with its pick and share buttons over
 * the title's thumbnail, the episode list, the bottom navigation, the title's animation and the
 * compose view that shows the purchase dialog.
 */
public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final VellenorImageView thumbnailImage;
    @NonNull
    public final RecyclerView rvEpisode;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ComposeView composeView;

    public TitleBinding(Object component, View root, Toolbar toolbar, ConstraintLayout rootLayout,
            VellenorImageView thumbnailImage, RecyclerView rvEpisode, BottomNavigationView bottomNavigation,
            LottieAnimationView loadingAnimation, ComposeView composeView) {
        super(component, root, 0);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.rvEpisode = rvEpisode;
        this.bottomNavigation = bottomNavigation;
        this.loadingAnimation = loadingAnimation;
        this.composeView = composeView;
    }
}
