/*
 * Abstract binding holding an image view and a count text, plus a ZenreRexPostWriteViewModel and a
 * UserSuggestion draft that both start null. It passes 0 observable fields to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.widget.VellenorImageView;
import pelvozo.MentionSuggestion;

public abstract class ZenreRexPostWriteBinding5 extends ViewDataBinding {

    public final VellenorImageView imageView;
    public final AppCompatTextView countText;

    public ZenreRexPostWriteBinding5(Object binding, View root, VellenorImageView imageView, AppCompatTextView countText) {
        super(binding, root, 0);
        this.imageView = imageView;
        this.countText = countText;
    }

    public ZenreRexPostWriteViewModel viewModel;
    public MentionSuggestion.UserSuggestion draft;
}
