package sid.sdk.ui.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import unnamed.cz2
import unnamed.kz2
import unnamed.n73
import unnamed.ro9
import unnamed.wo9
import unnamed.z23

/** Отображает изображение из сети с использованием кэша.
 *
 * @param link Ссылка на изображение.
 * @param contentDescription Текст, который будет использоваться для описания содержимого изображения для пользователей с нарушениями зрения.
 * @param modifier Модификатор для настройки поведения и внешнего вида элемента.
 * @param placeholder Изображение, которое будет отображаться во время загрузки.
 * @param error Изображение, которое будет отображаться, если link некорректен.
 * @param fallback Изображение, которое будет отображаться, если link пуст.
 * @param onLoading Колбэк, вызываемый при начале загрузки изображения.
 * @param onSuccess Колбэк, вызываемый при успешной загрузке изображения.
 * @param onError Колбэк, вызываемый при ошибке загрузки изображения.
 * @param alignment Выравнивание изображения.
 * @param contentScale Масштабирование изображения.
 * @param alpha Прозрачность изображения.
 * @param colorFilter Цветовой фильтр.
 * @param filterQuality Качество фильтра.
 */
@Composable
fun AsyncImageWithCache(
    link: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    // The application context keeps the request from holding a reference to the Activity.
    val context = LocalContext.current.applicationContext

    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(link)
            .crossfade(true)
            .build(),
        imageLoader = imageLoaderWithCache(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

/** Получает контекст библиотеки SDK */
private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // If this throws, the lazy stays uninitialized, so the next access runs the check again.
    if (z23.a()) throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    wo9.a()?.get<Context>() ?: error("Класс ${Context::class.java} не инициализирован.}")
}

/** Получает сервис CoroutineScopes */
private val coroutineScopes: cz2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (z23.a()) throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    wo9.a()?.get<cz2>() ?: error("Класс ${cz2::class.java} не инициализирован.}")
}

/** Экземпляр ImageLoader с кэшем, создаётся при первом обращении */
private var imageLoader: ImageLoader? = null

/** Возвращает ImageLoader с кэш */
fun imageLoaderWithCache(): ImageLoader {
    // The loader is built on the first call and stored, so later calls share one instance and its
    // caches.
    if (imageLoader == null) {
        // These lazy lookups run only when the builder below reads them. Each throws
        // IllegalStateException when z23.a() is true, or error() when wo9 has no instance.
        val okHttpBuilder: OkHttpClient.Builder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (z23.a()) throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
            wo9.a()?.get<OkHttpClient.Builder>() ?: error("Класс ${OkHttpClient.Builder::class.java} не инициализирован.}")
        }
        val clientFactory: ro9 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (z23.a()) throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
            wo9.a()?.get<ro9>() ?: error("Класс ${ro9::class.java} не инициализирован.}")
        }
        // Both caches are capped at 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB).
        imageLoader = ImageLoader.Builder(context)
            .okHttpClient(
                (clientFactory as kz2).d(okHttpBuilder)
                    .build()
            )
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizeBytes(10 * 1024 * 1024)
                    .strongReferencesEnabled(true)
                    .build()
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // The disk cache lives under the app cacheDir in "sid_image_cache", so the system
                // may clear it. Because respectCacheHeaders(false) is set, stored entries are used
                // whatever the HTTP cache headers say.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("sid_image_cache"))
                    .maxSizeBytes(10 * 1024 * 1024)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .respectCacheHeaders(false)
            .build()
    }

    // This is non-null here because the block above assigns it whenever it was null.
    return imageLoader!!
}

/** Получение Бит-карты картиники
 *
 * @param url Ссылка на изображение
 * @param result Полученое изображение
 * */
internal fun getPictureFromCache(url: String, result: (Bitmap?) -> Unit) {
    (coroutineScopes as n73).a().launch {
        // result receives null when no source produced a bitmap. It runs inside the coroutine
        // launched on the scope from n73.a().
        result(getPictureFromCache(url))
    }
}

/** Получение Бит-карты картиники
 *
 * @param url Ссылка на изображение
 */
private suspend fun getPictureFromCache(url: String): Bitmap? {
    // Sources are tried in order: memory cache, then disk cache, then a network request. Each
    // later step runs only when the earlier one yields null. All three use the same loader and its
    // caches. The memory lookup uses the raw url string as the key.
    return (imageLoaderWithCache().memoryCache?.get(MemoryCache.Key(url))?.bitmap)
        ?: (imageLoaderWithCache().diskCache?.openSnapshot(url)?.use { it.data.toBitmap() })
        ?: (imageLoaderWithCache().execute(
            ImageRequest.Builder(context).data(url).build()
        ).drawable?.toBitmap())
}
