/*
 * Abstract data-binding base for the my-page screen that holds its views, two included layout
 * bindings and a MyPageViewModel variable. The constructor only stores what a concrete subclass
 * hands it, so every view field is fixed once the binding is built. The getters at the end expose
 * four of those same fields under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.ui.mypage.MyPageViewModel;

public abstract class MyPageBinding4 extends ViewDataBinding {

    public final FrameLayout container;
    public final Flow flowLayout;
    public final ConstraintLayout rootLayout;
    public final View divider;
    /**
     * toolbarBinding and headerBinding are nested bindings of included layouts, not plain views,
     * so their inner views are reached through those bindings.
     */
    public final ViewerControlsBinding toolbarBinding;
    public final BaseListItemBinding headerBinding;
    public final LottieAnimationView lottieView;
    public final AppCompatImageView iconView;
    public final MotionLayout motionLayout;
    public final View lineView;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView countText;
    public final AppCompatTextView badgeText;
    /**
     * viewModel is the only non-final field and starts null; no setter is declared in this class.
     */
    public MyPageViewModel viewModel;

    public MyPageBinding4(Object bindingComponent, 
            View root,
            FrameLayout container,
            Flow flowLayout,
            ConstraintLayout rootLayout,
            View divider,
            ViewerControlsBinding toolbarBinding,
            BaseListItemBinding headerBinding,
            LottieAnimationView lottieView,
            AppCompatImageView iconView,
            MotionLayout motionLayout,
            View lineView,
            RecyclerView recyclerView,
            TabLayout tabLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView countText,
            AppCompatTextView badgeText) {
        // The third argument is the number of observable local fields the binding can track, here
        // six, which gives a subclass slots 0 through 5.
        super(bindingComponent, root, 6);
        this.container = container;
        this.flowLayout = flowLayout;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.motionLayout = motionLayout;
        this.lineView = lineView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.badgeText = badgeText;
    }

    /**
     * The names MyPageFragment reads these views by.
     */
    public final MotionLayout getLayoutMotion() {
        return motionLayout;
    }

    public final RecyclerView getRvMyPage() {
        return recyclerView;
    }

    /**
     * Unlike the other three getters, this one returns an included binding rather than a view.
     */
    public final ViewerControlsBinding getItemBannerContainer() {
        return toolbarBinding;
    }

    public final LottieAnimationView getIvLike() {
        return lottieView;
    }


}
