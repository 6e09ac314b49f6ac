// Stand-in for the home_widget Flutter plugin (not served by a registry): the preferences in which the
// Flutter app stores the widget's data.
package es.antonborri.home_widget

import android.content.Context
import android.content.SharedPreferences

object HomeWidgetPlugin {
    fun getData(context: Context): SharedPreferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
}
