/*
 * Abstract binding base that holds eleven view references for a main screen, together with a
 * MainViewModel for a subclass to bind. The views include a profile image, three icon and banner
 * images, a badge, a Lottie loading animation, a SmartRefreshLayout, a ranking RecyclerView and
 * two texts, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MainBinding2
extends ViewDataBinding {
    public final View badgeView;
    public final View dividerView;
    public final VellenorImageView profileImage;
    public final AppCompatImageView alarmIcon;
    public final AppCompatImageView bannerImage;
    public final AppCompatImageView menuIcon;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView rankingList;
    public final SmartRefreshLayout refreshLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass or caller
     * assigns it.
     */
    public MainViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order, so callers must pass views in
     * the order listed here, from dividerView first to subtitleText last.
     */
    public MainBinding2(Object component, View view, View dividerView, VellenorImageView profileImage, AppCompatImageView bannerImage, AppCompatImageView menuIcon, AppCompatImageView alarmIcon, View badgeView, LottieAnimationView loadingAnimation, SmartRefreshLayout refreshLayout, RecyclerView rankingList, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Passing 1 reserves one local observable slot for a subclass to register.
        super(component, view, 1);
        this.dividerView = dividerView;
        this.profileImage = profileImage;
        this.bannerImage = bannerImage;
        this.menuIcon = menuIcon;
        this.alarmIcon = alarmIcon;
        this.badgeView = badgeView;
        this.loadingAnimation = loadingAnimation;
        this.refreshLayout = refreshLayout;
        this.rankingList = rankingList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
