// Stand-in for the APM agent's export gate: an open/closed switch that filters consult before exporting.
package co.elastic.apm.android.sdk.features.exportfilter;

public final class ExportGate {

    private volatile boolean open;

    public ExportGate(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
