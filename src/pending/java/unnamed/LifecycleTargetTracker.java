/*
 * Keeps a set of DataSource targets and forwards each onStart, onStop and onDestroy to all of
 * them. Each dispatch iterates over the list returned by CollectionUtils.snapshot instead of the
 * live set. getTargets hands out the same kind of list.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTargetTracker implements DeeplinkEvent {
    /**
     * Backed by a WeakHashMap, so a target that nothing else references can drop out without
     * removeTarget; membership uses the targets' equals and hashCode.
     */
    private final Set<DataSource<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    public void clearTargets() {
        this.targets.clear();
    }

    public List<DataSource<?>> getTargets() {
        return CollectionUtils.snapshot(this.targets);
    }

    public void addTarget(DataSource<?> target) {
        this.targets.add(target);
    }

    public void removeTarget(DataSource<?> target) {
        this.targets.remove(target);
    }

    @Override
    public void onDestroy() {
        Iterator iterator = CollectionUtils.snapshot(this.targets).iterator();

        while (iterator.hasNext()) {
            DataSource target = (DataSource) iterator.next();
            target.onDestroy();
        }

    }

    @Override
    public void onStart() {
        Iterator iterator = CollectionUtils.snapshot(this.targets).iterator();

        while (iterator.hasNext()) {
            DataSource target = (DataSource) iterator.next();
            target.onStart();
        }

    }

    @Override
    public void onStop() {
        Iterator iterator = CollectionUtils.snapshot(this.targets).iterator();

        while (iterator.hasNext()) {
            DataSource target = (DataSource) iterator.next();
            target.onStop();
        }

    }
}
