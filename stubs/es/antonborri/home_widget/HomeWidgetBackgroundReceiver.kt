// Stand-in for the home_widget plugin's receiver that hands a background message to the Flutter app's
// Dart code (not built here): it does nothing.
package es.antonborri.home_widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HomeWidgetBackgroundReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
