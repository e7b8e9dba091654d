/*
 * Encrypts strings with an AES key kept in the Android keystore under a single alias. Building the
 * manager starts a background coroutine that imports the key if the alias is absent. That
 * coroutine records whether the key is available. encrypt awaits that result, loads the entry,
 * runs AES/CBC/PKCS7 and prepends the IV to the ciphertext before passing the bytes to encode. Any
 * exception inside encrypt yields null.
 */
package unnamed

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStore.SecretKeyEntry
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.sytetor.android.encrypt.EncryptedKeys

class EncryptionManager {

    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)

    }

    /**
     * Runs eagerly at construction. It yields true if the alias already exists or the import
     * succeeds, and false if the import threw.
     */
    private val initialized = CoroutineScope(Dispatchers.Default).async {
        if (keyStore.containsAlias(LOCATION_KEY)) {
            return@async true
        }

        runCatching {
            val key = EncryptedKeys.getLocationKey().toByteArray()
            val secretKey = SecretKeySpec(key, KeyProperties.KEY_ALGORITHM_AES)
            keyStore.setEntry(LOCATION_KEY, SecretKeyEntry(secretKey), keyProtection)
        }.isSuccess
    }

    private suspend fun loadSecretKey(): SecretKey? = withContext(Dispatchers.Default) {
        runCatching {
            (keyStore.getEntry(LOCATION_KEY, null) as? SecretKeyEntry)?.secretKey
        }.getOrNull()
    }

    suspend fun encrypt(text: String): String? = withContext(Dispatchers.Default) {
        try {
            // Waits for the one-time import. A false result makes every call return null.
            if (!initialized.await()) {
                return@withContext null
            }

            val secretKey = loadSecretKey()

            val inputBytes = text.toByteArray(Charset.forName("UTF-8"))

            val cipher = Cipher.getInstance(TRANSFORMATION)
            // No IV is given, so the cipher generates one per call, read back below.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val cipherBytes = cipher.doFinal(inputBytes)
            val iv = cipher.iv

            // Мержим байты IV и зашифрованного текста в один массив.
            // Для декодирования будет нужно разделить эти байты на IV и текст
            // по такому же формату:
            // - первые 16 байт -- IV
            // - остальные байты -- текст
            val buffer = ByteArrayOutputStream()
            var builtArray: ByteArray? = null
            withContext(Dispatchers.Default) {
                buffer.write(iv)
                buffer.write(cipherBytes)
                builtArray = buffer.toByteArray()
            }
            // The bytes are the IV followed by the ciphertext, e.g. 16 + 16 = 32 bytes for up to
            // 15 UTF-8 bytes of text.
            encode(builtArray)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val LOCATION_KEY = "userLocationKey"
        private const val TRANSFORMATION = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}"

        private val keyProtection = KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()
    }
}
