/*
 * Gives Gson the generic map type of string keys to lists of doubles.
 */
package app.widget2

import com.google.gson.reflect.TypeToken

class HabitRatesTypeToken : TypeToken<Map<String, List<Double>>>()
