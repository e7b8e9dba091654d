package ru.sytetor.android.realm;

import io.realm.annotations.RealmModule;

import unnamed.StoredEntity;
import unnamed.StoredItem;

/**
 * The Realm schema holds only these two classes; a new model class must be listed here.
 */
@RealmModule(classes = {StoredItem.class, StoredEntity.class})
public final class AppModule {
}
