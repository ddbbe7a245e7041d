/*
 * Adapts a Material Slider change listener to a SliderCallback. The callback is held as a Kotlin
 * Function3 and called with the slider, the new value and the fromUser flag.
 */
package app.widget.scroll;

import com.google.android.material.slider.Slider;
import com.vellenor.widget.recycler.TouchableRecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SliderValueListener implements Slider.OnChangeListener {
    public final Function3 function;

    /**
     * The assignment compiles only because SliderCallback is a Function3.
     */
    public SliderValueListener(SliderCallback function3) {
        this.function = function3;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        Function3 function3 = this.function;
        // The value and flag are forwarded to the callback unchanged.
        Slider slider = (Slider) obj;
        int i = TouchableRecyclerView.DEFAULT_FLAGS;
        // Throws if the callback or the slider is null.
        Intrinsics.checkNotNullParameter(function3, "$tmp0");
        Intrinsics.checkNotNullParameter(slider, "p0");
        function3.invoke(slider, f, z);
    }
}
