/*
 * Wraps construction of platform RemoteViews behind one shared instance that callers use to build
 * views.
 */
package app.widget;

import android.widget.RemoteViews;

public final class RemoteViewsFactory {

    public static final RemoteViewsFactory instance = new RemoteViewsFactory();

    public RemoteViews createRemoteViews(String contentPackageName, int layoutId, int viewId) {

        return new RemoteViews(contentPackageName, layoutId, viewId);
    }
}
