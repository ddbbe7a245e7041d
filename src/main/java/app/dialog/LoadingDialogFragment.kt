/*
 * Shows a frameless, non-cancelable loading dialog whose content comes from the dialog_loading
 * layout, inflated with data binding. onCreateView inflates the layout and keeps the binding, and
 * onActivityCreated, which runs after it, gives the dialog window a transparent background and
 * hands cancel events to DialogCancelListener.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ImageViewBinding
import com.vellenor.R

class LoadingDialogFragment : DialogFragment() {
    lateinit var binding: ImageViewBinding
    var onCancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_FRAME, 0)
        // With this false, back presses and outside touches do not close the dialog.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            val window = it.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setCanceledOnTouchOutside(false)
            // Relies on the binding set in onCreateView, so it must run after the view is created.
            it.setContentView(binding.root)
            it.setOnCancelListener(DialogCancelListener(this))
        }
    }

    companion object {
        val tag = Companion::class.java.simpleName
    }
}
