/*
 * Declares push settings as Kotlin suspend functions seen from Java: each takes a Continuation and
 * returns Object. The Flows emit the enabled state, the enabled categories and the elections
 * config.
 */
package notifications;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface PushSettingsRepository {
    Object setFrequency(int value, Continuation<? super Unit> continuation);

    Flow<Boolean> observeNotificationsEnabled();

    /**
     * enableCategory and disableCategory take the enum constant, whose own preference key
     * identifies the setting.
     */
    Object enableCategory(NotificationCategory category, Continuation<? super Unit> continuation);

    Object getFrequency(Continuation<? super Integer> continuation);

    Object setNotificationsEnabled(boolean value, Continuation<? super Unit> continuation);

    Object setElectionsConfig(String value, Continuation<? super Unit> continuation);

    Flow<List<NotificationCategory>> observeEnabledCategories();

    Flow<String> observeElectionsConfig();

    Object disableCategory(NotificationCategory category, Continuation<? super Unit> continuation);
}
