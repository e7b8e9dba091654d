/*
 * Immutable value holder for a city name, its phone numbers and its messenger entries, with
 * equals, hashCode and toString built from all three fields. Null arguments are rejected in the
 * constructor, so hashCode can call each field's hashCode without null checks.
 */
package unnamed;

import java.util.List;

public final class CityEntity {

    private final String cityName;

    private final List<String> phoneNumbers;

    private final List<MessengerEntity> messengers;

    public CityEntity(
            final String cityName,
            final List<String> phoneNumbers,
            final List<MessengerEntity> messengers) {
        Checks.checkNotNullParameter(cityName, "cityName");
        Checks.checkNotNullParameter(phoneNumbers,"phoneNumbers");
        Checks.checkNotNullParameter(messengers,"messengers");

        this.cityName = cityName;
        // The lists are stored by reference, so later changes made through the caller's lists show
        // in this entity, its equality and its hash.
        this.phoneNumbers = phoneNumbers;
        this.messengers = messengers;
    }


    public final String getCityName() {
        return cityName;
    }

    public final List<MessengerEntity> getMessengers() {
        return messengers;
    }

    public final List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CityEntity)) {
            return false;
        }

        final CityEntity cityEntity = (CityEntity) o;

        if (!Checks.areEqual(cityName,cityEntity.cityName)) {
            return false;
        } else if (!Checks.areEqual(phoneNumbers,cityEntity.phoneNumbers)) {
            return false;
        } else {
            return Checks.areEqual(messengers, cityEntity.messengers);
        }
    }

    @Override
    public int hashCode() {
        // Fields are combined with the multiplier 31, so entities that equals finds equal field by
        // field always produce the same hash.
        return (cityName.hashCode() * 31 + phoneNumbers.hashCode()) * 31 + messengers.hashCode();
    }

    public String toString() {
        return "CityEntity(cityName=" + cityName + ", phoneNumbers=" + phoneNumbers + ", messengers=" + messengers + ")";
    }
}
