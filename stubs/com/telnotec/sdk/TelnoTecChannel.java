// Stand-in for a TelnoTec notification channel (com.telnotec.sdk.TelnoTecChannel): the settings of one channel.
package com.telnotec.sdk;

/**
 * Holds one channel's settings: id and group id are fixed, and the rest stay null, zero or false
 * until set.
 */
public final class TelnoTecChannel {

    private final String id;
    private final String groupId;
    private String name;
    private int importance;
    private boolean showBadge;
    private int lightColor;
    private boolean lights;
    private boolean vibrate;
    private int lockscreenVisibility;

    public TelnoTecChannel(String id, String groupId) {
        this.id = id;
        this.groupId = groupId;
    }

    public String getId() { return id; }
    public String getGroupId() { return groupId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getImportance() { return importance; }
    public void setImportance(int importance) { this.importance = importance; }
    public boolean getShowBadge() { return showBadge; }
    public void setShowBadge(boolean showBadge) { this.showBadge = showBadge; }
    public int getLightColor() { return lightColor; }
    public void setLightColor(int lightColor) { this.lightColor = lightColor; }
    public boolean getLights() { return lights; }
    public void setLights(boolean lights) { this.lights = lights; }
    public boolean getVibrate() { return vibrate; }
    public void setVibrate(boolean vibrate) { this.vibrate = vibrate; }
    public int getLockscreenVisibility() { return lockscreenVisibility; }
    public void setLockscreenVisibility(int lockscreenVisibility) { this.lockscreenVisibility = lockscreenVisibility; }
}
