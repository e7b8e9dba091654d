/*
 * Converts Compose text placeholders into PlaceholderSpan objects on an Android Spannable. For
 * each placeholder range it first strips the EmojiSpan objects in that range. It then encodes the
 * width and height unit types and the vertical alignment as small integers. Finally it attaches a
 * span carrying the raw sizes and the font scale multiplied by density.
 */
package unnamed;

import android.text.Spannable;

import java.util.List;

public final class TextUnitSpanApplier {
  /**
   * Maps the unit type to 0 for sp, 1 for em, and 2 for any other type.
   */
  private static final int typeOfTextUnit(long j) {
    long typeBits = TextUnitKt.getTypeBits(j);
    TextUnitType.Companion companion = TextUnitType.Companion;

    if (TextUnitType.isSameType(typeBits, companion.sp())) {
      return 0;
    } else if (TextUnitType.isSameType(typeBits, companion.em())) {
      return 1;
    } else {
      return 2;
    }
  }

  /**
   * Indexes follow the order aboveBaseline, top, bottom, center, textTop, textBottom, textCenter
   * as 0 through 6. Any other value throws IllegalStateException.
   */
  private static final int verticalAlignIndex(int i) {
    PlaceholderVerticalAlign.Companion companion = PlaceholderVerticalAlign.Companion;

    if (PlaceholderVerticalAlign.isEqual(i, companion.aboveBaseline())) {
      return 0;
    } else if (PlaceholderVerticalAlign.isEqual(i, companion.top())) {
      return 1;
    } else if (PlaceholderVerticalAlign.isEqual(i, companion.bottom())) {
      return 2;
    } else if (PlaceholderVerticalAlign.isEqual(i, companion.center())) {
      return 3;
    } else if (PlaceholderVerticalAlign.isEqual(i, companion.textTop())) {
      return 4;
    } else if (PlaceholderVerticalAlign.isEqual(i, companion.textBottom())) {
      return 5;
    } else if (PlaceholderVerticalAlign.isEqual(i, companion.textCenter())) {
      return 6;
    } else {
      throw new IllegalStateException("Invalid PlaceholderVerticalAlign".toString());
    }
  }

  private static final void applyPlaceholder(Spannable spannable, Placeholder placeholder, int i, int i2, Density density) {
    // Every EmojiSpan that getSpans reports for this range is removed before the placeholder span
    // is set.
    Object[] objArr = spannable.getSpans(i, i2, EmojiSpan.class);

    for (Object span : objArr) {
      spannable.removeSpan((EmojiSpan) span);
    }

    // The fifth argument is fontScale times density. Example: fontScale 1.5 and density 2.0 give
    // 3.0, the pixel size of one sp.
    PlaceholderSpan placeholderSpan = new PlaceholderSpan(TextUnitKt.getRawValue(placeholder.getWidth()), typeOfTextUnit(placeholder.getWidth()), TextUnitKt.getRawValue(placeholder.getHeight()), typeOfTextUnit(placeholder.getHeight()), density.getFontScale() * density.getDensity(), verticalAlignIndex(placeholder.getVerticalAlign()));
    SpanUtils.setSpan(spannable, placeholderSpan, i, i2);
  }

  public static final void applyPlaceholders(Spannable spannable, List<AnnotatedString.Range<Placeholder>> list, Density density) {
    int i = 0;

    // The size is read once, and placeholders are applied in list order, each over its own start
    // and end.
    for (int size = list.size(); i < size; ++i) {
      AnnotatedString.Range<Placeholder> range = list.get(i);
      applyPlaceholder(spannable, range.getItem(), range.getStart(), range.getEnd(), density);
    }
  }
}
