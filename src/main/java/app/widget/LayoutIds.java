package app.widget;

public abstract class LayoutIds {

    /**
     * It is non-final, so any class may reassign it.
     */
    public static int layoutId = R.layout.widget_progress_bar;

}
