/*
 * Provides an on-screen PIN pad that inflates a keypad layout, routes all ten digit buttons and
 * the delete button to one click handler, and keeps the typed PIN in a shared StringBuilder. Digit
 * clicks append their label to the builder and delete clicks remove the last character. After each
 * change the handler notifies an optional listener. Callers read or reset the PIN through
 * getPinBuilder and can lock the whole pad with enableNumberButton.
 */
package com.renralin.utapao.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import com.renralin.utapao.R

/**
 * The view is its own click listener, so all eleven buttons share the single onClick below.
 */
class KeyboardPINView : FrameLayout, View.OnClickListener {

    /**
     * Holds the PIN typed so far. It starts empty and has no length limit here, so any maximum
     * must be enforced by the caller.
     */
    private val pinBuilder = StringBuilder()

    /**
     * Null until a listener is set. Clicks before then still change pinBuilder but notify no one.
     */
    private var onKeyboardClickListener: OnKeyboardClickListener? = null

    /**
     * Returns the live builder, not a copy, so a caller that clears or edits it changes the PIN
     * that later clicks append to.
     */
    fun getPinBuilder(): StringBuilder {
        return pinBuilder
    }

    /**
     * All three constructors inflate and wire the same buttons, so a new key must be added in each
     * of them.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_pin_keyboad, this)

        findViewById<AppCompatButton>(R.id.button1).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button2).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button3).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button4).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button5).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button6).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button7).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button8).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button9).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button0).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.buttonDelete).setOnClickListener(this)
    }

    /**
     * Used when the view is inflated from XML, with attrs passed up to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_pin_keyboad, this)

        findViewById<AppCompatButton>(R.id.button1).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button2).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button3).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button4).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button5).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button6).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button7).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button8).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button9).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button0).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.buttonDelete).setOnClickListener(this)
    }

    /**
     * Also applies a default style attribute before wiring the buttons.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_pin_keyboad, this)

        findViewById<AppCompatButton>(R.id.button1).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button2).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button3).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button4).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button5).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button6).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button7).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button8).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button9).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.button0).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.buttonDelete).setOnClickListener(this)
    }

    /**
     * Despite the name, this also toggles the delete button, so passing false freezes the pad
     * entirely.
     */
    fun enableNumberButton(isEnable: Boolean) {
        findViewById<AppCompatButton>(R.id.button1).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button2).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button3).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button4).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button5).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button6).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button7).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button8).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button9).isEnabled = isEnable
        findViewById<AppCompatButton>(R.id.button0).isEnabled = isEnable
        findViewById<AppCompatImageButton>(R.id.buttonDelete).isEnabled = isEnable
    }

    /**
     * Each registered view that is not the delete button must be an AppCompatButton whose text is
     * the key to add, or the cast fails.
     */
    override fun onClick(v: View?) {
        if (v?.id == th.co.braravia.android.u_tapao.R.id.buttonDelete) {
            // The emptiness guard stops delete on an empty PIN from giving a negative start index.
            // For example, "123" becomes "12".
            if (pinBuilder.isNotEmpty()) {
                pinBuilder.delete(pinBuilder.length - 1, pinBuilder.length)
            }
            // The listener hears every delete click, even when the PIN was already empty and
            // nothing was removed.
            onKeyboardClickListener?.onDeleteButtonClick()
        } else {
            // Every other registered view is a digit button whose label is the digit
            pinBuilder.append((v as AppCompatButton).text.toString())
            // The listener is called after the append, so it sees the updated builder. For
            // example, pressing 4 after "12" leaves "124" and passes "4".
            onKeyboardClickListener?.onNumberButtonClick((v as AppCompatButton).text.toString())
        }
    }

    /**
     * Only one listener is kept, so each call replaces the previous one.
     */
    fun setOnKeyboardButtonClickListener(onClickedListener: OnKeyboardClickListener) {
        this.onKeyboardClickListener = onClickedListener
    }

    /**
     * Lets the host react to key presses without reading the button views.
     */
    interface OnKeyboardClickListener {

        /**
         * Receives only the pressed button's label, not the whole PIN.
         */
        fun onNumberButtonClick(text: String)

        /**
         * Carries no data, so the host reads getPinBuilder for the shortened PIN.
         */
        fun onDeleteButtonClick()
    }
}
