/*
 * Factory whose create ignores both arguments and returns a ValueSource whose getValue always
 * yields the empty string.
 */
package unnamed;

import android.content.Context;

public interface EmptyStringSourceFactory {

    static ValueSource create(Context context, RewardInfo reward) {
        return new ValueSource<String>() {
            @Override
            public String getValue() {
                return "";
            }
        };
    }
}
