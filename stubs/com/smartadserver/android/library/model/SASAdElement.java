// Stand-in for the Smart AdServer display SDK: the ad delivered for a placement.
package com.smartadserver.android.library.model;

public class SASAdElement {
    private final SASAdPlacement placement;
    private final long insertionId;

    public SASAdElement(SASAdPlacement placement, long insertionId) {
        this.placement = placement;
        this.insertionId = insertionId;
    }

    public SASAdPlacement getPlacement() {
        return placement;
    }

    public long getInsertionId() {
        return insertionId;
    }

    @Override
    public String toString() {
        return "SASAdElement{insertion=" + insertionId + ", " + placement + "}";
    }
}
