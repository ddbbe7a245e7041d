package callback;

import android.widget.CompoundButton;

/**
 * Checked-change callback of the data-binding classes: made with its binding, it hands each change
 * of the switch it is set on to the binding.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler mListener;

    public CheckedChangeListener(CheckedChangeHandler listener) {
        mListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        mListener.onCheckedChanged(button, checked);
    }

    public interface CheckedChangeHandler {
        void onCheckedChanged(CompoundButton button, boolean checked);
    }
}
