package app.util2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.followmanage.FollowManageFragment;
import com.vellenor.ui.titlelist.TitleListFragment;

import pager.TabPager;
import util.checks.NullChecks;

/**
 * If kind is 2, target holds tab title strings; any other kind means a TitleListFragment.
 */
public final class TabBinder implements CurveFunction, com.google.android.material.tabs.e_2.b_2, TabPager.Configurator {
    public final int kind;
    public final Object target;

    public TabBinder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(TabLayout.f_2 tabItem, int i) {
        switch (this.kind) {
            case 2:
                String[] tabTitles = (String[]) this.target;
                int i4 = FollowManageFragment.DEFAULT_INDEX;
                NullChecks.checkParameter(tabTitles, "$tabTitles");
                // Position i indexes the array directly, so it must be less than the array length.
                tabItem.c(tabTitles[i]);
                return;
            default:
                TitleListFragment this$0 = (TitleListFragment) this.target;
                int i5 = TitleListFragment.INITIAL_TAB;
                NullChecks.checkParameter(this$0, "this$0");
                int i6;
                // Tab 0 is new titles and 1 to 7 are Monday to Sunday. Any higher position gets
                // the closed-title label.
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
                // The custom layout is set before its title view is looked up. A missing view or
                // title leaves the tab without text.
                tabItem.b(R.layout.item_tab_title);
                View view = tabItem.e;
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
    public final double applyCurve(double d) {
        OptionNames function = (OptionNames) this.target;
        NullChecks.checkParameter(function, "$function");
        if (d >= function.threshold) {
            // This is the forward form of BundleHandler's curve. Offsets are added after each
            // segment, and the cutoff applies to the raw input.
            return Math.pow(function.scale * d + function.offset, function.exponent) + function.curveOffset;
        } else {
            return (d * function.linearScale) + function.linearOffset;
        }
    }
}
