/*
 * Holds two immutable consent flags and compares and hashes by both of them, so requests with
 * equal flag pairs act as the same key.
 */
package app.consent;

public final class ConsentUpdateRequest {

    public final boolean granted;

    public final boolean mandatory;

    /**
     * Argument order is mandatory then granted, unlike the field order, so swapping the arguments
     * silently flips their meaning.
     */
    public ConsentUpdateRequest(boolean mandatory, boolean granted) {
        this.mandatory = mandatory;
        this.granted = granted;
    }

    public final boolean isGranted() {
        return this.granted;
    }

    public final boolean isMandatory() {
        return this.mandatory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentUpdateRequest)) {
            return false;
        }
        ConsentUpdateRequest consentUpdateRequest = (ConsentUpdateRequest) obj;
        return this.mandatory == consentUpdateRequest.mandatory && this.granted == consentUpdateRequest.granted;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.mandatory) * 31) + Boolean.hashCode(this.granted);
    }

    @Override
    public String toString() {
        // The text says LoggedInUpdateConsentsRequest rather than this class name, so search logs
        // by that label.
        return "LoggedInUpdateConsentsRequest(isMandatory=" + this.mandatory + ", isGranted=" + this.granted + ")";
    }
}
