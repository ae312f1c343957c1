/*
 * Write-side contract for notification settings. It covers an enabled flag, a tag, single or bulk
 * topics, one TopicVersionLimit as the digest type, and a ServiceElectionsConfig as the scope.
 */
package app.notifications;

import java.util.List;

public interface NotificationSettingsWriter {
    void clearTopic(NotificationTopic notificationTopic);

    void removeTopic(NotificationTopic notificationTopic);

    void setDigestType(TopicVersionLimit topicVersionLimit);

    void setEnabled(boolean z);

    void setScope(ServiceElectionsConfig scope);

    void setTag(String str);

    void setTopic(NotificationTopic notificationTopic);

    void setTopics(List<? extends NotificationTopic> list);
}
