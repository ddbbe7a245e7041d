/*
 * Reacts to focus changes in one of two ways chosen by kind. For kind 0 it hides the episode
 * fragment's keyboard when the view loses focus. For any other kind it manages a BirthDayEditText.
 * Gaining focus while in the Warning state clears its text, and losing focus in the month or day
 * field pads a single character with a leading zero.
 */
package app.episode.callbacks;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.widget.BirthDayEditText;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object objectField;

    public FocusChangeListener(int kind, Object o) {
        this.kind = kind;
        this.objectField = o;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Object o = this.objectField;
        switch (this.kind) {
            case 0:
                EpisodeFragment episodeFragment = (EpisodeFragment) o;
                int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeFragment, "this$0");
                // Gaining focus does nothing here; only the loss of focus hides the keyboard.
                if (!hasFocus) {
                    episodeFragment.hideKeyboard();
                }
                return;
            default:
                BirthDayEditText birthDayEditText = (BirthDayEditText) o;
                int defaultInputType = BirthDayEditText.DEFAULT_INPUT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthDayEditText, "this$0");
                // The state is compared with the Warning singleton, so any other state keeps its
                // text when focus arrives.
                if (kotlin.jvm.internal.Intrinsics.areEqual(birthDayEditText.state, BirthDayEditText.State.Warning.INSTANCE) && hasFocus) {
                    birthDayEditText.editText.setText("");
                }
                boolean padWithZero = false;
                if (!hasFocus) {
                    BirthDayEditText.InputType inputType = birthDayEditText.inputType;
                    if (inputType == null) {
                        // The input type must be set before the field first loses focus, or this
                        // throws.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentInputType");
                        throw null;
                    } else if (inputType == BirthDayEditText.InputType.MONTH || inputType == BirthDayEditText.InputType.DAY) {
                        CharSequence current = birthDayEditText.editText.getText();
                        // Only a length of exactly one triggers padding; empty text, two digits
                        // and year entry stay as typed.
                        if (current != null && current.length() == 1) {
                            padWithZero = true;
                        }
                    }
                }
                // A single-digit month or day gets a leading zero when focus leaves
                if (padWithZero) {
                    AppCompatEditText appCompatEditText = birthDayEditText.editText;
                    StringBuilder builder = new StringBuilder("0");
                    Editable text = birthDayEditText.editText.getText();
                    // Example: text "7" becomes "07". A null Editable is appended as empty, giving
                    // "0".
                    builder.append(text != null ? text : "");
                    appCompatEditText.setText(builder.toString());
                    return;
                }
                return;
        }
    }
}
