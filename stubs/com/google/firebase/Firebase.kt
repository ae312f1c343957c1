// Stand-in for the Firebase SDK entry point (com.google.firebase.Firebase): the receiver of the analytics and performance accessors.
package com.google.firebase

object Firebase
