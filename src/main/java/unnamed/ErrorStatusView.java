package unnamed;

/**
 * The page that tells why taking or returning a power bank failed (ShowErrorStatusFragment): its
 * help item opens the support sheet.
 */
public interface ErrorStatusView extends SupportView {
}
