/*
 * Gives Gson the full generic String-to-String map type for deserializing emoji JSON.
 */
package app.widget2

import com.google.gson.reflect.TypeToken

class EmojiMapTypeToken : TypeToken<Map<String, String>>()
