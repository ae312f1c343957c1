package onboarding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import be.galtavia.useraccount.UserAccountRepository;

/**
 * Login state as LiveData, built once in the constructor. Every observer shares that same
 * instance.
 */
public final class UserLoginViewModel extends ViewModel {
    public final LiveData<Boolean> isLoggedIn;

    public final LiveData<Boolean> isLoggedIn() {
        return this.isLoggedIn;
    }

    public UserLoginViewModel(UserAccountRepository userAccountRepository) {
        super();
        // Converts the login state flow to LiveData with the default context and timeout
        this.isLoggedIn = androidx.lifecycle.FlowLiveDataConversions.asLiveData(userAccountRepository.getLatestIsLoggedIn());
    }
}
