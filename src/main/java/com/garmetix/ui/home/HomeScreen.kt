package com.garmetix.ui.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.analytics.model.PositionType
import com.garmetix.ui.components.BusinessDialogScreen
import com.garmetix.ui.components.PostsSectionDialogs
import com.garmetix.ui.components.PostsSectionState
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.postsSection
import com.garmetix.ui.components.rememberPostsSectionState
import com.garmetix.ui.home.dialog.ModifyLocDialog
import com.garmetix.ui.home.dialog.NotifPermissionDialog
import com.garmetix.ui.home.dialog.UserLocsScreen
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Collects the home state and wires the view model and the navigation callbacks to the screen and
 * to the dialogs that can open over it (business-signup promo, notification permission, the
 * location list and the location editor).
 */
@Composable
fun HomeScreenEntry(
    innerPadding: PaddingValues,
    onSearch: () -> Unit,
    onBusSignup: () -> Unit,
    onUserProfile: () -> Unit,
    onLogin: () -> Unit,
    onBusPanel: (Int) -> Unit,
    onBusClick: (id: Int, title: String, icon: String) -> Unit,
    onBusDetail: (Int) -> Unit,
    onEventPostsClick: () -> Unit,
    onDiscountPostsClick: () -> Unit,
    onBusListAllClick: () -> Unit,
    onBusListAllMapClick: () -> Unit,
    onPostsClick: (Int) -> Unit,
    onInboxClick: () -> Unit = {},
    vm: HomeVM = hiltViewModel()
) {
    val uiState by vm.uiState.collectAsState()
    val locsUiState by vm.locsUi.collectAsState()
    // Read once so every branch below sees the same snapshot in this pass.
    val state = uiState

    // The answer changes nothing here: a refusal only means the promo may come again later.
    val notifPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    val postsState = rememberPostsSectionState(
        onBusClick = onBusDetail,
        positionType = PositionType.Home
    )

    HomeScreen(
        state = state,
        innerPadding = innerPadding,
        postsState = postsState,
        onBusinessClick = onBusClick,
        onSearchClick = onSearch,
        onLocationClick = vm::onShowLocsClick,
        // Inbox and profile belong to a user; a guest is sent to the login screen instead.
        onNotificationsClick = { if (state.isLogin) onInboxClick() else onLogin() },
        onProfileClick = { if (state.isLogin) onUserProfile() else onLogin() },
        // The store icon opens the user's business panel, or the signup for a user without one.
        onStoreClick = {
            if (!state.isLogin) onLogin()
            else if (state.busId != -1) onBusPanel(state.busId)
            else onBusSignup()
        },
        onExpandCats = vm::onExpandCats,
        onRetry = vm::getHomeData,
        onBusDetailClick = onBusDetail,
        onEventPostsClick = onEventPostsClick,
        onDiscountPostsClick = onDiscountPostsClick,
        onBusListAllClick = onBusListAllClick,
        onBusListAllMapClick = onBusListAllMapClick,
        onPostClick = onPostsClick,
    )

    PostsSectionDialogs(postsState)

    // One dialog at a time, in this order of priority.
    if (state.showBusinessDialog) {
        BusinessDialogScreen(
            onDismiss = { vm.onBusinessDialogDismissed(checkNotifPermission = true) },
            onRegisterClick = {
                vm.onBusinessDialogDismissed(checkNotifPermission = false)
                if (state.isLogin) onBusSignup() else onLogin()
            }
        )
    } else if (state.showNotifPermissionDialog) {
        NotifPermissionDialog(
            onDismiss = vm::onNotifPermissionDismissed,
            onRequestPermission = {
                // Below Android 13 there is no runtime permission to ask for.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    notifPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        )
    } else if (state.showLocsDialog) {
        UserLocsScreen(
            ui = locsUiState,
            onClose = vm::onCloseLocsDialog,
            onRetry = vm::getUserLocs,
            onEditClick = vm::onEditLocClick,
            onDeleteClick = vm::onDeleteUserLoc,
            onChooseClick = vm::onSelectLoc
        )
    } else if (state.showEditLocDialog) {
        ModifyLocDialog(
            item = locsUiState.modifyingLoc ?: UserLocationUi(),
            onClose = vm::onCloseEditLocDialog,
            onLocChange = vm::onModifyingLocChange,
            onSavedNameChange = vm::onModifyingLocNameChange,
            onNotifActiveChange = vm::onModifyingLocNotifActiveChange,
            onSend = vm::modifyUserLoc,
            isSending = locsUiState.isModifying,
            isSendingFailMsg = locsUiState.modifyingFailMsg
        )
    }
}

@Composable
fun HomeScreen(
    state: HomeVM.UiState,
    onBusinessClick: (id: Int, title: String, icon: String) -> Unit,
    onSearchClick: () -> Unit,
    onLocationClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onProfileClick: () -> Unit,
    innerPadding: PaddingValues = PaddingValues(),
    postsState: PostsSectionState? = null,
    onStoreClick: () -> Unit = {},
    onExpandCats: () -> Unit = {},
    onRetry: () -> Unit = {},
    onBusDetailClick: (Int) -> Unit = {},
    onEventPostsClick: () -> Unit = {},
    onDiscountPostsClick: () -> Unit = {},
    onBusListAllClick: () -> Unit = {},
    onBusListAllMapClick: () -> Unit = {},
    onPostClick: (Int) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding())
    ) {
        HomeTopBar(
            locationUi = state.locationUi,
            onLocationClick = onLocationClick,
            onNotificationsClick = onNotificationsClick,
            onStoreClick = onStoreClick,
            onProfileClick = onProfileClick
        )
        // Loading wins over a failure message.
        if (state.isLoading) {
            SimpleLoading(Modifier.fillMaxWidth().weight(1f))
        } else if (!state.isLoadingFailedMessage.isNullOrEmpty()) {
            Retry(
                Modifier.fillMaxWidth().weight(1f),
                error = state.isLoadingFailedMessage,
                onRetry = onRetry
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding())
            ) {
                item(key = "search") { SearchBox(onSearchClick) }
                item(key = "cats") {
                    CatsGrid(
                        // Folded, the grid holds twelve: the placeholder is the twelfth.
                        cats = if (state.isCatsExpanded) state.dataUi.cats else state.dataUi.cats.take(12),
                        onCatClick = { cat ->
                            // The placeholder (id -1) stands for the categories not shown yet.
                            if (cat.id == -1) onExpandCats()
                            else onBusinessClick(cat.id, cat.title, cat.icon)
                        }
                    )
                }
                item(key = "all_buses") {
                    AllBusesRow(onBusListAllClick, onBusListAllMapClick)
                }
                if (state.dataUi.events.isNotEmpty()) {
                    item(key = "events_title") { SectionTitle("رویدادها", onEventPostsClick) }
                    item(key = "events") {
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(state.dataUi.events, key = { it.id }) { post ->
                                PostCard(post, post.event?.startDate?.let { "${it.date} ${it.time}" }.orEmpty()) { onPostClick(post.id) }
                            }
                        }
                    }
                }
                if (state.dataUi.topRatedBuses.isNotEmpty()) {
                    item(key = "top_title") { SectionTitle("برترین کسب\u200cوکارها", null) }
                    item(key = "top") {
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(state.dataUi.topRatedBuses, key = { it.id }) { bus ->
                                BusCard(bus) { onBusDetailClick(bus.id) }
                            }
                        }
                    }
                }
                if (state.dataUi.discounts.isNotEmpty()) {
                    item(key = "discounts_title") { SectionTitle("تخفیف\u200cها", onDiscountPostsClick) }
                    item(key = "discounts") {
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(state.dataUi.discounts, key = { it.id }) { post ->
                                PostCard(post, post.discount?.let { "${it.percent}%" }.orEmpty()) { onPostClick(post.id) }
                            }
                        }
                    }
                }
                item(key = "posts_title", content = titleLambda)
                postsState?.let { postsSection(it) }
                item(key = "bottom_space", content = spacerLambda)
            }
        }
    }
}

