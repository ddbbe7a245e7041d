package listeners;

/**
 * Block callback of the data-binding classes: made with its binding and a source id, and each
 * run is handed to the binding.
 */
public final class PostClickBlock {
    final Handler mListener;
    final int mSourceId;

    public PostClickBlock(Handler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public void run() {
        mListener.onClearClick();
    }

    public interface Handler {
        void onClearClick();
    }
}
