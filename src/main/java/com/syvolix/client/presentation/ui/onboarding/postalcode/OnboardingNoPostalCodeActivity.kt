/*
 * Collects an email sign-up during onboarding and then shows a done panel. onCreate binds the
 * presenter, fills the title and linked terms text, wires the listeners and finally opens the
 * invalid postal code route with the postal code from the intent args. The email action passes the
 * email and both checkbox states to the presenter. The presenter reports back through setState,
 * showEmail and send. A CodeSent effect swaps the input panel for the done panel, and the other
 * effects show an error message.
 */
package com.syvolix.client.presentation.ui.onboarding.postalcode

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import com.syvolix.client.R
import com.syvolix.client.databinding.OnboardingNoPostalCodeBinding
import com.syvolix.client.presentation.base.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.EmailSignUpPresenter
import unnamed.LinkTextBuilder
import unnamed.LoadState
import unnamed.NavigationDestination
import unnamed.OnboardingNoPostalCodeArgs
import unnamed.ScreenRoute
import unnamed.EmailSignUpPresenter.SignUpEffect
import unnamed.getTextOrEmpty
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.show

class OnboardingNoPostalCodeActivity :
    BaseActivity(),
    EmailSignUpPresenter.SignUpView {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingNoPostalCodeBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private val presenter: EmailSignUpPresenter by inject()
    /**
     * Parsed from the launching intent on first read, which happens in showTitle during onCreate.
     */
    private val args: OnboardingNoPostalCodeArgs by lazy { OnboardingNoPostalCodeArgs.fromIntent(intent) }

    /**
     * Any state other than LOADING returns both the email input and the retry button to idle.
     */
    override fun setState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> {
                binding.inputLayout.emailInput.showProgressState()
                binding.doneLayout.retryButton.showProgressState()
            }
            else -> {
                binding.inputLayout.emailInput.showIdleState()
                binding.doneLayout.retryButton.showIdleState()
            }
        }
    }

    private fun setupListeners() {
        val layout = binding.inputLayout
        layout.apply {
            emailInput.setOnActionClickListener {
                emailField.editText?.hideKeyboard()
                // A missing edit text sends an empty string. The presenter judges the input and
                // answers through send with an effect.
                presenter.validateAndSubmit(emailField.editText?.getTextOrEmpty().orEmpty(),
                    termsCheckbox.isChecked,
                    marketingCheckbox.isChecked)
            }
        }

        binding.nextButton.setOnClickListener(::onNextClick)
        binding.doneLayout.apply {
            continueButton.setOnClickListener(::onContinueClick)
            laterButton.setOnClickListener(::onLaterClick)
            retryButton.setOnClickListener(::onRetryClick)
        }
    }

    /**
     * Next and continue both finish onboarding, while later returns to onboarding with false.
     */
    private fun onNextClick(unit: View) {
        router.finishOnboarding()
    }

    private fun onContinueClick(unit: View) {
        router.finishOnboarding()
    }

    private fun onLaterClick(unit: View) {
        router.showOnboarding(false)
    }

    private fun onRetryClick(unit: View) {
        presenter.lookUpCity()
    }

    private fun setupTermsText() {
        binding.inputLayout.termsText.apply {
            // The link and privacy strings are inserted as the format's arguments, so the builder
            // below finds them by the same text when it attaches the spans.
            text = String.format(getString(R.string.onboarding_terms_placeholder),
                getString(R.string.onboarding_terms_link),
                getString(R.string.onboarding_terms_privacy))

            // Both spans call router.openTerms, so the terms link and the privacy link lead to the
            // same place.
            LinkTextBuilder(this).addLink(link = getString(R.string.onboarding_terms_link),
                    clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            router.openTerms()
                        }
                    })
                    .addLink(link = getString(R.string.onboarding_terms_privacy),
                        clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                router.openTerms()
                            }
                        })
                    .applyToTextView()
        }
    }

    /**
     * Written as an expression with no else branch, so every SignUpEffect case must be listed
     * here.
     */
    private fun renderState(type: SignUpEffect) = when (type) {
        SignUpEffect.TermsNotAccepted -> {
            showMessageRes(R.string.onboarding_terms_not_accepted_error)
        }
        is SignUpEffect.InvalidEmail -> {
            showMessageRes(R.string.onboarding_email_validation_error)
        }
        is SignUpEffect.CodeSent -> {
            binding.inputLayout.inputLayoutContainer.hide()
            binding.doneLayout.doneLayoutContainer.show()

            // Opened after the done panel is shown, so that panel is already in place behind the
            // VisitShop screen.
            openScreen(ScreenRoute.VisitShop)
        }
    }

    override fun send(value: SignUpEffect) = renderState(type = value)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(view = this)

        showTitle()
        setupTermsText()
        setupListeners()
        // Runs last, after the title, terms text and listeners are set up.
        dispatchInit()
    }

    /**
     * The sent message with the email goes into the done panel's errorText view.
     */
    override fun showEmail(email: String) {
        binding.doneLayout.errorText.text = String.format(getString(R.string.onboarding_sent),
            email)
    }

    private fun showTitle() {
        binding.inputLayout.titleText.text = args.title
    }

    private fun dispatchInit() {
        openScreen(ScreenRoute.InvalidPostalCode(postalCode = args.postalCode))
    }
}
