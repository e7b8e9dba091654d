/*
 * Error identifiers kept as shared constants. Most are int codes and three are String identifiers.
 * The int values are all distinct, so they can serve as separate case labels in one switch.
 */
package ru.sytetor.android.network.response.errors;

public final class ErrorConstKt {
    public static final int ERROR_INCORRECT_PROMO = 997;

    public static final int ERROR_APP_NEED_UPDATE = 1021;

    public static final int ERROR_WRONG_MACHINE = 340980982;

    public static final int ERROR_POWERBANKS_RUN_OUT = 616;

    public static final int ERROR_POWERBANKS_FULL_VENDING = 615;

    public static final int ERROR_PHONE_REGISTERED = 611;

    public static final int ERROR_INCORRECT_PROMO_USER = 1000;

    public static final int ERROR_INCORRECT_PROMO_DATE = 999;

    public static final int ERROR_INCORRECT_PROMO_USE = 998;

    public static final int ERROR_PHONE_NOT_REGISTERED = 1;

    public static final String ERROR_REGISTRATION_FORBIDDEN = "REGISTRATION_FORBIDDEN";

    public static final String ERROR_INCORRECT_CONFIRMATION_CODE = "INCORRECT_CODE";

    public static final String ERROR_INVALID_PHONE = "INVALID_PHONE";

    /**
     * This is not the same as ERROR_INCORRECT_CONFIRMATION_CODE: this one is an int and that one
     * is a String, so each can only be compared with values of its own type.
     */
    public static final int ERROR_INCORRECT_CODE_CONFIRMATION = 930;

    public static final int ERROR_INCORRECT_PROMO_STARTING_ACTIVATION = 1005;

    public static final int ERROR_INCORRECT_PROMO_COMMON = 9997;
}
