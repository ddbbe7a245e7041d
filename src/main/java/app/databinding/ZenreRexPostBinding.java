/*
 * Abstract data-binding base for a post screen holding a back button, a Lottie loading animation,
 * an included toolbar binding, a post RecyclerView and a submit text view, with a view model
 * variable for a subclass to bind. The super call declares 3 observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel;

public abstract class ZenreRexPostBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;

    public final LottieAnimationView loadingView;

    public final RecyclerView postList;

    public final AppCompatTextView submitView;

    public final ToolbarBinding toolbarLayout;

    public ZenreRexPostViewModel viewModel;

    /**
     * Parameters are assigned by position, with the toolbar binding between the loading view and
     * the list.
     */
    public ZenreRexPostBinding(Object obj, View view, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, ToolbarBinding toolbarBinding, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, 3);
        this.backButton = appCompatImageView;
        this.loadingView = lottieAnimationView;
        this.toolbarLayout = toolbarBinding;
        this.postList = recyclerView;
        this.submitView = appCompatTextView;
    }
}
