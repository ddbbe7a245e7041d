/*
 * Abstract binding for a list screen with a Lottie loading animation, a SmartRefreshLayout and a
 * RecyclerView, plus a ZenreRexListRecentViewModel field that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecentZenreRexBinding extends ViewDataBinding {

    public final LottieAnimationView loadingAnimation;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public RecentZenreRexBinding(Object binding, View root, LottieAnimationView loadingAnimation, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // 3 is the count of observable local fields that the base ViewDataBinding keeps for the
        // generated subclass.
        super(binding, root, 3);
        this.loadingAnimation = loadingAnimation;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public ZenreRexListRecentViewModel viewModel;
}
