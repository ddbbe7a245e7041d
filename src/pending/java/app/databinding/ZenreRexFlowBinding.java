/*
 * Abstract binding base holding top and bottom views, top and bottom Flow helpers and a
 * ZenreRexListRecentViewModel slot; it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

public abstract class ZenreRexFlowBinding extends ViewDataBinding {

    public ZenreRexListRecentViewModel viewModel;

    public final View topView;
    public final View bottomView;
    public final androidx.constraintlayout.helper.widget.Flow topFlow;
    public final androidx.constraintlayout.helper.widget.Flow bottomFlow;

    public ZenreRexFlowBinding(Object obj, View view, View topView, View bottomView, androidx.constraintlayout.helper.widget.Flow topFlow, androidx.constraintlayout.helper.widget.Flow bottomFlow) {
        super(obj, view, 0);
        this.topView = topView;
        this.bottomView = bottomView;
        this.topFlow = topFlow;
        this.bottomFlow = bottomFlow;
    }
}
