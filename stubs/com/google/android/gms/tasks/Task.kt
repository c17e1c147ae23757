// Stand-in for Play services' Task (not served here): the result of a call that has already
// completed, so a listener runs at once.
package com.google.android.gms.tasks

import android.app.Activity

class Task<T>(val result: T) {
    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
