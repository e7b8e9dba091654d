// Stand-in for firebase-dynamic-links-ktx's com.google.firebase.dynamiclinks.ktx.dynamicLinks (not
// served here; com.google.firebase.dynamiclinks itself is). Plain stand-in: the one-line extension.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
