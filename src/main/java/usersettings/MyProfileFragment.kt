/*
 * Shows and edits the signed-in user's profile. It fills a form from the activity-scoped settings
 * state, sends edits to a fragment-scoped profile view model, and draws that model's validation
 * state back onto the fields. Three coroutines started in onViewCreated collect the account state,
 * the profile message events and the profile state. A deeplink flag set through newInstance
 * decides what happens when the fragment is destroyed outside a configuration change: the host
 * activity finishes, or the settings navigator is asked to show its screen. userSettingsNavigator
 * must be assigned before the view is created, because the collectors and onDestroy call it.
 */
package usersettings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.deeplink.ClassIntentContract
import app.theme.DrawableRes
import app.theme.SnackbarErrorStylingKt
import app.ui.text
import be.galtavia.navigation.Navigator
import be.galtavia.usersettings.ui.PasswordChangeActivity
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class MyProfileFragment : ComponentInjectableFragment(LayoutResources.user_settings_my_profile_fragment) {

    companion object ProfileFragmentFactory {
        /**
         * The flag is stored under "FromDeeplink", the same key read in onViewCreated and
         * onDestroy. A fragment built without this factory has no arguments, so the read gives
         * null, which takes the non-deeplink branch.
         */
        fun newInstance(fromDeeplink: Boolean) = MyProfileFragment().apply {
            arguments = Bundle()
                .apply { putBoolean("FromDeeplink", fromDeeplink) }
        }
    }

    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance; it
     * supplies the user shown in the form.
     */
    private val accountViewModel by activityViewModels<UserSettingsViewModel>()
    
    /**
     * Scoped to this fragment; it receives the form values and publishes the validation state and
     * message events collected below.
     */
    private val profileViewModel by viewModels<MyProfileViewModel>()

    var navigator: Navigator? = null

    /**
     * The host must assign this before any listener, collector or onDestroy runs; reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var userSettingsNavigator: SettingsCallbacks

    /**
     * Launcher for password quick edition
     */
    private val passwordChangeLauncher = registerForActivityResult(
        ClassIntentContract(PasswordChangeActivity::class.java)
    ) {
        // The contract yields a Boolean, and only true leads to the confirmation snackbar.
        onPasswordChanged(it)
    }

    /**
     * Display password change form
     */
    private fun openPasswordChange() {
        // The contract takes no input, so Unit is passed; the activity class is fixed by the
        // contract itself.
        passwordChangeLauncher.launch(Unit)
    }

    /**
     * Reads each editable field as text and hands the values to the profile view model. Results
     * come back asynchronously through profileViewModel.state, which renderState draws.
     */
    private fun saveProfile(viewHolder: ProfileFormViews, view: View) {
        val firstName = viewHolder.firstNameLayout.text()
        val lastName = viewHolder.lastNameLayout.text()
        val address = viewHolder.addressLayout.text()
        val city = viewHolder.cityLayout.text()
        val zipCode = viewHolder.postalCodeLayout.text()
        val phone = viewHolder.phoneLayout.text()
        val birthDay = viewHolder.birthDayLayout.text()
        val birthMonth = viewHolder.birthMonthLayout.text()
        val birthYear = viewHolder.birthYearLayout.text()
        val country = viewHolder.countryLayout.text()

        // Index of the checked gender button, -1 when none is checked
        val gender = viewHolder.genderGroup.children
            .map { it as Checkable }
            .indexOfFirst { it.isChecked }

        // Country is passed sixth, between zip code and phone, not in the order the fields are
        // read above. For example, if the second radio child is checked, gender is 1.
        profileViewModel.startUserProfileUpdate(
            firstName,
            lastName,
            address,
            city,
            zipCode,
            country,
            phone,
            birthDay,
            birthMonth,
            birthYear,
            gender
        )
    }

    private fun closeScreen() {
        userSettingsNavigator.onHide()
    }

    /**
     * Callback for password quick edition
     */
    private fun onPasswordChanged(passwordChanged: Boolean) {
        if (passwordChanged) {
            showPasswordChangeSuccess()
        }
    }

    /**
     * Show password change validation
     */
    private fun showPasswordChangeSuccess() {
        // view is null once the fragment's view is destroyed, so a result that arrives then shows
        // nothing.
        view?.let { view ->
            Snackbar
                .make(view, StringResources.login_password_change_success_message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change destroys the fragment only to recreate it, so navigating away
        // then would leave the recreated screen; only a real destruction navigates.
        if (activity?.isChangingConfigurations == true) return
        val fromDeeplink = arguments?.getBoolean("FromDeeplink")
        finishOrNavigateBack(fromDeeplink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up once per view creation and captured by the listeners and collectors
        // below.
        val holder = ProfileFormViews(view)
        val ownRequest = arguments?.getBoolean("FromDeeplink")

        holder.updatePasswordButton.setOnClickListener { openPasswordChange() }
        holder.updateProfileButton.setOnClickListener { saveProfile(holder, it) }
        holder.deleteAccountButton.setOnClickListener { closeScreen() }

        // launchWhenStarted suspends this collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            accountViewModel.state.collect { userSettingsState ->
                when (val user = userSettingsState.user) {
                    // With no signed-in user, the form is not filled and the navigator is asked to
                    // show its screen.
                    null -> userSettingsNavigator.onShow()
                    else -> {
                        // The fields are filled only on a fresh creation, so text restored with
                        // the views after recreation is kept. On a fresh creation, each emission
                        // that carries a user rewrites these fields.
                        if (savedInstanceState == null) {
                            holder.emailLayout.editText?.setText(user.email)
                            holder.firstNameLayout.editText?.setText(user.firstName)
                            holder.lastNameLayout.editText?.setText(user.lastName)
                            holder.addressLayout.editText?.setText(user.address)
                            holder.postalCodeLayout.editText?.setText(user.zip)
                            holder.cityLayout.editText?.setText(user.city)
                            holder.phoneLayout.editText?.setText(user.phoneNumber)
                            holder.countryLayout.editText?.setText(user.country)
                            // The date parts are written unpadded; a birth date of 1990-03-07
                            // gives "7", "3" and "1990". If dateOfBirth is null, all three fields
                            // get null text.
                            holder.birthDayLayout.editText?.setText(user.dateOfBirth?.dayOfMonth?.toString())
                            holder.birthMonthLayout.editText?.setText(user.dateOfBirth?.monthValue?.toString())
                            holder.birthYearLayout.editText?.setText(user.dateOfBirth?.year?.toString())
                            when (val userGender = user.gender) {
                                null -> holder.genderGroup.clearCheck()
                                else -> {
                                    // The radio child is picked by enum ordinal, so the child
                                    // order in the layout must follow the enum order. Ordinal 1
                                    // checks the second child, and an ordinal past the last child
                                    // throws.
                                    val gender = holder.genderGroup[userGender.ordinal]
                                    holder.genderGroup.check(gender.id)
                                }
                            }
                        }

                        holder.profilePicture.apply {
                            // The thumbnail is preferred over the full photo. If both are null,
                            // Coil shows the fallback drawable.
                            val url = user.thumbnailUrl ?: user.photoUrl
                            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context)
                                .data(url)
                                .target(this)
                                .apply {
                                    // The same placeholder covers loading, load failure and null
                                    // data.
                                    placeholder(DrawableRes.image_placeholder)
                                    error(DrawableRes.image_placeholder)
                                    fallback(DrawableRes.image_placeholder)
                                }.build())
                        }
                        holder.apply {
                            // Social-login accounts have the password field and its button hidden;
                            // all others have them shown again, which also undoes an earlier hide.
                            when (user.isSocialLogin) {
                                true -> {
                                    passwordLayout.visibility = View.GONE
                                    updatePasswordButton.visibility = View.GONE
                                }
                                else -> {
                                    passwordLayout.visibility = View.VISIBLE
                                    updatePasswordButton.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                }
            }
        }

        // The content of each message event is not read; every event only asks the navigator to
        // show its screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            profileViewModel.messageEvents.collect {
                userSettingsNavigator.onShow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            profileViewModel.state.collect { state ->
                renderState(holder, state)
            }
        }
    }

    /**
     * A null message id clears the matching field error. A non-null id is resolved with getString,
     * so each id must be a string resource.
     */
    private fun renderState(viewHolder: ProfileFormViews, state: MyProfileViewModel.State) {
        viewHolder.updateProfileButton.isEnabled = state.canUpdateProfile
        viewHolder.firstNameLayout.error = state.firstNameErrorMessageId?.run(::getString)
        viewHolder.lastNameLayout.error = state.lastNameErrorMessageId?.run(::getString)
        viewHolder.postalCodeLayout.error = state.zipCodeErrorMessageId?.run(::getString)
        viewHolder.countryLayout.error = state.countryCodeErrorMessageId?.run(::getString)
        viewHolder.birthDayLayout.error = state.birthDayErrorMessageId?.run(::getString)
        viewHolder.birthMonthLayout.error = state.birthMonthErrorMessageId?.run(::getString)
        viewHolder.birthYearLayout.error = state.birthYearErrorMessageId?.run(::getString)
        viewHolder.birthdayErrorView.text = state.birthDateErrorMessageId?.run(::getString)
        // A snackbar is built for each state emission that carries an errorMessageId. When it is
        // dismissed for any reason, the view model is told through onMessageDismissed.
        state.errorMessageId?.let {
            Snackbar
                .make(viewHolder.root, it, Snackbar.LENGTH_LONG)
                .let(SnackbarErrorStylingKt::applyErrorStyle)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar?, event: Int) {
                        profileViewModel.onMessageDismissed()
                    }
                })
                .show()
        }
    }

    /**
     * Both branches are discarded and the function returns true. A null flag, from missing
     * arguments, goes to the navigator branch.
     */
    private fun finishOrNavigateBack(fromDeeplink: Boolean?) = when (fromDeeplink) {
        true -> activity?.finish()
        else -> userSettingsNavigator.onShow()
    }.let { true }

    /**
     * Each property is declared non-null, so a missing id in the inflated layout throws while the
     * holder is being constructed.
     */
    class ProfileFormViews(
        val root: View
    ) {
        val profilePicture: ImageView = root.findViewById(IdResources.profile_picture)
        val emailLayout: TextInputLayout = root.findViewById(IdResources.email_textfield)
        val passwordLayout: TextInputLayout = root.findViewById(IdResources.password_textfield)
        val updatePasswordButton: Button = root.findViewById(IdResources.update_password_button)
        val firstNameLayout: TextInputLayout = root.findViewById(IdResources.first_name_textfield)
        val lastNameLayout: TextInputLayout = root.findViewById(IdResources.last_name_textfield)
        val addressLayout: TextInputLayout = root.findViewById(IdResources.address_textfield)
        val postalCodeLayout: TextInputLayout = root.findViewById(IdResources.postal_code_textfield)
        val cityLayout: TextInputLayout = root.findViewById(IdResources.city_textfield)
        val countryLayout: TextInputLayout = root.findViewById(IdResources.country_textfield)
        val phoneLayout: TextInputLayout = root.findViewById(IdResources.phone_textfield)
        val birthDayLayout: TextInputLayout = root.findViewById(IdResources.birth_day_textfield)
        val birthMonthLayout: TextInputLayout = root.findViewById(IdResources.birth_month_textfield)
        val birthYearLayout: TextInputLayout = root.findViewById(IdResources.birth_year_textfield)
        val birthdayErrorView: TextView = root.findViewById(IdResources.mandatory_fields_birthday_error_message)
        val genderGroup: RadioGroup = root.findViewById(IdResources.gender_group)
        val updateProfileButton: Button = root.findViewById(IdResources.update_user_profile_button)
        val deleteAccountButton: Button = root.findViewById(IdResources.delete_account_button)
        val layouts = arrayOf(firstNameLayout, lastNameLayout)
    }
}
