/*
 * Lets the customer write to the team through a form whose visible fields, prefill and validation
 * errors come from SendMessageReducer's Form state. Sending and pausing both read the inputs into
 * FormFieldValues: the send button asks the reducer to send them, a pause asks it to save them.
 * The first Form state fills the inputs from the prefill and creates one EditText per custom
 * field; later Form states only update visibility and error marks. After MessageSent the form is
 * hidden and a button to previous messages may show; a CloseScreen or NavigateBack effect finishes
 * the activity.
 */
package com.melvinia.beacon.internal.presentation.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvinia.beacon.a
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity
import com.melvinia.beacon.ui.R
import org.koin.core.parameter.parametersOf
import unnamed.ContactFormAction
import unnamed.ContactFormState2
import unnamed.EventObserver
import unnamed.FormFieldValues
import unnamed.ReducerEffect
import unnamed.SendMessageEffect
import unnamed.ViewState
import unnamed.hide
import unnamed.setVisible
import unnamed.show

/**
 * The contact form: name, email (for a visitor), subject, message and custom fields as the beacon
 * configures them; after sending it offers the previous messages.
 */
class SendMessageActivity : AppCompatActivity() {

    private val reducer: SendMessageReducer by lazy { a.koin().get { parametersOf(true) } }
    /**
     * Maps each custom field id to the EditText made for it; filled once in renderForm and read by
     * values() and the error marking.
     */
    private val customFields = mutableMapOf<Int, EditText>()
    /**
     * Guards the one-time prefill and field creation, so later Form states neither overwrite what
     * the customer typed nor add the custom fields twice.
     */
    private var prefilled = false

    /**
     * Looked up on every access rather than held, so they work as soon as setContentView has run.
     */
    private val name get() = findViewById<EditText>(R.id.messageName)
    private val email get() = findViewById<EditText>(R.id.messageEmail)
    private val subject get() = findViewById<EditText>(R.id.messageSubject)
    private val message get() = findViewById<EditText>(R.id.messageText)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_beacon_activity_send_message)
        reducer.viewStateLiveData.observe(this) { render(it) }
        reducer.viewEvents.asLiveData().observe(this, EventObserver<ReducerEffect> { onEffect(it) })
        findViewById<View>(R.id.messageSend).setOnClickListener { reducer.dispatch(ContactFormAction.SendMessage(values())) }
        findViewById<View>(R.id.messagePrevious).setOnClickListener {
            startActivity(Intent(this, ConversationsActivity::class.java))
        }
        // Dispatched after the observers are in place, so the states it leads to get rendered.
        reducer.dispatch(ContactFormAction.ReloadAction)
    }

    override fun onPause() {
        super.onPause()
        // Hands the current inputs to the reducer on each pause, including when the
        // previous-messages screen covers this one.
        reducer.dispatch(ContactFormAction.SaveForm(values()))
    }

    /**
     * The message text goes in as fields, and each custom field keeps its id both as the key and
     * inside its value: id 7 with "blue" typed gives 7 to CustomFieldValue(7, "blue").
     */
    private fun values() = FormFieldValues(
        firstName = name.text.toString(),
        email = email.text.toString(),
        subject = subject.text.toString(),
        fields = message.text.toString(),
        customFields = customFields.mapValues { (id, input) -> CustomFieldValue(id, input.text.toString()) }
    )

    private fun render(state: ViewState) {
        val loading = findViewById<View>(R.id.messageLoading)
        if (state == ViewState.Loading) loading.show() else loading.hide()
        when (state) {
            is ContactFormState2.Form -> renderForm(state)
            is ContactFormState2.MessageSent -> {
                findViewById<View>(R.id.messageForm).hide()
                showStatus(getString(R.string.hs_beacon_message_sent))
                findViewById<View>(R.id.messagePrevious).setVisible(state.showPreviousMessages)
            }
            is ViewState.ErrorState -> showStatus(getString(R.string.hs_beacon_error))
            else -> Unit
        }
    }

    private fun renderForm(form: ContactFormState2.Form) {
        findViewById<View>(R.id.messageForm).show()
        name.setVisible(form.contactFormConfigApi.showName)
        subject.setVisible(form.contactFormConfigApi.showSubject)
        email.setVisible(form.isVisitor)
        if (!prefilled) {
            prefilled = true
            name.setText(form.prefill.name)
            email.setText(form.prefill.email)
            subject.setText(form.prefill.subject)
            message.setText(form.prefill.message)
            val container = findViewById<LinearLayout>(R.id.messageCustomFields)
            form.customFields.forEach { field ->
                customFields[field.id] = EditText(this).apply { hint = field.name }.also { container.addView(it) }
            }
        }
        // Error marks are refreshed on every Form state, so a field that is fixed loses its mark
        // on the next one.
        findViewById<TextView>(R.id.messageEmailError).setVisible(form.missingFields.emailInvalid)
        findViewById<TextView>(R.id.messageTextError).setVisible(form.missingFields.messageMissing)
        val missing = form.missingFields.customFields.map { it.id }
        // Every custom input has its error set or cleared, so inputs no longer listed as missing
        // drop an old mark.
        customFields.forEach { (id, input) -> input.error = if (id in missing) getString(R.string.hs_beacon_message_missing) else null }
    }

    private fun showStatus(text: String) {
        findViewById<TextView>(R.id.messageStatus).apply { this.text = text }.show()
    }

    private fun onEffect(effect: ReducerEffect) {
        if (effect == SendMessageEffect.CloseScreen || effect is SendMessageEffect.NavigateBack) finish()
    }
}
