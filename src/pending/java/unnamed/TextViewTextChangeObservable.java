/*
 * Turns text edits in one TextView into a stream of TextChangeEvent values. The initial value is
 * built from the view's current editable text. After that, each subscriber gets its own watcher,
 * which emits one event per afterTextChanged call and removes itself from the view when disposed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

final class TextViewTextChangeObservable extends SeededObservable<TextChangeEvent> {
    private final TextView view;

    TextViewTextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer<? super TextChangeEvent> observer) {
        TextWatcherListener listener = new TextWatcherListener(view, observer);
        // onSubscribe runs before the watcher is attached, so the observer holds the disposable
        // before any event arrives.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    @Override
    protected TextChangeEvent getInitialValue() {
        return TextChangeEvent.create(view, view.getEditableText());
    }

    static final class TextWatcherListener extends ListenerDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super TextChangeEvent> observer;

        TextWatcherListener(TextView view, Observer<? super TextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            view.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            observer.onNext(TextChangeEvent.create(view, s));
        }
    }
}
