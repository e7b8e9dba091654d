/*
 * Integer resource ids for strings: the app version, the metadata of an embedded barcode scanning
 * library, and that library's messages.
 */
package unnamed;

public final class AppResources {
    public static final int app_version = 2131951680;
    public static final int define_zxingandroidembedded = 2131951968;
    public static final int library_zxingandroidembedded_author = 2131952123;
    public static final int library_zxingandroidembedded_authorWebsite = 2131952124;
    public static final int library_zxingandroidembedded_isOpenSource = 2131952125;
    public static final int library_zxingandroidembedded_libraryDescription = 2131952126;
    public static final int library_zxingandroidembedded_libraryName = 2131952127;
    public static final int library_zxingandroidembedded_libraryVersion = 2131952128;
    public static final int library_zxingandroidembedded_libraryWebsite = 2131952129;
    public static final int library_zxingandroidembedded_licenseId = 2131952130;
    public static final int library_zxingandroidembedded_repositoryLink = 2131952131;
    public static final int status_bar_notification_info_overflow = 2131952692;
    /**
     * These three are assigned in the static block instead of inline; Java allows a static final
     * field to be set once in either place. Only the inline values are compile-time constants that
     * other classes copy, while these three are read at run time.
     */
    public static final int zxing_app_name;
    public static final int zxing_button_ok;
    public static final int zxing_msg_camera_framework_bug;
    public static final int zxing_msg_default_status = 2131952986;

    static {
        zxing_app_name = 2131952983;
        zxing_button_ok = 2131952984;
        zxing_msg_camera_framework_bug = 2131952985;
    }
}
