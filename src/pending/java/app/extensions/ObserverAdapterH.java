package app.extensions;

import androidx.lifecycle.Observer;
import functions.Function1;

public final class ObserverAdapterH implements Observer {
    public final Function1 callback;

    public ObserverAdapterH(ObserverCallbackH function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object param) {
        // Forwards every LiveData value, including null, to the callback unchanged.
        this.callback.invoke(param);
    }
}
