/*
 * Runs one synchronization pass per input request. It produces a gesture state, collects hit
 * targets for its changes into a merger, prunes and dispatches, and packs two booleans into an
 * int. The running flag makes nested calls to sync or cancel during a pass return at once.
 */
package unnamed;

public final class ReentrantSyncController {

    private final ScreenDataSource store;
    private final TargetMerger merger;
    private final EventProducer fetcher;
    private final TargetList cacheWriter;
    private boolean running;

    public ReentrantSyncController(ScreenDataSource store) {
        this.store = store;
        this.merger = new TargetMerger(store.getRootHandle());
        this.fetcher = new EventProducer();
        this.cacheWriter = new TargetList();
    }

    public final int sync(RawInputEvent request,
                          PositionMapper anchor,
                          boolean allowBackgroundNotReset) {
        if (running) {
            // This return comes before the try, so a nested call leaves running set for the outer
            // pass.
            return SyncResult.pack(false, false);
        }

        try {
            running = true;
            GestureState fetchResult = fetcher.produce(request, anchor);

            // True when no change is or was down; then every change gets its targets collected.
            boolean justOptions = true;
            int count = fetchResult.getEvents().size();
            for (int i = 0; i < count; i++) {
                InputChange event = (InputChange) fetchResult.getEvents().valueAt(i);
                if (event.isDown() || event.wasDown()) {
                    justOptions = false;
                    break;
                }
            }

            int changeCount = fetchResult.getEvents().size();
            for (int i = 0; i < changeCount; i++) {
                InputChange event = (InputChange) fetchResult.getEvents().valueAt(i);
                // Once any change is or was down, only newly down changes get their targets
                // collected.
                if (!justOptions && !InputChanges.isNewDown(event)) {
                    continue;
                }

                // Mouse-kind changes pass true as the fourth collectTargets argument, and other
                // kinds pass false.
                boolean inMemoryOnly = PointerKind.isSame(
                    event.getKind(), PointerKind.Companion.getMouse()
                );
                ScreenDataSource.collectTargets(
                    store,
                    event.getPosition(),
                    cacheWriter,
                    inMemoryOnly,
                    false,
                    8,
                    null
                );

                // cacheWriter is reused for every change, so it is cleared once its targets are
                // handed to the merger.
                if (!cacheWriter.isEmpty()) {
                    merger.add(event.getId(), cacheWriter);
                    cacheWriter.clear();
                }
            }

            merger.prune();

            boolean contentChanged = merger.dispatch(
                fetchResult,
                allowBackgroundNotReset
            );

            // The second flag is true only when nothing is pressed and some change is a new up
            // that was consumed.
            if (!fetchResult.isPressed()) {
                boolean networkFinished = false;
                int lastCount = fetchResult.getEvents().size();
                for (int i = 0; i < lastCount; i++) {
                    InputChange event = (InputChange) fetchResult.getEvents().valueAt(i);
                    if (InputChanges.isNewUp(event) && event.isConsumed()) {
                        networkFinished = true;
                        break;
                    }
                }
                return SyncResult.pack(contentChanged, networkFinished);
            }

            return SyncResult.pack(contentChanged, false);
        } finally {
            // The flag is cleared even when a step throws, so later calls are not refused.
            running = false;
        }
    }

    public final void cancel() {
        // While sync runs, cancel leaves the fetcher and the merger untouched.
        if (running) {
            return;
        }

        fetcher.clear();
        merger.clear();
    }
}
