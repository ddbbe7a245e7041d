package app.adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text adapter the title header's binding (TitleDetailBinding) calls for android:text.
 */
public final class TextAdapters {
    private TextAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
