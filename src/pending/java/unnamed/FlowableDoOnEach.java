/*
 * Flowable operator that runs side-effect callbacks on each item, error and completion passing
 * from the source to the subscriber, and then an after-terminate action once the stream ends.
 * subscribeActual wraps the downstream in a conditional or a plain subscriber, so a conditional
 * downstream keeps its tryOnNext path; both wrappers follow the same rules. A failing item or
 * completion callback becomes an error downstream, and a failing error callback is combined with
 * the original error. A failing after-terminate action goes to Plugins.onUndeliverable because the
 * downstream has already terminated. In fused mode the callbacks run inside poll as items are
 * pulled.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class FlowableDoOnEach<T> extends AbstractUpstreamFlowable<T, T> {

    /**
     * None of the four callbacks is checked for null here, and each is invoked directly, so all
     * must be supplied.
     */
    final Consumer<? super T> onNextConsumer;

    final Consumer<? super Throwable> onErrorConsumer;

    final Action onCompleteAction;

    final Action onAfterTerminateAction;

    public FlowableDoOnEach(Flowable<T> source, Consumer<? super T> onNext, 
    Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        super(source);
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    protected void subscribeActual(RxSubscriber<? super T> s) {
        // Conditional downstreams get the wrapper with tryOnNext, so their ability to reject
        // single items is kept.
        if (s instanceof ConditionalRxSubscriber) {
            source.subscribe(
                new DoOnEachConditionalSubscriber<>(
                    (ConditionalRxSubscriber) s, this.onNextConsumer, 
                    this.onErrorConsumer, this.onCompleteAction, this.onAfterTerminateAction));
        } else {
            source.subscribe(
                new DoOnEachSubscriber<>(
                    s, this.onNextConsumer, 
                    this.onErrorConsumer, this.onCompleteAction, this.onAfterTerminateAction));
        }
    }

    /**
     * Wrapper for a ConditionalRxSubscriber with the same rules as DoOnEachSubscriber, plus
     * tryOnNext.
     */
    static final class DoOnEachConditionalSubscriber<T> extends FusionConditionalSubscriber<T, T> {
        final Consumer<? super T> onNextConsumer;
        final Consumer<? super Throwable> onErrorConsumer;
        final Action onCompleteAction;
        final Action onAfterTerminateAction;

        DoOnEachConditionalSubscriber(ConditionalRxSubscriber<? super T> s, 
                Consumer<? super T> onNext, Consumer<? super Throwable> onError, 
                Action onComplete, Action onAfterTerminate) {
            super(s);
            this.onNextConsumer = onNext;
            this.onErrorConsumer = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminateAction = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // A nonzero sourceMode means the queue is fused. onNext only signals that items are
            // ready by passing null, and the callback runs later in poll for each value taken.
            if (sourceMode != 0) {
                actual.onNext(null);
                return;
            }

            try {
                // If the callback throws, the item is never forwarded and the failure goes through
                // fail.
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            actual.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                fail(ex);
                return false;
            }

            return actual.tryOnNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Signals after termination cannot go downstream, so a second error is handed to the
            // plugin hook instead.
            if (done) {
                Plugins.onUndeliverable(t);
                return;
            }

            // done is set before the callback runs, so any signal arriving from inside the
            // callback is dropped.
            done = true;

            boolean relayed = false;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                actual.onError(new CompositeException(t, ex));
                relayed = true;
            }

            if (!relayed) {
                actual.onError(t);
            }

            // After-terminate runs only once the downstream has its terminal signal, so its
            // failure has nowhere to go but the plugin hook.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                Plugins.onUndeliverable(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            // The completion callback runs before done is set, so if it throws, the failure goes
            // to fail in place of the completion signal.
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            done = true;

            actual.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                Plugins.onUndeliverable(ex);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;
            try {
                v = (T) queue.poll();
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable exc) {
                    // When the error callback also fails, the thrown exception is a
                    // CompositeException of both failures.
                    throw new CompositeException(ex, exc);
                }
                throw ErrorWrapper.wrapOrThrow(ex);
            }
            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    try {
                        FatalChecks.rethrowIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ErrorWrapper.wrapOrThrow(ex);
                    } finally {
                        // The finally block runs the after-terminate action even while the
                        // item-callback failure propagates.
                        onAfterTerminateAction.run();
                    }
                }

                onAfterTerminateAction.run();
            } else
            if (sourceMode == 1) {
                
                // When sourceMode is 1, a null result is treated as the end of the sequence, so
                // the completion action and then the after-terminate action run here.
                onCompleteAction.run();

                onAfterTerminateAction.run();
            }
            return v;
        }
    }

    /**
     * Plain-subscriber twin of the conditional wrapper without tryOnNext; any change to one needs
     * the same change in the other.
     */
    static final class DoOnEachSubscriber<T> extends FusionSubscriber<T, T> {
        final Consumer<? super T> onNextConsumer;
        final Consumer<? super Throwable> onErrorConsumer;
        final Action onCompleteAction;
        final Action onAfterTerminateAction;

        DoOnEachSubscriber(RxSubscriber<? super T> actual, 
                Consumer<? super T> onNext, Consumer<? super Throwable> onError, 
                Action onComplete, Action onAfterTerminate) {
            super(actual);
            this.onNextConsumer = onNext;
            this.onErrorConsumer = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminateAction = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // In fused mode the callback is deferred to poll, as in the conditional variant.
            if (sourceMode != 0) {
                actual.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                Plugins.onUndeliverable(t);
                return;
            }

            done = true;

            boolean relayed = false;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                actual.onError(new CompositeException(t, ex));
                relayed = true;
            }

            if (!relayed) {
                actual.onError(t);
            }

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                Plugins.onUndeliverable(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            done = true;

            actual.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                Plugins.onUndeliverable(ex);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }


        @Override
        public T poll() throws Exception {
            T v;
            try {
                v = (T) queue.poll();
            } catch (Throwable ex) {
                FatalChecks.rethrowIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                throw ErrorWrapper.wrapOrThrow(ex);
            }
            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    try {
                        FatalChecks.rethrowIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ErrorWrapper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminateAction.run();
                    }
                }

                onAfterTerminateAction.run();
            } else
            if (sourceMode == 1) {
                
                onCompleteAction.run();

                onAfterTerminateAction.run();
            }
            return v;
        }
    }
}
