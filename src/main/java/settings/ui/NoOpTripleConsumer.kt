/*
 * Takes a subscription, a string and a flag, and ignores all three.
 */
package settings.ui

import app.elections.NotificationSubscription

private object NoOpTripleConsumer : (NotificationSubscription, String, Boolean) -> Unit {
    override fun invoke(p1: NotificationSubscription, p2: String, p3: Boolean) = Unit
}
