/*
 * Realm module whose schema includes ProfileData as its only model class.
 */
package ru.sytetor.android.realm;

import io.realm.annotations.RealmModule;

import unnamed.ProfileData;

@RealmModule(classes = {ProfileData.class})
public final class AppModule {
}
