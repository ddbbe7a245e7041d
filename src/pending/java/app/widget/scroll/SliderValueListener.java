package app.widget.scroll;

import com.google.android.material.slider.Slider;
import com.vellenor.widget.recycler.TouchableRecyclerView;

import app.util3.a_2;

import sv.q_2;

import util.checks.Intrinsics;

public final class SliderValueListener implements a_2 {
    public final q_2 function;

    public SliderValueListener(SliderCallback function3) {
        this.function = function3;
    }

    @Override
    public final void a(Object obj, float f, boolean z) {
        q_2 function3 = this.function;
        // The source must be a Slider, and anything else fails here with ClassCastException. The
        // value and flag are forwarded to the callback unchanged.
        Slider slider = (Slider) obj;
        int i = TouchableRecyclerView.DEFAULT_FLAGS;
        Intrinsics.f(function3, "$tmp0");
        Intrinsics.f(slider, "p0");
        function3.g0(slider, f, z);
    }
}
