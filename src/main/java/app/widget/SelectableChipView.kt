/*
 * Inflates a selectable chip layout into this FrameLayout and exposes its label view, which
 * callers set directly because there is no setter.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.vellenor.R

class SelectableChipView(
    context: Context
) : FrameLayout(context) {

    val root = LayoutInflater.from(context).inflate(R.layout.view_vellenor_selectable_chip, this)

    val nameView = root.findViewById<AppCompatTextView>(R.id.tv_name)
}
