/*
 * Drives a registration screen: a nested holder looks up the form widgets, ties the register
 * button's enabled state to the terms checkbox and a busy flag, and turns two phrases of the terms
 * text into tappable links. When the view is created, the fragment fills the email field from its
 * arguments on first creation only. It sends button taps and the collected form values to the view
 * model and collects two flows from it. Finish events pass the email, password and registration
 * token to the login navigator. Each view state sets the busy flag, the error text of each field
 * and an optional error snackbar.
 */
package be.galtavia.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.injection.HiltRegisterFragment
import be.galtavia.navigation.Navigator
import be.galtavia.navigation.ActivityNavigator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import links.openContractOfUse
import links.openTermsOfUse
import app.navigation.bindProblemLink
import app.navigation.bindLoginNavigation
import app.di2.LayoutIds
import app.di2.ViewIds
import theme.applyErrorStyle
import app.ui2.applyTransitions
import app.ui.ViewUtils.hideSoftInput
import app.listeners.textOf

/**
 * On crée le compte utilisateur
 */
class RegisterFragment : HiltRegisterFragment(LayoutIds.login_disclaimer_fragment) {

    /**
     * Holds the widgets looked up once from the fragment's root view. It is built in
     * onViewCreated, so its references belong to that view and a new holder is made each time the
     * view is recreated. The init block wires links and listeners during construction.
     */
    private class RegisterViews(view: View, navigator: LoginNavigator2, oldNavigator: Navigator) : LoginLayout(view, LayoutIds.login_register_content, navigator, oldNavigator) {
        val facebookButton: Button = view.findViewById(ViewIds.facebook_button)
        val googleButton: Button = view.findViewById(ViewIds.google_button)
        val emailLayout: TextInputLayout = view.findViewById(ViewIds.email_textfield)
        val passwordLayout: TextInputLayout = view.findViewById(ViewIds.password_textfield)
        val passwordConfirmationLayout: TextInputLayout = view.findViewById(ViewIds.password_confirmation_textfield)
        val firstNameLayout: TextInputLayout = view.findViewById(ViewIds.first_name_textfield)
        val lastNameLayout: TextInputLayout = view.findViewById(ViewIds.last_name_textfield)
        val birthDayLayout: TextInputLayout = view.findViewById(ViewIds.birth_day_textfield)
        val birthMonthLayout: TextInputLayout = view.findViewById(ViewIds.birth_month_textfield)
        val birthYearLayout: TextInputLayout = view.findViewById(ViewIds.birth_year_textfield)
        val birthdayErrorView: TextView = view.findViewById(ViewIds.mandatory_fields_birthday_error_message)
        val genderGroup: RadioGroup = view.findViewById(ViewIds.radio_group_gender)
        val manRadioButton: RadioButton = view.findViewById(ViewIds.radio_button_man)
        val womanRadioButton: RadioButton = view.findViewById(ViewIds.radio_button_woman)
        val zipCodeLayout: TextInputLayout = view.findViewById(ViewIds.zip_code_textfield)
        val countryLayout: TextInputLayout = view.findViewById(ViewIds.country_textfield)
        val acceptTermsCheckBox: CompoundButton = view.findViewById(ViewIds.accept_terms)
        val acceptTermsTextView: TextView = view.findViewById(ViewIds.accept_terms_text_view)
        val registerButton: Button = view.findViewById(ViewIds.register_button)
        val switchToLoginView: TextView = view.findViewById(ViewIds.switch_to_login)
        val problemView: TextView = view.findViewById(ViewIds.problem)

        /**
         * Maps the checked radio id to the value sent on register. With nothing checked the group
         * reports -1, which matches neither button and gives "Unspecified".
         */
        val selectedGender: String
            get() = when (genderGroup.checkedRadioButtonId) {
                manRadioButton.id -> "Male"
                womanRadioButton.id -> "Female"
                else -> "Unspecified"
            }

        /**
         * Set from the view model state. The setter recomputes the register button so both inputs
         * to its enabled state stay in step.
         */
        var busy = false
            set(value) {
                field = value
                updateRegisterButton()
            }

        private fun updateRegisterButton() {
            // Enabled only when the terms are accepted and nothing is in progress. For example,
            // checked and busy gives a disabled button.
            registerButton.isEnabled = acceptTermsCheckBox.isChecked && !busy
        }

        /**
         * Wraps the current text so spans can be attached, then assigns it back. The movement
         * method set at the end is what makes the ClickableSpans respond to taps.
         */
        private fun setupTermsLinks(navigator: ActivityNavigator) {
            val text = acceptTermsTextView.text
            val spannableText = SpannableString(text)

            @Suppress("ObjectLiteralToLambda") val termsClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openTermsOfUse(acceptTermsTextView, navigator)
                }

                // Keeps the default link styling from the superclass and forces an underline so
                // the phrase reads as a link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            @Suppress("ObjectLiteralToLambda") val contractClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openContractOfUse(acceptTermsTextView, navigator)
                }

