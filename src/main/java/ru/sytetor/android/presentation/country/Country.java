/*
 * Immutable, serializable country record holding a code, a name, a phone length and a flag
 * resource id, assembled through the package-private CountryBuilder. Only the code and the name
 * have public getters.
 */
package ru.sytetor.android.presentation.country;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, and both are serializable, so default Java serialization
 * covers the whole record.
 */
public class Country implements Serializable {
    private final String code;
    private final Integer flagResId;
    private final String name;
    private final Integer phoneLength;

    static class CountryBuilder {
        private String code;
        private Integer flagResId;
        private String name;
        private Integer phoneLength;

        Country build() {
            // Any field whose setter was never called stays null, because the builder stores boxed
            // Integers and build does no checking.
            return new Country(this.code, this.name, this.phoneLength, this.flagResId);
        }

        CountryBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        CountryBuilder setFlagResId(int i) {
            this.flagResId = Integer.valueOf(i);
            return this;
        }

        CountryBuilder setPhoneLength(int i) {
            this.phoneLength = Integer.valueOf(i);
            return this;
        }

        CountryBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }

    Country(String code, String name, Integer phoneLength, Integer flagResId) {
        this.code = code;
        this.name = name;
        this.phoneLength = phoneLength;
        this.flagResId = flagResId;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
