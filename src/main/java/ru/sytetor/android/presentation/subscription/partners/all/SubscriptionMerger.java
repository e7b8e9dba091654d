/*
 * Splits the full subscription list into the user's active ones and the other available ones.
 * Three passes run over the full list. The first keeps entries whose id matches an available
 * active entry. The second collects entries whose id matches no active entry at all. The third
 * keeps the available ones from that second set. Output order follows the full list, and entries
 * come from it, not from the active list.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.PartnerSubscription;
import unnamed.PartnersSubscriptionData;

/**
 * Делит все подписки на активные и остальные доступные.
 */
final class SubscriptionMerger extends Lambda implements Function2 {

    static final SubscriptionMerger INSTANCE = new SubscriptionMerger();

    SubscriptionMerger() {
        super(2);
    }

    /**
     * Example: all = [1 available, 2, 3 unavailable], active = [1 available, 2 unavailable]; id 1
     * becomes active, id 2 matches an unavailable active entry so it lands in neither list, and id
     * 3 has no active match but is unavailable, so the other list stays empty. Each entry scans
     * the active list linearly.
     */
    public final PartnersSubscriptionData invoke(List<PartnerSubscription> listActiveSubscriptions,
                                                 List<PartnerSubscription> allSubscriptions) {
        //Берём список всех подписок
        Iterable<PartnerSubscription> allIterable = allSubscriptions;
        //заводим список активных подписок
        Collection<PartnerSubscription> activeDestination = new ArrayList<>();

        for (PartnerSubscription subscription : allIterable) {
            Iterable<PartnerSubscription> activeIterable = listActiveSubscriptions;
            Iterator<PartnerSubscription> activeIterator = activeIterable.iterator();
            //ищем ту же подписку среди активных
            PartnerSubscription match;
            while (true) {
                if (!activeIterator.hasNext()) {
                    match = null;
                    break;
                }

                //заводим временную переменную, хранящую текущую подписку
                PartnerSubscription partnerSubscription = activeIterator.next();
                //проверяем, что это та же подписка и что она доступна
                if (partnerSubscription.getId() == subscription.getId() && partnerSubscription.isAvailable()) {
                    match = partnerSubscription;
                    break;
                }
            }
            //если нашлась, добавляем подписку в список активных
            if (match != null) {
                // Adds the entry from the full list, not the matched active one; a repeated id in
                // the full list is added once per occurrence.
                activeDestination.add(subscription);
            }
        }

        List<PartnerSubscription> activeSubscriptions = (List<PartnerSubscription>) activeDestination;
        Collection<PartnerSubscription> notActiveDestination = new ArrayList<>();
        Iterator<PartnerSubscription> iterator = allIterable.iterator();

        PartnerSubscription current;
        while (iterator.hasNext()) {
            current = iterator.next();
            Iterable<PartnerSubscription> activeIterable = listActiveSubscriptions;
            boolean hasActive = false;
            // An empty active collection skips the scan; hasActive stays false, so every entry
            // counts as not active.
            if (!((activeIterable instanceof Collection) && ((Collection<?>) activeIterable).isEmpty())) {
                Iterator<PartnerSubscription> activeIterator = activeIterable.iterator();

                while (activeIterator.hasNext()) {
                    PartnerSubscription active = activeIterator.next();
                    // Unlike the first pass, the active entry's availability is ignored here, so
                    // any id present in the active list is excluded.
                    if (active.getId() == current.getId()) {
                        hasActive = true;
                        break;
                    }
                }
            }

            if (!hasActive) {
                notActiveDestination.add(current);
            }
        }

        Iterable<PartnerSubscription> notActiveIterable = notActiveDestination;
        Collection<PartnerSubscription> otherDestination = new ArrayList<>();
        iterator = notActiveIterable.iterator();

        while (iterator.hasNext()) {
            current = iterator.next();
            // Here availability is read from the full-list entry itself.
            if (current.isAvailable()) {
                otherDestination.add(current);
            }
        }

        return new PartnersSubscriptionData(activeSubscriptions, (List<PartnerSubscription>) otherDestination);
    }

    /**
     * Untyped Function2 entry point; the casts throw ClassCastException if the arguments are not
     * lists.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object listActiveSubscriptions, Object allSubscriptions) {
        return invoke((List<PartnerSubscription>) listActiveSubscriptions,
                (List<PartnerSubscription>) allSubscriptions);
    }
}
