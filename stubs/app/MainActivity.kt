// Stand-in for the Flutter app's launcher activity (the Flutter app is not built here): it shows nothing.
package app

import android.app.Activity

class MainActivity : Activity()
