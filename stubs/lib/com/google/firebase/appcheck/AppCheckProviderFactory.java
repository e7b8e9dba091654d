// Stand-in for Firebase App Check's com.google.firebase.appcheck.AppCheckProviderFactory (not
// served here). Plain stand-in: a marker type for the factories FirebaseAppCheck accepts.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
