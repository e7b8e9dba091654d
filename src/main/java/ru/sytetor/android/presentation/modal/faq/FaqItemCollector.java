/*
 * Turns one FAQ record's HTML into titled sections. It parses the record's data with Jsoup, and
 * for each li element takes the strong text as the title and the rest of the item, converted to a
 * Spanned, as the answer. Results are appended to the list passed to the constructor, which the
 * caller owns and reads afterwards.
 */
package ru.sytetor.android.presentation.modal.faq;

import android.text.Html;
import android.text.Spanned;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import ru.sytetor.android.network.response.DataX;

import unnamed.FormattedSection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FaqItemCollector extends Lambda implements Function1 {
    final List<FormattedSection> list;

    FaqItemCollector(List<FormattedSection> list) {
        super(1);
        this.list = list;
    }

    public final void addItemsFrom(DataX item) {
        Intrinsics.checkNotNull(item);
        // Every li in the document is visited in document order, and each one yields a section
        // even if it has no strong child.
        for (Iterator iterator = Jsoup.parse(item.getAttributes().getData()).select("li").iterator(); iterator.hasNext();) {
            Element el = (Element) iterator.next();
            // Полный html li
            final String liHtml = el.outerHtml();
            // Вытащим strong-часть отдельно
            final Element strong = el.selectFirst("strong");
            String strongHtml = strong != null ? strong.outerHtml() : null;
            if (strongHtml == null) {
                strongHtml = "";
            }

            // For <li><strong>Q</strong> A</li>, removing the strong html leaves <li> A</li>, and
            // removing "<li> " and then "</li>" leaves just A; only these exact texts are removed,
            // case-sensitively.
            final String answerHtml = StringsKt.replace(
                    StringsKt.replace(
                            StringsKt.replace(liHtml, strongHtml, "", false),
                            "<li> ", "", false
                    ),
                    "</li>", "", false
            );

            Spanned spanned = Html.fromHtml(answerHtml, 16);

            // The title joins the text of every strong in the item and is empty when there is
            // none, while only the first strong's html was cut from the answer.
            list.add(
                    new FormattedSection(el.select("strong").text(), spanned)
            );
        }
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument to DataX; a null item fails at the checkNotNull in addItemsFrom.
        addItemsFrom((DataX) o);
        return Unit.INSTANCE;
    }
}
