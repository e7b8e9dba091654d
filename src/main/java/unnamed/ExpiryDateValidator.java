/*
 * Checks a card expiry month and year, entered as digit strings, against the current date. The
 * static isValid goes through one shared instance. validate rejects empty, non-digit or
 * out-of-range input, cuts the year down to two digits, and accepts only dates from the current
 * month up to twenty years ahead.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class ExpiryDateValidator {

    /**
     * The Calendar is captured once, when the class is initialized, and this class never refreshes
     * it, so the current month and year come from that moment.
     */
    private static final ExpiryDateValidator DEFAULT_VALIDATOR =
            new ExpiryDateValidator(Calendar.getInstance());

    private final Calendar calendar;

    protected ExpiryDateValidator(Calendar calendar) {
        this.calendar = calendar;
    }

    private int getCurrentMonth() {
        // Calendar.MONTH counts from zero, so January reads 0 and is shifted to 1 to match entered
        // months.
        return this.calendar.get(Calendar.MONTH) + 1;
    }

    private int getCurrentTwoDigitYear() {
        return this.calendar.get(Calendar.YEAR) % 100;
    }

    public static boolean isValid(String monthString, String yearString) {
        return DEFAULT_VALIDATOR.validate(monthString, yearString);
    }

    protected boolean validate(String monthString, String yearString) {
        if (TextUtils.isEmpty(monthString)) {
            return false;
        }
        if (TextUtils.isEmpty(yearString)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(monthString) || !TextUtils.isDigitsOnly(yearString)) {
            return false;
        }
        int enteredMonth = Integer.parseInt(monthString);
        if (enteredMonth < 1 || enteredMonth > 12) {
            return false;
        }

        int finalEnteredTwoDigitYear;
        int twoDigitYear = getCurrentTwoDigitYear();
        if (yearString.length() == 2) {
            finalEnteredTwoDigitYear = Integer.parseInt(yearString);
        } else if (yearString.length() == 4) {
            // Only the last two digits of a four-digit year are compared, so 2030 becomes 30.
            finalEnteredTwoDigitYear = Integer.parseInt(yearString.substring(2));
        } else {
            return false;
        }

        if (finalEnteredTwoDigitYear == twoDigitYear && enteredMonth < getCurrentMonth()) {
            return false;
        }
        // Handles a past two-digit year across the century wrap: in 2095 (95) an entered 05 gives
        // 105 - 95 = 10 and passes, while 24 entered in 2025 gives 99 and fails.
        if (finalEnteredTwoDigitYear < twoDigitYear &&
                ((finalEnteredTwoDigitYear + 100) - twoDigitYear) > 20) {
            return false;
        }
        if (finalEnteredTwoDigitYear > twoDigitYear + 20) {
            return false;
        }

        return true;
    }
}
