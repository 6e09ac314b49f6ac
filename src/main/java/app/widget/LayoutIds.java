package app.widget;

public abstract class LayoutIds {

    /**
     * This is a literal id, not an R reference, so it does not follow regenerated resources. It is
     * non-final, so any class may reassign it.
     */
    public static int layoutId = 2131230901;

}
