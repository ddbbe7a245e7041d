/*
 * Abstract data-binding base for the tag list screen. It holds a loading animation, an included
 * empty-state binding, a refresh layout, a recycler and a ZenreRexTagListViewModel variable, with
 * four observable local field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ZenreRexTagListBinding extends ViewDataBinding {

    public final LottieAnimationView loadingView;
    public final ToolbarBinding emptyBinding;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public ZenreRexTagListViewModel viewModel;

    /**
     * The constructor takes refreshLayout before recyclerView, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public ZenreRexTagListBinding(Object bindingComponent, View root, LottieAnimationView loadingView, ToolbarBinding emptyBinding, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 4);
        this.loadingView = loadingView;
        this.emptyBinding = emptyBinding;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
