/*
 * Abstract source of the country list. Implementations report any failure by wrapping its cause in
 * CountriesProviderException, a checked exception that callers must handle or declare.
 */
package ru.sytetor.android.presentation.country;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public abstract class CountriesProvider {

    public abstract List<Country> getCountries() throws CountriesProviderException;

    public static final class CountriesProviderException extends Exception {

        public CountriesProviderException(Throwable th) {
            super(th);
            Intrinsics.checkNotNullParameter(th, "cause");
        }
    }
}
