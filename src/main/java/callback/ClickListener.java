package callback;

import android.view.View;

/**
 * Click callback of the data-binding classes: each one is made with its binding and a source id,
 * and a click on the view it is set on is handed to the binding with that id.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    public interface ClickHandler {
        default void onClick(int sourceId) { _internalCallbackOnClick(sourceId); }
        // Each binding implements one of these names; a click goes down the chain to it.
        default void _internalCallbackOnClick(int sourceId) { handleClick(sourceId); }
        default void handleClick(int sourceId) { handleCallback(sourceId); }
        default void handleCallback(int sourceId) { throw new IllegalStateException("no click receiver"); }
    }
}
