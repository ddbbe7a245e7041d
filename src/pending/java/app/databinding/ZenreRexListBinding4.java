/*
 * Abstract binding holder for a recommended tag-talk list: a Lottie loading animation, a
 * SmartRefreshLayout refresh container and a recycler view are fixed at construction, and
 * viewModel is left for callers to assign.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ZenreRexListBinding4 extends ViewDataBinding {

    public final LottieAnimationView loadingView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ZenreRexListRecommendViewModel viewModel;

    public ZenreRexListBinding4(Object obj, View view, LottieAnimationView loadingView,
                                  SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(1, view, obj);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
