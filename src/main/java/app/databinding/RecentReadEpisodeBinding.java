/*
 * Binds a recently read episode to a row. The thumbnail goes to profileImage, a relative read-date
 * label to nicknameText, the episode name to levelText and the title name to pointText. A tap on
 * the root becomes a MyPageEvent.RecentReadClicked passed to the view model's navigator. A(...)
 * records the item as bit 1 or the view model as bit 2, s() sets full-rebind bit 4, and n()
 * snapshots and clears the flags. n() redraws views on bit 1 or 4 and attaches the click listener
 * on bit 4.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.resources.ScreenUtils;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.RecentReadEpisode;
import com.vellenor.ui.mypage.MyPageViewModel;
import com.vellenor.widget.VellenorImageView;
import mypage.MyPageEvent;
import mypage.RecentReadItem;
import ui.binding.ViewBindingAdapters;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class RecentReadEpisodeBinding extends MyPageBinding5 implements ClickListener.ClickHandler {

    /**
     * Carries source id 1, which handleClick ignores, since it has one action for any tap.
     */
    public final ClickListener rootClickListener;

    public final ConstraintLayout root;

    /**
     * Bit 1 is the item, bit 2 the view model and bit 4 a full rebind. It starts with all bits set
     * until s() replaces it with 4.
     */
    public long dirtyFlags;

    public RecentReadEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the thumbnail at 1, and the three text views at 4, 3 and 2 in
        // the order passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private RecentReadEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (VellenorImageView) objects[1], (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[3], (AppCompatTextView) objects[2]);

        dirtyFlags = -1L;

        this.profileImage.setTag(null);

        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);

        this.nicknameText.setTag(null);
        this.levelText.setTag(null);
        this.pointText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        rootClickListener = new ClickListener(this, 1);

        // Called last, so dirtyFlags becomes 4 only after the listener exists.
        s();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        x();
    }

    @Override
    public final boolean v(int index, int fieldId, Object value) {
        return false;
    }

    @Override
    public final boolean A(int index, Object value) {
        // Index 25 stores the EpisodeItem in the listener field and 56 stores the view model;
        // other indexes return false.
        if (25 == index) {
            this.listener = (RecentReadItem.EpisodeItem) value;

            synchronized (this) {
                dirtyFlags |= 1L;
            }

            k(25);
            x();
        } else {
            if (56 != index) {
                return false;
            }
            this.viewModel = (MyPageViewModel) value;

            synchronized (this) {
                dirtyFlags |= 2L;
            }

            k(56);
            x();
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId) {
        // Both values are read at click time. With no view model nothing happens; with a view
        // model but no item, the not-null check throws.
        RecentReadItem.EpisodeItem item = listener;
        MyPageViewModel model = viewModel;

        if (model != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            MyPageEvent.RecentReadClicked event = new MyPageEvent.RecentReadClicked(item.recentReadEpisode);
            model.navigator.c(event);
        }
    }

    @Override
    public final void n() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String episodeName, titleName, episodeImageUrl;

        RecentReadItem.EpisodeItem episodeItem = listener;
        // Mask 5 covers the item bit and the full-rebind bit. A view-model change alone updates no
        // view.
        long itemFlags = flags & 5L;

        String readDateText = null;
        if (itemFlags != 0L) {

            boolean hasItem = episodeItem != null;
            if (hasItem) {
                LocalDateTime now = LocalDateTime.now();
                LocalDateTime readDate = episodeItem.recentReadEpisode.getReadDate();
                // Both ends are cut to the start of their day, so whole calendar days are counted.
                // A read at 23:50 viewed at 00:10 the next day gives 1, not 0.
                long days = ChronoUnit.DAYS.between(readDate.toLocalDate().atStartOfDay(), now.toLocalDate().atStartOfDay());

                String dateString;

                if (days == 0L) {
                    // ScreenUtils.context must be set beforehand; a null context throws an
                    // uninitialized-property exception.
                    Context context = ScreenUtils.context;

                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");

                        throw null;
                    }
                    int resId;

                    resId = R.string.today;

                    dateString = context.getString(resId);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateString, "context.getString(resId)");
                } else {
                    // Example: a count of 3 fills format_before_day with 3. A count of 8, or a
                    // negative count from a read date after now, falls through to the yyyy.MM.dd
                    // pattern.
                    boolean withinWeek = 1L <= days && days < 8L;

                    if (withinWeek) {
                        Context context = ScreenUtils.context;

                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");

                            throw null;
                        }

                        String format = context.getString(R.string.format_before_day);

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "context.getString(resId)");
                        dateString = String.format(format, days);

                    } else {
                        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd");
                        dateString = dateTimeFormatter.format(readDate);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateString, "ofPattern(PATTERN_YYYY_MM_DD_DOTS).format(this)");
                    }
                }

                readDateText = dateString;
            }

            // A null item leaves every text and the image URL null, so the views are cleared.
            RecentReadEpisode episode = hasItem ? episodeItem.recentReadEpisode : null;

            if (episode != null) {
                episodeName = episode.getName();
                titleName = episode.getTitleName();
                episodeImageUrl = episode.getThumbnailImageUrl();
            } else {
                episodeImageUrl = null;
                titleName = episodeName = null;
            }
        } else {
            episodeImageUrl = titleName = episodeName = null;
        }

        if (itemFlags != 0L) {
            ViewBindingAdapters.loadImage(this.profileImage, episodeImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            TextBindingAdapters.setText(this.nicknameText, readDateText);
            TextBindingAdapters.setText(this.levelText, episodeName);
            TextBindingAdapters.setText(this.pointText, titleName);
        }

        // The listener is set only on the full-rebind pass, because it never changes after
        // construction.
        if ((flags & 4L) != 0L) {
            this.root.setOnClickListener(rootClickListener);
        }
    }
}
