/*
 * Loads FAQ content by name, shows it as a list of titled sections, and opens a details screen for
 * a chosen entry. loadFaq asks StaticDataManager for the data and maps it through FaqDataMapper,
 * buildItems, FaqNameFilter and FaqItemCollector. It then switches to the Android main thread and
 * hands the list to FaqViewUpdater, which passes it to the view's initAdapter. openFaqDetails
 * gives the router a details screen built from the chosen header and text.
 */
package ru.sytetor.android.presentation.modal.faq;

import android.text.Spanned;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.DataX;
import ru.sytetor.android.network.response.StaticData;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.FaqDetailsScreen;
import unnamed.FormattedSection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ListView;
import unnamed.ScreenNavigator;
import unnamed.StaticDataManager;

@InjectViewState
public final class FaqPresenter extends BasePresenter<ListView> {
    private final ScreenNavigator router;
    private final StaticDataManager staticDataManager;

    public FaqPresenter(ScreenNavigator router, StaticDataManager staticDataManager) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(staticDataManager, "staticDataManager");
        this.router = router;
        this.staticDataManager = staticDataManager;
    }

    /**
     * Public static entry point that lets the inner FaqDataMapper reach the private buildItems; it
     * adds no logic of its own.
     */
    public static final List mapStaticData(FaqPresenter presenter, StaticData staticData, String name) {
        return presenter.buildItems(staticData, name);
    }

    private final List<FormattedSection> buildItems(StaticData staticData, String name) {
        final ArrayList<FormattedSection> list = new ArrayList<>();
        // The stream holds exactly one record, so the result holds all sections of that record or,
        // when its name does not match, is an empty list.
        Stream stream = Stream.of(new DataX[]{staticData.getData()});
        Function1 nameFilter = new FaqNameFilter(name);
        Stream filtered = stream.filter(item -> applyFilter(nameFilter, item));
        // The collector writes into list as a side effect, so list is complete only after forEach
        // has run.
        Function1 collector = new FaqItemCollector(list);
        filtered.forEach(item -> applyCollector(collector, item));
        return list;
    }

    /**
     * Adapts a Function1 to the stream predicate by casting its result to Boolean.
     */
    private static final boolean applyFilter(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(o);
    }

    private static final void applyCollector(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public final void loadFaq(String name) {
        final Single single = this.staticDataManager.getStaticData(name);
        final Function1 mapping = new FaqDataMapper(name);
        // observeOn moves only delivery to the main thread, so the mapping runs on whatever thread
        // the Single emits on, and the view is updated on the main thread.
        final Single single2 = single.map(o -> mapToList(mapping, o)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single2, "observeOn(...)");
        BasePresenter.safeSubscribe(this, single2, null, new FaqViewUpdater(), 1, null);
    }

    private static final List mapToList(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(o, "o");
        return (List) function.invoke(o);
    }

    public final void openFaqDetails(String header, Spanned text) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(text, "text");
        // Both header and text are checked non-null above before the FaqDetailsScreen is built and
        // handed to the router.
        this.router.setRootScreen(new FaqDetailsScreen(header, text));
    }

    /**
     * Maps loaded StaticData to sections for the name captured when loadFaq was called, so each
     * load filters by its own name.
     */
    private final class FaqDataMapper extends Lambda<List<? extends FormattedSection>> implements Function1<StaticData, List<? extends FormattedSection>> {
        private final String name;

        public FaqDataMapper(String name) {
            super(1);
            this.name = name;
        }

        @Override
        public final List<FormattedSection> invoke(StaticData staticData) {
            Intrinsics.checkNotNullParameter(staticData, "staticData");
            return FaqPresenter.mapStaticData(FaqPresenter.this, staticData, name);
        }
    }

    /**
     * Receives the mapped list after the switch to the main thread and passes it to the view
     * state's initAdapter.
     */
    private final class FaqViewUpdater extends Lambda implements Function1 {
        public FaqViewUpdater() {
            super(1);
        }

        public final void renderList(List<FormattedSection> list) {
            FaqPresenter.this.getViewState().initAdapter(list);
        }

        @Override
        public Object invoke(Object o) {
            renderList((List) o);
            return Unit.INSTANCE;
        }
    }
}
