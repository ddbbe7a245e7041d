/*
 * Abstract binding holder for an alarm row: a subclass constructor hands in a switch and three
 * text views, which stay fixed as final fields, while viewModel and settingHandler are open slots
 * that callers or subclasses assign before a binding pass reads them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.alarm.AlarmItem;
import com.vellenor.ui.alarm.AlarmViewModel;

public abstract class AlarmBinding3 extends ViewDataBinding {

    public final SwitchCompat alarmSwitch;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView descText;

    public AlarmViewModel viewModel;

    public AlarmItem.ToggleItem settingHandler;

    public AlarmBinding3(Object obj, View view, SwitchCompat alarmSwitch,
                            AppCompatTextView titleText, AppCompatTextView timeText,
                            AppCompatTextView descText) {
        // The 0 is the count of observed local fields, so this class registers no change sources
        // of its own.
        super(obj, view, 0);
        this.alarmSwitch = alarmSwitch;
        this.titleText = titleText;
        this.timeText = timeText;
        this.descText = descText;
    }
}
