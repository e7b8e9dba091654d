/*
 * Read and write access to a set of settings values. Setters take strings, ints, booleans, boxed
 * Booleans and one double. The getters with short letter names return the same kinds of values.
 * Boxed Boolean getters and setters allow null at the type level, unlike the primitive boolean
 * ones.
 */
package unnamed;

public interface MutableSettings {

    String A();

    void setId(String id);

    int C();

    void D(int i);

    void E(String str);

    void setReportId(String reportId);

    void setEnabled(boolean enabled);

    void setHiddenFiles(String hiddenFiles);

    String K();

    int L();

    void setMobileNumber(String mobileNumber);

    Boolean N();

    void setCrashInfoTime(String crashInfoTime);

    String P();

    void setFrameDuration(int frameDuration);

    String S();

    void setLoaded(Boolean loaded);

    void U(String f);

    void V(int str);

    String W();

    void setLocationData(String locationData);

    void setBeeresEnable(Boolean beeresEnable);

    int c();

    /**
     * The only double-valued getter and setter pair in the interface.
     */
    double getDistance();

    void setDistance(double distance);

    void setSdkVersion(String sdkVersion);

    void setShouldReplaceAllUrls(Boolean shouldReplaceAllUrls);

    String h();

    String i();

    String j();

    Boolean k();

    boolean m();

    boolean n();

    void setMagnetField(String magnetField);

    String p();

    int r();

    String s();

    void setLastUpdateTime(String lastUpdateTime);

    void setFlushInterval(int flushInterval);

    void v(boolean b);

    String w();

    void setAllowMd5Bool(String allowMd5Bool);

    String y();

    Boolean z();
}
