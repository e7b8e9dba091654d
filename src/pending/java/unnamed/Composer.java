/*
 * Contract of the composition engine as the composables here use it. Groups open and close in
 * pairs: startRestartGroup with endRestartGroup, startReplaceableGroup with endReplaceGroup, and
 * startNode with endNode. Remembered values are read with rememberedValue and stored with
 * updateRememberedValue, composition locals are read through consume, and change checks go through
 * changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public interface Composer {

    Companion INSTANCE = Companion.INSTANCE;

    final class Companion {
        static final Composer.Companion INSTANCE = new Composer.Companion();
        /**
         * Sentinel returned by getEmpty for a remembered slot that has no value yet. It is
         * compared by identity, and toString only gives it a readable name.
         */
        private static final Object Empty = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        private Companion() {
        }

        public final Object getEmpty() {
            return Empty;
        }
    }

    void a();

    <V, T> void apply(V value, TwoArgFunction<? super T, ? super V, Unit> block);

    boolean changed(Object value);

    /**
     * The typed overloads, and k, box their argument and delegate to changed(Object), so an
     * implementation only has to provide that one method.
     */
    default boolean changedBoolean(boolean value) {
        return changed(value);
    }

    default boolean changedFloat(float value) {
        return changed(value);
    }

    default boolean changedInt(int value) {
        return changed(value);
    }

    default boolean k(Object value) {
        return changed(value);
    }

    default boolean changedLong(long value) {
        return changed(value);
    }

    <T> T consume(CompositionKey<T> key);

    Applier<?> getApplier();

    CompositionInfo A();

    CompositionHandle getComposition();

    int getCompoundKeyHash();

    CoroutineContext getCoroutineContext();

    RecomposeHandle getCurrentRecomposeScope();

    SlotData getCurrentSlots();

    ScopeUpdateScope endRestartGroup();

    boolean B();

    boolean isInserting();

    boolean q();

    Object rememberedValue();

    void t(int index, Object value);

    void recordSideEffect(Function0<Unit> effect);

    void m(boolean value);

    void setSlots(SlotData slots);

    <T> void createNode(Function0<? extends T> factory);

    void G();

    void K();

    void x();

    void d();

    void startNode();

    void useNode();

    void endNode();

    void startProvider(LocalProvision<?> value);

    void startProviders(LocalProvision<?>[] values);

    void startReplaceableGroup(int key);

    void z();

    void updateRememberedValue(Object value);

    Composer startRestartGroup(int key);

    void n();

    void endReplaceGroup();
}
