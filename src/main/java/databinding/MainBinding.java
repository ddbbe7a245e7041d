package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the home main tab (fragment_main): the home list, its pull-to-refresh, the loading
 * animation, the toolbar profile image with its news and reader-letter badges, and the badge view
 * shown while the list is scrolled.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final AppCompatTextView tvNews;
    @NonNull
    public final AppCompatTextView tvRalvivelCount;
    @NonNull
    public final View badgeView;

    public MainBinding(Object component, View root, RecyclerView rvMain, SwipeRefreshLayout refreshLayout,
            LottieAnimationView loadingAnimation, AppCompatImageView profileImage, AppCompatTextView tvNews,
            AppCompatTextView tvRalvivelCount, View badgeView) {
        super(component, root, 0);
        this.rvMain = rvMain;
        this.refreshLayout = refreshLayout;
        this.loadingAnimation = loadingAnimation;
        this.profileImage = profileImage;
        this.tvNews = tvNews;
        this.tvRalvivelCount = tvRalvivelCount;
        this.badgeView = badgeView;
    }
}
