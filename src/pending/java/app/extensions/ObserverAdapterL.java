package app.extensions;

import androidx.lifecycle.Observer;
import functions.Function1;

public final class ObserverAdapterL implements Observer {
    public final Function1 callback;
    public ObserverAdapterL(ObserverCallbackL function1) {
        this.callback = function1;
    }
    @Override
    public final void onChanged(Object param) {
        // Forwards every LiveData value, including null, to the callback unchanged.
        this.callback.invoke(param);
    }
}
