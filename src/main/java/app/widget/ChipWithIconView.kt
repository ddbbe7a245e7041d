/*
 * Chip with a label and a remote image icon, inflated into this ConstraintLayout. setIcon hides
 * the icon when it is given an empty URL and shows it otherwise.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.vellenor.R

class ChipWithIconView(
    context: Context
) : ConstraintLayout(context) {

    val root = LayoutInflater.from(context).inflate(R.layout.view_vellenor_chip_with_icon, this)

    val nameView = root.findViewById<AppCompatTextView>(R.id.tv_name)
    val iconView = root.findViewById<SimpleDraweeView>(R.id.iv_icon)

    fun setIcon(imageUrl: String) {
        iconView.visibility = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        // The URL is still handed to the image view when it is empty and the view is hidden.
        iconView.setImageURI(imageUrl)
    }

    fun setName(name: String) {
        nameView.text = name
    }
}
