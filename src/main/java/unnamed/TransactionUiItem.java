package unnamed;

/** One payment of a rent: what it was, its id and its receipt's address (null when there is none). */
public final class TransactionUiItem {
    private final String description;
    private final String checkId;
    private final String checkUrl;

    public TransactionUiItem(String description, String checkId, String checkUrl) {
        this.description = description;
        this.checkId = checkId;
        this.checkUrl = checkUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getCheckUrl() {
        return checkUrl;
    }
}
