// Stand-in for a TelnoTec in-app message (com.telnotec.sdk.inappmessaging.model.InAppMessage): id and HTML body.
package com.telnotec.sdk.inappmessaging.model;

public final class InAppMessage {

    private final String id;
    private final String html;

    public InAppMessage(String id, String html) {
        this.id = id;
        this.html = html;
    }

    public String getId() {
        return id;
    }

    public String getHtml() {
        return html;
    }
}
