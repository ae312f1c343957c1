package be.galtavia.client.entity.widget.commons;

/**
 * A logo in a light and a dark variant, each with its SVG and PNG address. Read by Moshi field by
 * field ("light", "dark", and in each "svg", "png").
 */
public final class Logo {
    private final Resources light;
    private final Resources dark;

    public Logo(Resources light, Resources dark) {
        this.light = light;
        this.dark = dark;
    }

    public Resources getLight() {
        return light;
    }

    public Resources getDark() {
        return dark;
    }

    public static final class Resources {
        private final String svg;
        private final String png;

        public Resources(String svg, String png) {
            this.svg = svg;
            this.png = png;
        }

        public String getSvg() {
            return svg;
        }

        public String getPng() {
            return png;
        }
    }
}
