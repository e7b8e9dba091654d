/*
 * Moxy view state for the country-choice screen: each ChooseCountryView call is wrapped in a
 * ViewCommand, handed to the command queue, then forwarded to every attached view. Each method
 * runs beforeApply, the view loop, then afterApply, and returns early when no view is attached.
 * The command's strategy decides what survives: SkipStrategy commands are not kept for views
 * attached later, while the three-argument showErrorApi command uses AddToEndSingleStrategy and is
 * kept for replay.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.terms.countries.ChooseCountryView;

public class CountriesViewState extends MvpViewState<ChooseCountryView> implements ChooseCountryView {
    @Override
    public void showCountries(List<CountyTerm> list, PublishSubject<TermClickEvent> listener) {
        FillDocumentsCommand viewCommand = new FillDocumentsCommand(list, listener);
        // beforeApply runs before the no-view check so the queue sees the command even when
        // nothing is attached; under SkipStrategy a call made with no view is dropped.
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ChooseCountryView v = (ChooseCountryView)iterator.next();
            // Every attached view receives the same list and the same PublishSubject instance the
            // caller passed in.
            v.showCountries(list, listener);
        }

        // Reached only when at least one view was attached; the early return skips it.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowApiErrorCommand viewCommand = new ShowApiErrorCommand(message, code);
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ChooseCountryView v = (ChooseCountryView)iterator.next();
            v.showErrorApi(message, code);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenCommand viewCommand = new HandleRegistrationForbiddenCommand(message);
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            ChooseCountryView v = (ChooseCountryView)iterator.next();
            v.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorApi(String message, Integer code, String code_string) {
        // This command shares the tag showErrorApi with the two-argument one, but
        // AddToEndSingleStrategy keeps it in the queue, replacing an earlier command with that
        // tag, so a view that attaches later still receives this error.
        ShowApiErrorWithCodeCommand viewCommand = new ShowApiErrorWithCodeCommand(message, code, code_string);
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ChooseCountryView v = (ChooseCountryView)iterator.next();
            v.showErrorApi(message, code, code_string);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Its tag is fillDocuments, not the method name showCountries; strategies match commands by
     * this tag.
     */
    public class FillDocumentsCommand extends ViewCommand<ChooseCountryView> {
        public final List<CountyTerm> list;
        public final PublishSubject<TermClickEvent> subject;

        FillDocumentsCommand(List<CountyTerm> list, PublishSubject<TermClickEvent> subject) {
            super("fillDocuments", SkipStrategy.class);
            this.list = list;
            this.subject = subject;
        }

        public void apply(ChooseCountryView mvpView) {
            mvpView.showCountries(list, subject);
        }
    }

    public class ShowApiErrorCommand extends ViewCommand<ChooseCountryView> {
        /**
         * The fields hold the arguments captured at call time, so apply can repeat the call on any
         * view later.
         */
        public final String message;
        public final Integer code;

        ShowApiErrorCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        public void apply(ChooseCountryView mvpView) {
            mvpView.showErrorApi(message, code);
        }
    }

    public class ShowApiErrorWithCodeCommand extends ViewCommand<ChooseCountryView> {
        public final String message;
        public final Integer code;
        public final String code_string;

        ShowApiErrorWithCodeCommand(String message, Integer code, String code_string) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.code_string = code_string;
        }

        public void apply(ChooseCountryView mvpView) {
            mvpView.showErrorApi(message, code, code_string);
        }
    }

    public class HandleRegistrationForbiddenCommand extends ViewCommand<ChooseCountryView> {
        public final String message;

        HandleRegistrationForbiddenCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        public void apply(ChooseCountryView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }
}
