/*
 * Both client and server chain checks are forwarded to an X509TrustManager that each instance
 * builds from the default TrustManagerFactory. The delegate field is initialised during
 * construction, so if no X509 trust manager is available, creating the object throws
 * IllegalStateException. The check methods reject null arguments before they delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the platform's default trust store.
public final class DefaultTrustManager implements X509TrustManager {
  private final X509TrustManager delegate = createPlatformTrustManager();

  private static X509TrustManager createPlatformTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory load the platform's default trust anchors instead of a
      // custom store.
      factory.init((KeyStore) null);
      // Only the first X509TrustManager in the returned array is used, and any other TrustManager
      // kinds are skipped.
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  @Override
  public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Intrinsics.checkNotNullParameter(authType, "authType");
    delegate.checkClientTrusted(chain, authType);
  }

  @Override
  public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Intrinsics.checkNotNullParameter(authType, "authType");
    delegate.checkServerTrusted(chain, authType);
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    return delegate.getAcceptedIssuers();
  }
}
