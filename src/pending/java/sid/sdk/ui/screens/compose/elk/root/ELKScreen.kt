/*
 * Renders a root screen driven entirely by a view model: it fetches the view model from the SDK's
 * Koin root scope, sends it an init event with a placeholder root, then redraws from each emitted
 * UI state. Partner properties from that state supply the theme colors, the horizontal padding and
 * a flag that decides between error and success handling. One branch is chosen: an error button, a
 * loader, or the root's widget list drawn by ShowContent. Every widget click and show event goes
 * back to the view model as an ELKEvent, so the screen itself keeps no business state.
 */
package sid.sdk.ui.screens.compose.elk.root

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

import sid.sdk.ui.models.root.Click
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.ELKRootTypes
import sid.sdk.ui.screens.compose.utils.extensions.getPrimaryColorOrDefault
import sid.sdk.ui.screens.compose.utils.extensions.getSecondaryColorOrDefault
import sid.sdk.ui.screens.compose.utils.extensions.getThemeColorOrDefault

import unnamed.ELKEvent
import unnamed.ELKListSection
import unnamed.ELKNoScrollSection
import unnamed.ELKPhoneBlock
import unnamed.ELKScrollSection
import unnamed.ELKUserInfo
import unnamed.ELKUserInfoMini
import unnamed.ELKViewModel
import unnamed.ElkDimens
import unnamed.ElkLoader
import unnamed.ElkPreviewSurface
import unnamed.SIDButton
import unnamed.SIDKoinContext
import unnamed.primary
import unnamed.secondary

/**
 * Takes the host activity only to forward it inside click events; the link only selects the view
 * model key, where a null link hashes to 0 and so gives the key "0".
 */
