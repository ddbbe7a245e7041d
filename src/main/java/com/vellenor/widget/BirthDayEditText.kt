/*
 * A birth-date part field (year, month or day) built from an inflated layout, where an XML
 * attribute picks the part and so the label, hint and length limit. Focus and a text watcher move
 * it between Idle, Focused and Warning, and setState redraws the underline to match. getText pads
 * the typed digits with leading zeros to the part's length. The view saves and restores the raw
 * text itself.
 */
package com.vellenor.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.vellenor.R
import app.widget.BirthDayEditorActionListener
import app.widget.BirthDayTextWatcher
import app.core.dpToFloat
import app.core.dpToPx

class BirthDayEditText(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_INPUT_TYPE) {

    companion object {
        const val DEFAULT_INPUT_TYPE = 0
    }

    val root: View

    @JvmField
    val editText: AppCompatEditText

    val descriptionView: AppCompatTextView

    val lineView: View

    internal var listener: Listener? = null
    @JvmField
    internal var state: State = State.Idle
    internal lateinit var inputType: InputType

    sealed class State {
        object Focused : State()
        object Warning : State()
        object Idle : State()
    }

    /**
     * maxLength is the digit count that getText pads to; the init block sets the same numbers as
     * LengthFilter limits.
     */
    enum class InputType(val maxLength: Int) {
        YEAR(4),

        MONTH(2),

        DAY(2),
        ;

        companion object
    }

    interface Listener {
        fun onValueChanged(inputType: InputType)

        fun onActionDone()
    }

    init {
        root = LayoutInflater.from(context)
            .inflate(R.layout.view_birth_day_edit_text, this, true)
        editText = root.findViewById(R.id.edit_text)
        descriptionView = root.findViewById(R.id.tv_description)
        lineView = root.findViewById(R.id.line)
        state = State.Idle

        val array: TypedArray? = resources?.obtainAttributes(attrs, R.styleable.BirthDayEditText)
        // The attribute's integer is matched to an InputType by ordinal, so 0 gives YEAR, 1 MONTH
        // and 2 DAY; a missing attribute reads 0, and any other number such as 5 falls back to
        // YEAR.
        val value: Int = array?.getInteger(0, 0) ?: 0
        inputType = InputType.values().find { it.ordinal == value } ?: InputType.YEAR
        when (inputType) {
            InputType.YEAR -> {
                descriptionView.text = resources.getString(R.string.year)
                editText.setHint(R.string.year_hint)
                editText.filters = arrayOf(InputFilter.LengthFilter(4))
            }
            InputType.MONTH -> {
                descriptionView.text = resources.getString(R.string.month)
                editText.setHint(R.string.month_hint)
                editText.filters = arrayOf(InputFilter.LengthFilter(2))
            }
            InputType.DAY -> {
                descriptionView.text = resources.getString(R.string.day)
                editText.setHint(R.string.day_hint)
                editText.filters = arrayOf(InputFilter.LengthFilter(2))
            }
        }
        array?.recycle()

        editText.setOnFocusChangeListener { _, hasFocus ->
            val previous = state
            setState(if (hasFocus) State.Focused else State.Idle)
            // Under the Idle look, a field left holding a value keeps the state its text gives, as
            // the watcher sets it: leaving it is no edit, and the step's Next reads these states.
            if (!hasFocus && !editText.text.isNullOrEmpty()) state = previous
        }

        editText.addTextChangedListener(BirthDayTextWatcher(this))

        editText.setOnEditorActionListener(BirthDayEditorActionListener(editText))

        // The inner field does not save its own text; onSaveInstanceState below stores it under
        // "value" instead.
        editText.isSaveEnabled = false
    }

    /**
     * Only the underline changes here: Focused and Warning set its height from 1.5f.dpToFloat()
     * cut to an Int and differ only in color, while Idle uses 1.dpToPx().
     */
    fun setState(state: State) {
        this.state = state
        if (state == State.Focused) {
            lineView.updateLayoutParams {
                height = 1.5f.dpToFloat().toInt()
            }
            lineView.setBackgroundColor(ContextCompat.getColor(lineView.context, R.color.line_MHK_primary))
        } else if (state == State.Warning) {
            lineView.updateLayoutParams {
                height = 1.5f.dpToFloat().toInt()
            }
            lineView.setBackgroundColor(ContextCompat.getColor(lineView.context, R.color.line_warning))
        } else if (state == State.Idle) {
            lineView.updateLayoutParams {
                height = 1.dpToPx()
            }
            lineView.setBackgroundColor(ContextCompat.getColor(lineView.context, R.color.line_secondary))
        }
    }

    /**
     * Left-pads with "0" up to maxLength, so DAY "7" becomes "07" and YEAR "98" becomes "0098";
     * empty text gives "00" or "0000", and text already at or over the length comes back unchanged
     * because repeat runs zero times for a count of zero or less.
     */
    private fun getCorrectionNumberDigitsOnRead(): String {
        val value = editText.text.toString()
        val subn = inputType.maxLength - value.length
        val sb = StringBuilder()
        repeat(subn) {
            sb.append("0")
        }
        return sb.append(value).toString()
    }

    fun getCurrentState(): State = state

    fun getText(): String = getCorrectionNumberDigitsOnRead()

    /**
     * The unpadded text is stored, so a restore gives back exactly what was typed.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val state = Bundle()
        state.putParcelable("superState", super.onSaveInstanceState())
        state.putString("value", editText.text.toString())
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("superState"))
            val inputValue: String? = state.getString("value")
            // setText here goes through the text watcher added in init, like any other edit.
            editText.setText(inputValue)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
