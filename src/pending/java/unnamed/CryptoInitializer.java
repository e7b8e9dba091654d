package unnamed;

import java.security.GeneralSecurityException;

/**
 * Registers the key managers of this configuration when the class is loaded.
 */
public final class CryptoInitializer {

  /** Key type of {@link PrimaryKeyManager}. */
  public static final String KEYSET_NAME = new PrimaryKeyManager().getKeyType();

  @Deprecated public static final RegistryTemplate RAW_KEY_TEMPLATE = RegistryTemplate.getDefaultInstance();

  @Deprecated public static final RegistryTemplate KEY_TEMPLATE = RAW_KEY_TEMPLATE;

  @Deprecated public static final RegistryTemplate LEGACY_KEY_TEMPLATE = KEY_TEMPLATE;

  static {
    try {
      initialize();
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * @deprecated use {@link CryptoInitializer#registerConfigs()} instead.
   */
  @Deprecated
  public static void initialize() throws GeneralSecurityException {
    registerConfigs();
  }

  public static void registerConfigs() throws GeneralSecurityException {
    // Dependency and wrapper configs are registered before any key manager.
    DependencyConfig.register();

    WrapperConfig.register();
    PrimaryKeyManager.register(true);
    // With DebugFlags enabled, SecondaryKeyManager stays unregistered.
    if (DebugFlags.isEnabled()) {
      return;
    }
    SecondaryKeyManager.register(true);
  }
}