@Suppress("LongParameterList")
@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    link: String? = null,
) {
    // Placeholder root with a fixed sentinel id, remembered for the composable's lifetime; it is
    // the InitRoot payload and the fallback whenever the state's data is not a Root.
    val rootData = remember {
        mutableStateOf(
            ELKData.Root(id = "!ITS_ELK_ROOT_SCREEN!", typeOfScreen = ELKRootTypes.MAIN_SCREEN)
        )
    }
    // The view model lives in the SDK's own Koin container, which exists only after initialization
    val vm = koinViewModel<ELKViewModel>(
        key = link.hashCode().toString(),
        scope = SIDKoinContext.koinApp?.koin?.scopeRegistry?.rootScope
            ?: error("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    )
    // Delegated, so every read of state, including reads inside the effects below, sees the latest
    // emitted UI state.
    val state by vm.uiState.collectAsState()

    // Keyed on the view model, so InitRoot is sent once per instance; a new link that yields
    // another view model sends it again.
    LaunchedEffect(vm) {
        vm.send(ELKEvent.InitRoot(rootData.value))
    }

    // Rebuilt only when the state's partner properties change by equality; until then the same
    // holder is reused across recompositions.
    val partnerProperties = remember(
        key1 = state.partnerProperties
    ) {
        mutableStateOf(
            state.partnerProperties
        )
    }

    // Resolved again on each recomposition from the current partner properties.
    val partnerColor = partnerProperties.value.getThemeColorOrDefault()

    val primaryColor = partnerProperties.value.getPrimaryColorOrDefault()

    val secondaryColor = partnerProperties.value.getSecondaryColorOrDefault()

    // A configured padding of 16 becomes 16.dp; when it is null the ElkDimens default is used, and
    // the value is recomputed only when the dimensions object changes.
    val horizontalPadding = remember(
        key1 = partnerProperties.value.preferences.dimensions
    ) {
        mutableStateOf(
            if (partnerProperties.value.preferences.dimensions.elkHorizontalPadding != null) {
                partnerProperties.value.preferences.dimensions.elkHorizontalPadding!!.dp
            } else ElkDimens.defaultHorizontalPadding
        )
    }

    // Single callback handed to every widget; it wraps the element and optional click with the
    // activity into one ClickElement event.
    val collector: (ELKData, Click?) -> Unit = { elkData, click ->
        vm.send(
            ELKEvent.ClickElement(
                elkData,
                click,
                activity
            )
        )
    }

    // Loading and error states may carry non-Root data, so the last known placeholder stands in to
    // keep the content and events typed as Root.
    val rootForShowContent = if (state.data is ELKData.Root) {
        state.data as ELKData.Root
    } else {
        rootData.value
    }

    // An error hides the loader even while loading is still true.
    val showLoading = state.isLoading && !state.isError
    // Content needs a filled root and no error; loading alone does not hide it here, because the
    // when below tests loading first.
    val showContent = rootForShowContent.isFill() && !state.isError
    val showError = state.isError

    // Runs only when showError flips; the root and flag it sends are read when the delay ends.
    LaunchedEffect(
        key1 = showError
    ) {
        // If the error clears within 300 ms the key changes, this coroutine is cancelled and
        // neither event is sent.
        delay(300)

        // With an error, a true flag sends ShowError and a false flag sends ShowSuccess; without
        // an error nothing is sent.
        if (showError && partnerProperties.value.flag)
            vm.send(
                ELKEvent.ShowError(rootForShowContent)
            )
        else if (showError && !partnerProperties.value.flag)
            vm.send(
                ELKEvent.ShowSuccess(rootForShowContent)
            )
    }

    // Restarts whenever content visibility, data or loading changes. ShowElement fires only if the
    // content is still shown and not loading after 300 ms. It sends the root currently shown.
    LaunchedEffect(
        key1 = showContent, key2 = state.data, key3 = state.isLoading
    ) {
        // A data or loading change within 300 ms restarts the wait, so only a settled state
        // reports ShowElement.
        delay(300)

        if (showContent && !state.isLoading)
            vm.send(
                ELKEvent.ShowElement(rootForShowContent)
            )
    }

    when {
        // Branch order sets priority: error beats loading, loading beats content; when none holds,
        // nothing is drawn.
        showError -> {
            // With the flag off an error renders nothing here, matching the ShowSuccess branch
            // above.
            if (partnerProperties.value.flag) {
                // The button uses the partner preferences and reports ButtonClick with the root
                // shown at composition time.
                SIDButton(
                    preferences = partnerProperties.value.preferences,
                    modifier = modifier.padding(
                        horizontal = horizontalPadding.value
                    )
                ) { vm.send(ELKEvent.ButtonClick(rootForShowContent)) }
            }
        }

        // Loader tinted with the partner theme color at a fixed ElkDimens size.
        showLoading -> ElkLoader(
            color = partnerColor,
            size = ElkDimens.loaderSize
        )

        // Only reached when there is no error and no loading.
        showContent -> ShowContent(
            modifier = modifier,
            root = rootForShowContent,
            partnerColor = partnerColor,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            horizontalPadding = horizontalPadding.value,
            clickCollector = collector
        )
    }
}

/**
 * Stateless renderer: it draws the root's widgets in order and reports clicks only through
 * clickCollector, so the preview can call it without a view model.
 */
@Suppress("LongParameterList")
@Composable
private fun ShowContent(
    modifier: Modifier,
    root: ELKData.Root,
    partnerColor: Color,
    primaryColor: Color,
    secondaryColor: Color,
    horizontalPadding: Dp,
    clickCollector: (ELKData, Click?) -> Unit
) {
    // The caller's modifier is applied first, which lets the preview add vertical scrolling; width
    // fills and height wraps the widgets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(unbounded = false)
    ) {
        // Widgets are drawn in list order; an empty list yields an empty column.
        val list = root.widgets

        // Dispatch by widget type; nested Root items and any other types draw nothing but still
        // count for the spacer check.
        list.forEach { item ->
            when (item) {
                is ELKData.UserInfo -> {
                    ELKUserInfo(
                        elk = item,
                        modifier = Modifier
                            .padding(
                                horizontal = horizontalPadding
                            ),
                        partnerColor = partnerColor,
                        clickCollector = clickCollector
                    )
                }

                is ELKData.UserInfoMini -> {
                    ELKUserInfoMini(
                        elk = item,
                        modifier = Modifier
                            .padding(
                                horizontal = horizontalPadding
                            ),
                        partnerColor = partnerColor,
                        clickCollector = clickCollector
                    )
                }

                is ELKData.PhoneBlock -> {
                    ELKPhoneBlock(
                        elk = item,
                        modifier = Modifier
                            .padding(
                                horizontal = horizontalPadding
                            ),
                        partnerColor = partnerColor,
                        clickCollector = clickCollector
                    )
                }

                is ELKData.Root -> {}

                is ELKData.ListSection -> {
                    // The only widget that receives the primary and secondary colors as well.
                    ELKListSection(
                        elk = item,
                        modifier = Modifier
                            .padding(
                                horizontal = horizontalPadding
                            ),
                        partnerColor = partnerColor,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        clickCollector = clickCollector
                    )
                }

                is ELKData.NoScrollSection -> {
                    ELKNoScrollSection(
                        elk = item,
                        modifier = Modifier
                            .padding(
                                horizontal = horizontalPadding
                            ),
                        partnerColor = partnerColor,
                        clickCollector = clickCollector
                    )
                }

                is ELKData.ScrollSection -> {
                    // Gets no horizontal padding, unlike the other widgets, so it spans the
                    // column's full width.
                    ELKScrollSection(
                        elk = item,
                        modifier = Modifier,
                        partnerColor = partnerColor,
                        clickCollector = clickCollector
                    )
                }

                else -> {}
            }

            // Comparison is by equality, so a spacer follows every item except one equal to the
            // last; for [A, B, C] spacers sit after A and B.
            if (list.last() != item) {
                // Gap size comes from ElkDimens.widgetSpacing applied as padding on all sides.
                Spacer(
                    modifier = Modifier.padding(
                        ElkDimens.widgetSpacing
                    )
                )
            }
        }
    }
}

//region Preview
@Preview("Content", apiLevel = 33, showSystemUi = true)
@Composable
private fun ELKScreenPreview() {
    // Preview surface drawn first, with the content composed after it.
    ElkPreviewSurface()
    // Sample root with five widgets covering mini and full user info, a no-scroll section and two
    // list sections.
    val moduleList1 = listOf(
        ELKData.UserInfoMini(
            "ПрофильКлиента О.",
            "https://vk.com/sticker/1-6157-512",
            "https://vk.com/sticker/1-6157-512",
            providerColor = "ПО",
            phoneNumber = "+7 (999) 999-99-99 999-99",
            onClick = Click()
        ),
        ELKData.UserInfo(
            "ПрофильКлиента О.",
            "https://vk.com/sticker/1-6157-512",
            "https://vk.com/sticker/1-6157-512",
            providerColor = "ПО",
            phoneNumber = "+7 (999) 999-99-99 999-99",
            onClick = Click(),
            favoritesItems = listOfHotKeysData
        ),
        ELKData.NoScrollSection(
            noScrollList = listOfInfoCard
        ),
        ELKData.ListSection(
            listInfo = listOfInfoCardLong
        ),
        ELKData.ListSection(
            listInfo = listOfItemsDataButtonBlock
        )
    )

    // Calls ShowContent directly with fixed colors and a no-op click callback, so no view model or
    // Koin setup is needed.
    ShowContent(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        root = ELKData.Root(null, null, widgets = moduleList1, typeOfScreen = ELKRootTypes.MAIN_SCREEN),
        partnerColor = Color.Green,
        primaryColor = Color.primary(),
        secondaryColor = Color.secondary(),
        horizontalPadding = ElkDimens.defaultHorizontalPadding
    ) { _, _ -> }
}

/**
 * Four sample hot keys for the full user info widget, each with a non-null click.
 */
private val listOfHotKeysData = listOf(
    ELKData.HotKey(
        title = "Недвижимость",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = Click()
    ),
    ELKData.HotKey(
        title = "Оплата",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = Click()
    ),
    ELKData.HotKey(
        title = "Избранное",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = Click()
    ),
    ELKData.HotKey(
        title = "Корзина",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = Click()
    ),
)

/**
 * Two info cards, one without an action and one with a click, to show both layouts.
 */
private val listOfInfoCard = listOf(
    ELKData.InfoCard(
        title = "СбррПрайм+",
        value = "Активна",
        iconUrl = "https://vk.com/sticker/1-6157-512",
        action = null
    ),
    ELKData.InfoCard(
        title = "СбррСпасибо",
        value = "12345",
        iconUrl = "https://vk.com/sticker/1-6157-512",
        action = Click()
    )
)

/**
 * Long cards mixing a non-clickable card without an arrow, a long value and a short numeric value.
 */
private val listOfInfoCardLong = listOf(
    ELKData.InfoCardLong(
        title = "СбррПрайм+",
        icon = "https://vk.com/sticker/1-6157-512",
        value = "Активна",
        showArrow = false,
        onClick = null
    ),
    ELKData.InfoCardLong(
        title = "СбррСпасибо",
        icon = "https://vk.com/sticker/1-6157-512",
        value = "Очень длинное описание",
        onClick = Click()
    ),
    ELKData.InfoCardLong(
        title = "СбррСпасибо",
        icon = "https://vk.com/sticker/1-6157-512",
        value = "12345",
        onClick = Click()
    )
)

/**
 * Button-block rows with phone and email titles, half of them non-clickable.
 */
private val listOfItemsDataButtonBlock = listOf(
    ELKData.ItemDataButtonBlock(
        title = "+7 (999) 999-99-99",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = null
    ),
    ELKData.ItemDataButtonBlock(
        title = "+7 (999) 999-999-99-99",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = null
    ),
    ELKData.ItemDataButtonBlock(
        title = "+7 (999) 999-999-99-99",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = Click()
    ),
    ELKData.ItemDataButtonBlock(
        title = "some@email.net",
        icon = "https://vk.com/sticker/1-6157-512",
        onClick = Click()
    )
)
//endregion
