// Stand-in for Firebase Remote Config (not served here), with no network: fetchAndActivate
// activates what serverValues holds, the console's part, empty unless a test fills it, so the
// in-app defaults answer.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private val activated = HashMap<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>) {
        defaults.putAll(values)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val changed = activated != serverValues
        activated.clear()
        activated.putAll(serverValues)
        return Tasks.forResult(changed)
    }

    /**
     * Only "true" counts; Remote Config also reads "1" and "yes".
     */
    fun getBoolean(key: String): Boolean = (activated[key] ?: defaults[key]).toString().toBoolean()

    companion object {
        val serverValues = HashMap<String, Any>()
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
