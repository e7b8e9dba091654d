/*
 * Reads slices of the plain text around the current selection: the selected span itself, up to
 * count characters after its end, and up to count characters before its start.
 */
package unnamed;

public final class TextSelectionKt {

  public static final AnnotatedString getSelectedText(TextSelectionState textSelectionState) {
    return textSelectionState.getPlainText().subSequence(textSelectionState.getSelection());
  }

  public static final AnnotatedString getTextAfter(TextSelectionState textSelectionState, int count) {
    // The end is clamped to the text length. Example: selection 2..5 in a 7-character text with
    // count 4 gives 5..7.
    return textSelectionState.getPlainText().subSequence(TextRangeKt.getMax(textSelectionState.getSelection()), Math.min(TextRangeKt.getMax(textSelectionState.getSelection()) + count, textSelectionState.getText().length()));
  }

  public static final AnnotatedString getTextBefore(TextSelectionState textSelectionState, int count) {
    // The start is clamped at 0. Example: selection 2..5 with count 4 gives 0..2.
    return textSelectionState.getPlainText().subSequence(Math.max(0, TextRangeKt.getMin(textSelectionState.getSelection()) - count), TextRangeKt.getMin(textSelectionState.getSelection()));
  }
}
