// Stand-in for TelnoTec in-app messaging (com.telnotec.sdk.inappmessaging.InAppMessaging): hands messages to a delegate and records them.
package com.telnotec.sdk.inappmessaging;

import com.telnotec.sdk.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InAppMessaging {

    /** Told when a message is to be shown and may refuse it. */
    public interface InAppMessagingDelegate {
        boolean shouldDisplay(InAppMessage message);
    }

    private final InAppMessagingDelegate delegate;
    private final List<InAppMessage> displayed = new ArrayList<>();

    public InAppMessaging(InAppMessagingDelegate delegate) {
        this.delegate = delegate;
    }

    /** Returns whether the message was shown (recorded). */
    public synchronized boolean trigger(InAppMessage message) {
        if (delegate != null && !delegate.shouldDisplay(message)) return false;
        displayed.add(message);
        return true;
    }

    public synchronized List<InAppMessage> getDisplayed() {
        return Collections.unmodifiableList(new ArrayList<>(displayed));
    }
}
