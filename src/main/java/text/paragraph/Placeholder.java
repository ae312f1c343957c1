/*
 * Value object holding a width and a height as longs plus an int vertical alignment. Equality,
 * hashing and text output delegate to j3.v_2 for the two longs and to w2.y_2 for the alignment.
 */
package text.paragraph;

public final class Placeholder {
    public long width, height;
    public int verticalAlign;

    public final long getHeight() {
        return height;
    }

    public final int getVerticalAlign() {
        return verticalAlign;
    }

    public final long getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first, and instanceof also returns false for null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Placeholder)) {
            return false;
        }
        if (!j3.v_2.e(width, ((Placeholder) obj).width)) {
            return false;
        }
        if (!j3.v_2.e(height, ((Placeholder) obj).height)) {
            return false;
        }
        if (!w2.y_2.i(verticalAlign, ((Placeholder) obj).verticalAlign)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes in field order with multiplier 31, so swapping width and
        // height generally changes the result.
        return (((j3.v_2.i(width) * 31) + j3.v_2.i(height)) * 31) + w2.y_2.j(verticalAlign);
    }

    @Override
    public String toString() {
        String debugString = j3.v_2.j(width);
        String debugString2 = j3.v_2.j(height);
        // Produces text such as Placeholder(width=..., height=..., placeholderVerticalAlign=...),
        // using the delegated formatting for each part.
        return "Placeholder(width=" + debugString + ", height=" + debugString2 + ", placeholderVerticalAlign=" + w2.y_2.k(verticalAlign) + ")";
    }
}
