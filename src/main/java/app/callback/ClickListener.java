package app.callback;

import android.view.View;

/**
 * Click callback of the title screen's row bindings: each one is made with its binding and a
 * source id, and a click on the view it is set on is handed to the binding with that id.
 */
public final class ClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    /**
     * The binding that receives its views' clicks by source id.
     */
    public interface Listener {
        void onClick(int sourceId);
    }

    /**
     * The same receiver, under the name the header, episode and genre rows implement.
     */
    public interface ClickHandler extends Listener {
    }
}
