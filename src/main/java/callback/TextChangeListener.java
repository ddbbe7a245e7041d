package callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text callback of the data-binding classes: each one is made with its binding and a source id,
 * and every text change of the view it watches is handed to the binding.
 */
public final class TextChangeListener implements TextWatcher {
    final Listener mListener;
    final int mSourceId;

    public TextChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface Listener {
        void onTextChanged(CharSequence text);
    }
}
