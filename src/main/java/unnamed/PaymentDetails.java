package unnamed;

/** Where and when a rent started or finished, as the rent's screen shows it. */
public final class PaymentDetails {
    private final String placeName;
    private final String address;
    private final String date;
    private final String time;

    public PaymentDetails(String placeName, String address, String date, String time) {
        this.placeName = placeName;
        this.address = address;
        this.date = date;
        this.time = time;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
