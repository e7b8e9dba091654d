/*
 * Wraps Realm reads, writes and deletes. Each call opens its own Realm instance from the stored
 * configuration and closes it when done. findFirst returns a Single that, when subscribed, emits a
 * detached copy of the first stored object of a type, or an error if none exists. save and
 * deleteAll run a transaction on the calling thread. The shared scheduler posts every task to one
 * dedicated Looper thread, so work scheduled on it runs one task at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.exceptions.RealmError;

import java.util.concurrent.Executor;

public class RealmRepository {
    /**
     * Static, so the whole app shares one executor and one background thread; tasks run in the
     * order they were posted.
     */
    public static final Scheduler scheduler = Schedulers.from(new RealmThreadExecutor());
    private final RealmConfiguration realmConfig;

    public RealmRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
    }

    /**
     * Opens its own Realm and closes it after emitting. The emitter gets realm.copyFromRealm(result) while
     * the Realm is still open.
     */
    private void fetchFirst(Class type, SingleEmitter emitter) throws Exception {
        Realm realm = Realm.getInstance(realmConfig);
        RealmModel result = (RealmModel) realm.where(type).findFirst();

        // An empty table is reported through onError rather than as a null success, because a
        // Single cannot emit null.
        if (result == null) {
            emitter.onError(new RealmError("Can't find " + type.getName() + " in Realm"));
        } else {
            // copyFromRealm detaches the object, so it stays usable after the Realm is closed
            // below.
            emitter.onSuccess(realm.copyFromRealm(result));
        }

        realm.close();
    }

    public <T extends RealmModel> Single<T> findFirst(Class<T> type) {
        // Lazy: nothing is read until subscription, and each subscriber triggers its own fetch on
        // the thread where the subscription runs.
        return Single.create(sE -> fetchFirst(type, sE));
    }

    private static void persist(RealmModel item, Realm realm) {
        realm.insertOrUpdate(item);
    }

    public void save(RealmModel item) {
        Realm realm = Realm.getInstance(realmConfig);

        // executeTransaction commits when the lambda returns; insertOrUpdate overwrites an
        // existing row that has the same primary key.
        realm.executeTransaction(r -> persist(item, r));

        realm.close();
    }

    private static void deleteAllOf(Class clazz, Realm realm) {
        realm.delete(clazz);
    }

    public void deleteAll(Class clazz) {
        Realm realm = Realm.getInstance(realmConfig);

        // Removes every stored object of the given class in a single transaction.
        realm.executeTransaction(r -> deleteAllOf(clazz, r));

        realm.close();
    }

    private static class RealmThreadExecutor implements Executor {
        private final Handler handler;

        RealmThreadExecutor() {
            // The thread is started here and never quit, so it lives as long as the static
            // scheduler that holds this executor.
            HandlerThread handlerThread = new HandlerThread("RealmThread");
            handlerThread.start();

            this.handler = new Handler(handlerThread.getLooper());
        }

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
