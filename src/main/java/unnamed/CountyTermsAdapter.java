/*
 * Presents one county term as a flat Groupie group. A single header item built from the whole term
 * comes first, followed by one item for each term model, and each of those items shares the same
 * click subject. Positions are counted over the two lists joined end to end, with the header list
 * first. Observer registration only null-checks its argument and never stores the observer.
 */
package unnamed;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;
import com.xwray.groupie.Item;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class CountyTermsAdapter implements Group {
    private final ArrayList<CountyItem> countyItems;
    private final ArrayList<TermCountryItem> termItems;

    public CountyTermsAdapter(CountyTerm countyTerm, PublishSubject<TermClickEvent> onTermClickSubject) {
        Intrinsics.checkNotNullParameter(countyTerm, "countyTerm");
        Intrinsics.checkNotNullParameter(onTermClickSubject, "onTermClickSubject");
        this.countyItems = new ArrayList<>();
        this.termItems = new ArrayList<>();
        // The header list always holds exactly this one item, so every term item is offset by one
        // position.
        this.termItems.add(new TermCountryItem(countyTerm));
        for (TermModel termModel : countyTerm.getTerms()) {
            this.countyItems.add(new CountyItem(countyTerm.getCountryCode(), termModel, onTermClickSubject));
        }
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // The observer is checked for null and then dropped.
        Intrinsics.checkNotNullParameter(observer, "observer");
    }

    @Override
    public int getPosition(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The term items are searched first. With one header, a match at index 2 returns position
        // 3. An item found in neither list gets -1 from the second search.
        int indexOfProduct = CollectionsKt.indexOf(this.countyItems, item);
        return indexOfProduct == -1 ? CollectionsKt.indexOf(this.termItems, item) : indexOfProduct + this.termItems.size();
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
    }

    @Override
    public Item getItem(int position) {
        // Position 0 maps to the header and position 1 maps to countyItems index 0. A position
        // past the end throws from ArrayList.get.
        return position < this.termItems.size() ? this.termItems.get(position) : this.countyItems.get(position - this.termItems.size());
    }

    @Override
    public int getItemCount() {
        return this.countyItems.size() + this.termItems.size();
    }
}
