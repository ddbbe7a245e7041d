package app.insets;

import android.view.View;

import j3.ViewCompat;
import j3.e1_2;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removes itself first, so it acts only on the first attach after it is registered.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, e1_2> viewMap = ViewCompat.a;
        ViewCompat.h_2.c(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