                // Same styling as the terms span, so both links look alike.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            // Each span starts where its phrase is found in the text and ends at that start plus
            // the phrase length. The terms phrase is 45 characters and the contract phrase 38, so
            // any change to either phrase in the displayed text needs the matching number here.
            spannableText.setSpan(termsClickableSpan, text.indexOf("conditions générales d’utilisation de RTBF.be"), text.indexOf("conditions générales d’utilisation de RTBF.be") + 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableText.setSpan(contractClickableSpan, text.indexOf("Contrat d'utilisation de Services RTBF"), text.indexOf("Contrat d'utilisation de Services RTBF") + 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            acceptTermsTextView.text = spannableText
            acceptTermsTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        init {

            // The lambda supplies the email text only when the login link is followed, so it reads
            // the field at tap time rather than now.
            switchToLoginView.bindLoginNavigation(navigator) { emailLayout.editText?.text?.toString() }

            // Requires the injected Navigator to be an ActivityNavigator, otherwise this throws
            // ClassCastException. The cast also smart-casts the constructor parameter, which lets
            // setupTermsLinks below accept it.
            problemView.bindProblemLink(oldNavigator as ActivityNavigator)

            // Recomputes on every toggle. The call just after sets the initial state before any
            // toggle happens.
            acceptTermsCheckBox.setOnCheckedChangeListener { _, _ -> updateRegisterButton() }
            updateRegisterButton()

            setupTermsLinks(oldNavigator)
        }
    }

    companion object {
        /**
         * Stores the email, possibly null, under the "email" key that onViewCreated reads back.
         */
        fun newInstance(email: String?) = RegisterFragment().apply {
            arguments = Bundle(1).apply {
                putString("email", email)
            }
        }
    }

    //region Dependency Injection

    @Inject
    lateinit var navigator: LoginNavigator2

    @Inject
    lateinit var oldNavigator: Navigator

    /**
     * Scoped to this fragment, so the same instance and its state survive configuration changes.
     */
    private val viewModel: RegisterViewModel by viewModels()

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists.
        applyTransitions()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val viewManager = RegisterViews(view, navigator, oldNavigator)

        // On recreation the field restores its own text, so filling it only on first creation
        // avoids overwriting what the user typed.
        if (null == savedInstanceState) {
            // NOTE: if savedInstanceState is not null, the email will be restored automatically
            val email = arguments?.getString("email")
            viewManager.emailLayout.editText?.setText(email)
        }

        viewManager.run {
            // Listen for changes on the interface

            facebookButton.setOnClickListener {
                hideSoftInput(it, 0)
                viewModel.startFacebookLogin()
            }

            googleButton.setOnClickListener {
                hideSoftInput(it, 0)
                viewModel.startGoogleLogin()
            }

            registerButton.setOnClickListener {
                // Sends the raw field texts plus the derived gender and checkbox state. Validation
                // results come back through viewState rather than as a return value.
                viewModel.onRegister(
                    emailLayout.textOf(),
                    passwordLayout.textOf(),
                    passwordConfirmationLayout.textOf(),
                    firstNameLayout.textOf(),
                    lastNameLayout.textOf(),
                    birthDayLayout.textOf(),
                    birthMonthLayout.textOf(),
                    birthYearLayout.textOf(),
                    selectedGender,
                    zipCodeLayout.textOf(),
                    countryLayout.textOf(),
                    acceptTermsCheckBox.isChecked
                )
            }

            // Manage events from ViewModel

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Collection runs only while the view lifecycle is at least started, and stops
                // when the view is destroyed.
                viewModel.finishEvents.collect {
                    // Hands the credentials and registration token carried by the event to the
                    // navigator.
                    navigator.navigateToSocialLogin(it.email, it.password, it.registrationToken)
                }
            }

            // Update the views based on ViewModel state

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.viewState.collect {

                    // A state that does not allow registering marks the holder busy, which
                    // disables the button through its setter.
                    busy = !it.isRegisterEnabled

                    // A null id yields a null error, which clears any earlier message on that
                    // field. The lines below work the same way.
                    emailLayout.error = it.emailErrorMessageId?.let { getString(it) }
                    // The password message is a format string filled with passwordErrorExtra.
                    passwordLayout.error = it.passwordErrorMessageId?.let { id -> getString(id, it.passwordErrorExtra) }
                    passwordConfirmationLayout.error = it.passwordConfirmationErrorMessageId?.let { getString(it) }
                    firstNameLayout.error = it.firstNameErrorMessageId?.let { getString(it) }
                    lastNameLayout.error = it.lastNameErrorMessageId?.let { getString(it) }
                    zipCodeLayout.error = it.zipCodeErrorMessageId?.let { getString(it) }
                    countryLayout.error = it.countryErrorMessageId?.let { getString(it) }

                    birthDayLayout.error = it.birthDayErrorMessageId?.let { getString(it) }
                    birthMonthLayout.error = it.birthMonthErrorMessageId?.let { getString(it) }
                    birthYearLayout.error = it.birthYearErrorMessageId?.let { getString(it) }
                    // The birthdate error is shown as one message in a separate view, apart from
                    // the three errors for day, month and year.
                    birthdayErrorView.text = it.birthDateErrorMessageId?.let { getString(it) }

                    // A snackbar is shown whenever a collected state carries an error id.
                    it.errorMessageId?.let {
                        val snackbar = Snackbar.make(root, it, Snackbar.LENGTH_LONG)
                        snackbar.applyErrorStyle().addCallback(object : Snackbar.Callback() {
                            // Tells the view model once the snackbar is gone, whatever event
                            // dismissed it.
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                viewModel.onMessageDismissed()
                            }
                        }).show()
                    }
                }
            }
        }
    }
}
