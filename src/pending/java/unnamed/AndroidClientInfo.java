/*
 * Immutable value holding twelve nullable device and build descriptors, exposed through ClientInfo
 * getters. Instances come only from the nested Builder, whose setters store values and return the
 * builder for chaining; build copies the current values into a new object. equals, hashCode and
 * toString cover all twelve fields in the same fixed order. equals compares against any ClientInfo
 * through its getters, not by direct field access.
 */
package unnamed;

final class AndroidClientInfo extends ClientInfo {
  /**
   * Every field may be null, because neither the builder nor the constructor checks for missing
   * values.
   */
  private final Integer sdkVersion;
  private final String model;
  private final String hardware;
  private final String device;
  private final String product;
  private final String osBuild;
  private final String manufacturer;
  private final String fingerprint;
  private final String locale;
  private final String country;
  private final String mccMnc;
  private final String applicationBuild;

  /**
   * Private, so the nested Builder is the only way to create an instance; arguments are stored as
   * given, without validation.
   */
  private AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public String getApplicationBuild() {
    return applicationBuild;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  /**
   * Two objects are equal when every getter pair matches, and two nulls count as a match. Because
   * the check is against ClientInfo, an instance can equal a different ClientInfo implementation
   * that holds the same values.
   */
  @Override
  public boolean equals(Object o) {
    // The identity short-circuit skips all twelve field comparisons when an object is compared
    // with itself.
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // Each clause uses the null check on this side to choose between == null and equals, so a
      // null field never throws and matches only a null getter result.
      return (this.sdkVersion == null
              ? that.getSdkVersion() == null
              : this.sdkVersion.equals(that.getSdkVersion()))
          && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
          && (this.hardware == null
              ? that.getHardware() == null
              : this.hardware.equals(that.getHardware()))
          && (this.device == null ? that.getDevice() == null : this.device.equals(that.getDevice()))
          && (this.product == null
              ? that.getProduct() == null
              : this.product.equals(that.getProduct()))
          && (this.osBuild == null
              ? that.getOsBuild() == null
              : this.osBuild.equals(that.getOsBuild()))
          && (this.manufacturer == null
              ? that.getManufacturer() == null
              : this.manufacturer.equals(that.getManufacturer()))
          && (this.fingerprint == null
              ? that.getFingerprint() == null
              : this.fingerprint.equals(that.getFingerprint()))
          && (this.locale == null
              ? that.getLocale() == null
              : this.locale.equals(that.getLocale()))
          && (this.country == null
              ? that.getCountry() == null
              : this.country.equals(that.getCountry()))
          && (this.mccMnc == null
              ? that.getMccMnc() == null
              : this.mccMnc.equals(that.getMccMnc()))
          && (this.applicationBuild == null
              ? that.getApplicationBuild() == null
              : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    // Non-ClientInfo arguments end here, and so does null, because instanceof is false for null.
    return false;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  /**
   * Folds the fields in declaration order: it multiplies the running value by 1000003 and XORs in
   * each field's hash, using 0 for null, and int overflow wraps as Java defines. Example: h starts
   * at 1 and becomes 1000003; with sdkVersion 30, whose Integer hash is its value, 1000003 ^ 30
   * gives 1000029 before the next multiply. Reordering the fields changes every hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  @Override
  public String getMccMnc() {
    return mccMnc;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getOsBuild() {
    return osBuild;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  /**
   * Null fields print as the text null, since string concatenation converts them that way.
   */
  @Override
  public String toString() {
    return "AndroidClientInfo{"
        + "sdkVersion="
        + sdkVersion
        + ", model="
        + model
        + ", hardware="
        + hardware
        + ", device="
        + device
        + ", product="
        + product
        + ", osBuild="
        + osBuild
        + ", manufacturer="
        + manufacturer
        + ", fingerprint="
        + fingerprint
        + ", locale="
        + locale
        + ", country="
        + country
        + ", mccMnc="
        + mccMnc
        + ", applicationBuild="
        + applicationBuild
        + "}";
  }

  /**
   * Mutable counterpart that collects values before build. Its fields start null and stay null
   * unless their setter is called.
   */
  static final class Builder extends ClientInfo.Builder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;

    /**
     * Each call returns a new instance built from the current values. One builder can therefore
     * produce several objects, and later setter calls do not change objects already built.
     */
    @Override
    public ClientInfo build() {
      return new AndroidClientInfo(
          sdkVersion,
          model,
          hardware,
          device,
          product,
          osBuild,
          manufacturer,
          fingerprint,
          locale,
          country,
          mccMnc,
          applicationBuild);
    }

    @Override
    public ClientInfo.Builder setApplicationBuild(String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }

    @Override
    public ClientInfo.Builder setCountry(String country) {
      this.country = country;
      return this;
    }

    @Override
    public ClientInfo.Builder setDevice(String device) {
      this.device = device;
      return this;
    }

    @Override
    public ClientInfo.Builder setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }

    @Override
    public ClientInfo.Builder setHardware(String hardware) {
      this.hardware = hardware;
      return this;
    }

    @Override
    public ClientInfo.Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }

    @Override
    public ClientInfo.Builder setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    @Override
    public ClientInfo.Builder setMccMnc(String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }

    @Override
    public ClientInfo.Builder setModel(String model) {
      this.model = model;
      return this;
    }

    @Override
    public ClientInfo.Builder setOsBuild(String osBuild) {
      this.osBuild = osBuild;
      return this;
    }

    @Override
    public ClientInfo.Builder setProduct(String product) {
      this.product = product;
      return this;
    }

    @Override
    public ClientInfo.Builder setSdkVersion(Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }
  }
}
