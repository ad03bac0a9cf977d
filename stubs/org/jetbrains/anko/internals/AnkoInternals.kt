// Stand-in for Anko's AnkoInternals: starts an activity with the pairs as intent extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // Only these four types pass; Anko also accepts Parcelable, Bundle, arrays and more.
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Unsupported extra $key")
            }
        }
        ctx.startActivity(intent)
    }
}
