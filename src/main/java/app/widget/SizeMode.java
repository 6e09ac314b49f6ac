/*
 * Four sizing modes; valuesCopy returns a new array of them each call.
 */
package app.widget;

public enum SizeMode {
    Wrap,
    Fixed,
    Expand,
    MatchParent;

    /**
     * The array lists the constants in declaration order, so index i holds the constant whose
     * ordinal is i.
     */
    public static final SizeMode[] valuesCopy() {
        return new SizeMode[]{
                Wrap,
                Fixed,
                Expand,
                MatchParent,
        };
    }

}
