/*
 * Shows each emitted List in the itemsList RecyclerView of the target's binding. On every call
 * emit wraps the list in a new ItemsAdapter, sets that adapter and a fresh vertical
 * LinearLayoutManager, and returns Unit. Without a binding it throws BindingErrors.NOT_ATTACHED,
 * after the adapter has already been built.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import payment.spay.BindingErrors;
import payment.spay.OrderBnplBinding;

public final class FontListCollector implements j62 {
    public final LocationConsumer target;

    public FontListCollector(LocationConsumer locationConsumer) {
        this.target = locationConsumer;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        List list = (List)object;
        ListBindingHost host = this.target;
        int defaultInt = LocationConsumer.DEFAULT_INT;
        // Its only effect is a null check: a null target throws NullPointerException here.
        host.getClass();
        ItemsAdapter adapter = new ItemsAdapter(list);
        ScreenBinding binding = host.binding;
        if (binding != null) {
            RecyclerView recyclerView = ((OrderBnplBinding)binding).itemsList;
            recyclerView.setAdapter(adapter);
            // Each emission replaces the previous layout manager along with the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            return Unit.INSTANCE;
        }
        throw BindingErrors.NOT_ATTACHED;
    }
}
