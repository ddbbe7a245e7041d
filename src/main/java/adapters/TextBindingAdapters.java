package adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The app's text binding adapters that the generated bindings call.
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    /**
     * Shows the text, and hides the view (GONE) while the text is null or empty.
     */
    @BindingAdapter("textWithEmptyVisibility")
    public static void setTextWithEmptyVisibility(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * android:text, as the title screen's episode row (EpisodeItemBinding2) and my page's rows set it.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