@Composable
private fun HomeTopBar(
    locationUi: UserLocationUi,
    onLocationClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onStoreClick: () -> Unit,
    onProfileClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The saved name wins; a location without one shows its neighbourhood.
        val locName = locationUi.savedName.ifEmpty { locationUi.regionName }.ifEmpty { "انتخاب محله" }
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onLocationClick)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.location), null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(4.dp))
            Text(
                locName,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Icon(painterResource(R.drawable.arrow_down), null, Modifier.size(20.dp))
        }
        IconButton(onNotificationsClick) {
            Icon(
                painter = painterResource(R.drawable.notif_on),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface.copy(0.7f)
            )
        }
        IconButton(onStoreClick, content = storeIconLambda)
        IconButton(onProfileClick, content = personIconLambda)
    }
}

@Composable
private fun SearchBox(onSearchClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = .3f), RoundedCornerShape(16.dp))
            .clickable(onClick = onSearchClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.search), null, tint = MaterialTheme.colorScheme.onSurface.copy(0.7f))
        Spacer(Modifier.width(8.dp))
        Text(
            "جستجوی کسب\u200cوکار، دسته یا محصول",
            color = MaterialTheme.colorScheme.onSurface.copy(0.7f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Rows of four; the twelfth item of a longer list is the "all categories" placeholder until the
 * list is expanded.
 */
@Composable
private fun CatsGrid(cats: List<CatItemUi>, onCatClick: (CatItemUi) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        cats.chunked(4).forEach { row ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                row.forEach { cat ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onCatClick(cat) }
                            .padding(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            Modifier
                                .size(56.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            if (cat.id == -1)
                                Icon(painterResource(R.drawable.all_cats), null, Modifier.size(28.dp))
                            else
                                AsyncImage(model = cat.icon, contentDescription = null, modifier = Modifier.size(28.dp))
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(
                            cat.title,
                            style = MaterialTheme.typography.bodySmall,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // A short last row keeps the cell widths of the full rows.
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun AllBusesRow(onBusListAllClick: () -> Unit, onBusListAllMapClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        listOf(
            Triple("همه کسب\u200cوکارها", R.drawable.list, onBusListAllClick),
            Triple("روی نقشه", R.drawable.map, onBusListAllMapClick)
        ).forEach { (text, icon, onClick) ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable(onClick = onClick)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(painterResource(icon), null, Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(text, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * A null onMoreClick shows the title alone.
 */
@Composable
private fun SectionTitle(title: String, onMoreClick: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        if (onMoreClick != null)
            Text(
                "مشاهده همه",
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onMoreClick)
                    .padding(8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
    }
}

@Composable
private fun PostCard(post: PostItemUi, badge: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(220.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
    ) {
        AsyncImage(
            model = post.coverUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
        )
        Column(Modifier.padding(8.dp)) {
            Text(post.title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    post.bus?.title.orEmpty(),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                if (badge.isNotEmpty())
                    Text(badge, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun BusCard(bus: BusItemUi, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(180.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
    ) {
        AsyncImage(
            model = bus.cover,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f)
        )
        Column(Modifier.padding(8.dp)) {
            Text(bus.title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(bus.catName, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.star_fill), null, Modifier.size(14.dp))
                Spacer(Modifier.width(2.dp))
                Text("${bus.rate}", style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.weight(1f))
                Text(bus.distance, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

// Preview data for the home screen.
val fakeCats = List(13) { i -> CatItemUi(title = "دسته ${i + 1}", icon = "", id = i + 1) }

val fakeTopRated = List(5) { i ->
    BusItemUi(id = i + 1, title = "کسب\u200cوکار ${i + 1}", catName = "کافه", distance = "${i + 1}00 متر", rate = 4.5)
}

@Preview
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.DARK) {
        previewLambda()
    }
}
