/*
 * Abstract binding for a tag filter bar. It holds a chip group inside a horizontal scroll view, a
 * content group, an arrow icon and a list, plus a slot for the ranking item that a subclass binds
 * from. The zero passed to the base class means no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.HomeItem;
import com.google.android.material.chip.ChipGroup;

public abstract class TagFilterBinding extends ViewDataBinding {
    public HomeItem.RankingItem filterViewModel;
    public final ChipGroup chipGroup;
    public final Group contentGroup;
    public final HorizontalScrollView scrollView;
    public final AppCompatImageView arrowIcon;
    public final RecyclerView recyclerView;

    public TagFilterBinding(Object component, View root, ChipGroup chipGroup, Group contentGroup, HorizontalScrollView scrollView,
            AppCompatImageView arrowIcon, RecyclerView recyclerView) {
        super(component, root, 0);
        this.chipGroup = chipGroup;
        this.contentGroup = contentGroup;
        this.scrollView = scrollView;
        this.arrowIcon = arrowIcon;
        this.recyclerView = recyclerView;
    }
}
