// Stand-in for the Firebase Analytics Kotlin accessor (Firebase.analytics).
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared()
