// Stand-in for the Firebase Performance Kotlin accessor (Firebase.performance).
@file:JvmName("PerformanceKt")

package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
