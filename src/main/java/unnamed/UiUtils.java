package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;

public class UiUtils {

    public static StateSubject<Boolean> loadingState = new StateSubject<>(false);

    public static boolean loading = false;

    public static void startLoading() {
        loading = true;
        loadingState.set(true);
    }

    public static void stopLoading() {
        loading = false;
        loadingState.set(false);
    }

    public static boolean isLoading() {
        return loading;
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static boolean matchesPattern(Editable s, int size, int splitByIndex, char separator) {
        boolean result = s.length() <= size;
        for (int i = 0; i < s.length(); i++) {
            result &= (i > 0 && (i + 1) % splitByIndex == 0)
                    ? separator == s.charAt(i)
                    : Character.isDigit(s.charAt(i));
        }
        return result;
    }

    public static char[] extractDigits(Editable s, int maxLen) {
        char[] sanitized = new char[maxLen];
        int len = 0;
        for (int i = 0; i < s.length() && len < maxLen; i++) {
            char ch = s.charAt(i);
            if (Character.isDigit(ch)) {
                sanitized[len++] = ch;
            }
        }
        return sanitized;
    }

    public static String formatWithSeparator(char[] input, int splitByIndex, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length; i++) {
            char ch = input[i];
            if (ch != '\u0000') {
                sb.append(ch);
                if (i > 0 && i < (input.length - 1) && (i + 1) % splitByIndex == 0) {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context
                .getResources().getDisplayMetrics()));
    }

    public static Spanned fromHtml(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY);
    }

}
