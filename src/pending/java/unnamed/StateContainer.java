/*
 * Publishes each state to an observable value and copies final outcomes into a result holder. A
 * Success sets the result, a Failure sets its error as the exception, and any other state only
 * updates the observable. resultSubject is assigned before the constructor calls
 * setState(STATE_CHECKING), because setState uses it.
 */
package unnamed;

public class StateContainer implements StateSource {

    private final ObservableValue<StateSource.State> stateSubject = new ObservableValue<>();
    private final ResultHolder<StateSource.State.Success> resultSubject;

    public StateContainer() {
        this.resultSubject = ResultHolder.create();
        setState(STATE_CHECKING);
    }

    public void setState(StateSource.State newState) {
        stateSubject.setValue(newState);
        if (newState instanceof StateSource.State.Success) {
            resultSubject.set((StateSource.State.Success) newState);
        } else if (newState instanceof StateSource.State.Failure) {
            resultSubject.setException(((StateSource.State.Failure) newState).getError());
        }
    }
}
