/*
 * Picks a row layout for each AlarmItem: text items get the group-label layout and toggle items
 * the switch layout, and that layout id is the view type.
 */
package app.alarm2

import app.alarm.AlarmItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

class AlarmItemLayoutDelegate : BaseBindingListAdapter<AlarmItem>() {

    override fun viewTypeOf(item: AlarmItem): Int {
        return when (item) {
            is AlarmItem.TextItem -> R.layout.item_alarm_group_label
            is AlarmItem.ToggleItem -> R.layout.item_alarm_switch
        }
    }
}
