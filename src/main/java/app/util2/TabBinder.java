/*
 * Adapts one object to two callback shapes: labeling tabs for a TabLayoutMediator and evaluating a
 * piecewise curve from TransferParameters. The integer kind picks the tab path, and the untyped
 * target supplies the data. The target's runtime type must therefore match the path used, or a
 * ClassCastException follows. invoke ignores kind entirely and always casts target to
 * TransferParameters.
 */
package app.util2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vellenor.R;
import com.vellenor.ui.followmanage.FollowManageFragment;
import com.vellenor.ui.titlelist.TitleListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabBinder implements DoubleFunction, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch in onConfigureTab; only 2 is special, and every other value takes the
     * TitleListFragment path.
     */
    public final int kind;
    public final Object target;

    public TabBinder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tabItem, int i) {
        switch (this.kind) {
            case 2:
                // The tab position indexes the array directly, so a position at or past its length
                // throws ArrayIndexOutOfBoundsException.
                String[] tabTitles = (String[]) this.target;
                int i4 = FollowManageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tabTitles, "$tabTitles");
                tabItem.setText(tabTitles[i]);
                return;
            default:
                TitleListFragment this$0 = (TitleListFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int i6;
                // Position 0 gets the new-title label and 1 to 7 map to Monday through Sunday. Any
                // other position, such as 8, falls through to the closed-title label.
                switch (i) {
                    case 0:
                        i6 = R.string.new_title_badge_text;
                        break;
                    case 1:
                        i6 = R.string.week_monday;
                        break;
                    case 2:
                        i6 = R.string.week_tuesday;
                        break;
                    case 3:
                        i6 = R.string.week_wednesday;
                        break;
                    case 4:
                        i6 = R.string.week_thursday;
                        break;
                    case 5:
                        i6 = R.string.week_friday;
                        break;
                    case 6:
                        i6 = R.string.week_saturday;
                        break;
                    case 7:
                        i6 = R.string.week_sunday;
                        break;
                    default:
                        i6 = R.string.closed_title_badge_text;
                        break;
                }
                // The custom layout is set first so that getCustomView has a view to return. If
                // the view or its tv_title child is missing, the tab is left without text rather
                // than failing.
                tabItem.setCustomView(R.layout.item_tab_title);
                View view = tabItem.getCustomView();
                if (view != null) {
                    TextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        tvTitle.setText(i6);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final double invoke(double d) {
        TransferParameters function = (TransferParameters) this.target;
        Intrinsics.checkNotNullParameter(function, "$function");
        // Below getD the curve is linear, c·d + f; at or above it the power branch applies. For
        // example, a=1, b=0, gamma=2, e=0 maps 0.5 to 0.25.
        if (d >= function.getD()) {
            return Math.pow(function.getA() * d + function.getB(), function.getGamma()) + function.getE();
        } else {
            return (d * function.getC()) + function.getF();
        }
    }
}
