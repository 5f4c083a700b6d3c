/*
 * Drives a business screen with two modes: a paged list and a map. Category loading, the search
 * term, the sort and the location feed rebuildQuery, which publishes a query; pagingFlow turns
 * each new query into a fresh pager. In map mode, debounced viewport changes are answered from a
 * cache of earlier results that covers the area. Otherwise the screen is flagged as showing a new
 * area, and onSearch fetches up to 50 nearby businesses plus one icon bitmap per category. Card
 * and marker clicks and impressions are reported to the analytics tracker.
 */
package com.garmetix.ui.buslist

import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSubCatItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import coil.ImageLoader
import coil.request.ImageRequest
import com.apollographql.apollo.api.Optional
import com.garmetix.analytics.AnalyticsTracker
import com.garmetix.analytics.model.ElementType
import com.garmetix.analytics.model.PositionType
import com.garmetix.analytics.model.TargetType
import com.garmetix.data.datastore.UserSession
import com.garmetix.domain.model.BusListItem
import com.garmetix.domain.model.toUi
import com.garmetix.domain.repository.BusListRepo
import com.garmetix.domain.repository.BusSort
import com.garmetix.domain.repository.toDto
import com.garmetix.graphql.type.BusinessListQueryInput
import com.garmetix.graphql.type.BusinessSortEnum
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.maplibre.android.geometry.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Maps a domain subcategory to its UI item, field by field.
 */
fun BusSubCatItem.toUi() = BusSubCatItemUi(
    id = id,
    title = title,
    icon = icon
)

/**
 * Converts a category and maps each of its subcategories the same way.
 */
fun BusCatItem.toUi() = BusCatItemUi(
    id = id,
    title = title,
    icon = icon,
    subCats = subCats.map { it.toUi() }
)

@HiltViewModel
class BusListVM @Inject constructor(
    private val repo: BusListRepo,
    private val userSession: UserSession,
    @ApplicationContext private val context: Context,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    // Holds the running map fetch so a newer fetch can cancel it before starting.
    private var fetchJob : Job? = null
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Sort used by the list query: setCatDetail picks FOR_YOU for a top-rated entry, and setSort
    // replaces it.
    private val _sort = MutableStateFlow(BusSort.DEFAULT)
    val sort: StateFlow<BusSort> = _sort

    // Category whose subcategories are loaded. Its default id of -2 differs from -1, so a first
    // setCatDetail call with -1 is not skipped and loads the main categories.
    private val _mainCat = MutableStateFlow(BusSubCatItemUi())


    init {
        viewModelScope.launch {
            // A null location keeps the last known one. A new location does not rebuild the query
            // on its own; it is picked up the next time rebuildQuery runs.
            userSession.userLocationFlow.collect { location ->
                if (location != null) {
                    _uiState.update {
                        it.copy(
                            locationUi = location.toUi()
                        )
                    }
                }
            }
        }
    }

    // Query for the list; null means no list is loaded. Only rebuildQuery sets it, and
    // onMapSelected clears it.
    private val _inputQuery = kotlinx.coroutines.flow.MutableStateFlow<BusinessListQueryInput?>(
        null
    )

    // flatMapLatest drops the previous pager whenever a new query arrives. Map mode is checked
    // only when a query is emitted, so switching to the map alone does not stop a list that is
    // already running.
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<BusListItemUi>> = _inputQuery
        .flatMapLatest { query ->
            if (query != null && !_uiState.value.isMapSelected) {
                repo.getBuses(query)
                    .flow
                    .map { pagingData -> pagingData.map { it.toUi() } }
            } else {
                emptyFlow()
            }
        }
        .cachedIn(viewModelScope)


    private val _mapUi = MutableStateFlow(BusMapUiState())
    val mapUi: StateFlow<BusMapUiState> = _mapUi.asStateFlow()

    // Map results keyed by the text from buildCacheKey; findCoveringCache parses those keys back
    // into a center and a radius.
    private val cache = mutableMapOf<String, List<BusListItem>>()
    data class MapViewport(
        val center: LatLng,
        val zoom: Double
    )
    private val _viewport = MutableStateFlow<MapViewport?>(null)

    init {
        // Only viewports that stay unchanged for 600 ms and differ from the last one handled reach
        // handleViewportChange. _viewport must be declared above this block because initializers
        // run in order.
        _viewport
            .debounce(600)
            .distinctUntilChanged()
            .onEach { vp ->
                if (vp != null) handleViewportChange(vp)
            }
            .launchIn(viewModelScope)
    }
    fun onBusCardClicked(busId: Int, positionType: PositionType) {
        analyticsTracker.trackClick(
            targetId = busId,
            target = TargetType.Business,
            position = positionType,
            element = ElementType.Business
        )
    }

    fun onBusImpression(
        busId: Int,
        durationMs: Long,
        rank: Int?,
        positionType: PositionType
    ) {
        // Dwell time is narrowed to Int for the tracker.
        analyticsTracker.trackView(
            targetId = busId,
            target = TargetType.Business,
            position = positionType,
            dwellMs = durationMs.toInt(),
            rank = rank
        )
    }
    fun onTermChange(s: String) {
        // Each term change rebuilds the query, which restarts paging through flatMapLatest.
        _uiState.update { it.copy(term = s) }
        rebuildQuery()
    }

    fun setCatDetail(
        id: Int,
        title: String,
        icon: String,
        isTopRated: Boolean,
        showMap: Boolean,
    ) {
        // Calling again for the current main category changes nothing, so the map mode and sort
        // are not reset.
        if(_mainCat.value.id == id) return
        _uiState.update { it.copy(isMapSelected = showMap) }
        _sort.update {
            if (isTopRated) BusSort.FOR_YOU
            else BusSort.DEFAULT
        }

        _mainCat.value = BusSubCatItemUi(id, title, icon)
        getCatDetail()
    }

    private fun rebuildQuery() {
        // The location counts only when its latitude is above 0; otherwise coordinates and
        // neighborhood are left out of the query.
        val loc = if(_uiState.value.locationUi.lat > 0) _uiState.value.locationUi else null
        val catId = _uiState.value.selectedCatId

        // A category id of -1 is sent as an explicitly present null rather than an absent field.
        // An empty term is left out.
        _inputQuery.value = BusinessListQueryInput(
            categoryId = Optional.present(if(catId == -1) null else catId.toLong()),
            userLat = Optional.presentIfNotNull(loc?.lat),
            userLon = Optional.presentIfNotNull(loc?.lng),
            neighborhoodId = Optional.presentIfNotNull(loc?.regionId?.toLong()),
            sort = _sort.value.toDto(),
            search = Optional.presentIfNotNull(_uiState.value.term.takeIf { it.isNotEmpty() }),
            page = -1,
            take = 15
        )
    }

    fun getCatDetail() {
        viewModelScope.launch {
            // Clears any earlier error before a new load starts.
            _uiState.update { it.copy(isCatsLoading = true, catsLoadingFailedMessage = null) }
            val result: Result<List<BusSubCatItem>?> = try {
                // An id of -1 loads the top-level categories; any other id loads that category's
                // subcategories.
                val resp = if (_mainCat.value.id == -1) {
                    repo.getMainCats()
                } else {
                    repo.getSubCats(_mainCat.value.id)
                }

                // When status is false, the server message is wrapped in a ServerException, with a
                // fixed fallback text if there is no message.
                if (resp.status) Result.success(resp.obj)
                else Result.failure(ServerException(resp.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                // Any throwable from the calls above becomes a fixed connection message.
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // A successful status with a null body is still shown as a failure.
            result.onSuccess { subCats ->
                if (subCats == null) {
                    _uiState.update { it.copy(isCatsLoading = false, catsLoadingFailedMessage = "خطا") }
                    return@onSuccess
                }

                // The main category goes first in the chip list and becomes the selection.
                _uiState.update {
                    it.copy(
                        isCatsLoading = false,
                        catsLoadingFailedMessage = null,
                        subCats = listOf(_mainCat.value) + subCats.map { it.toUi() },
                        selectedCatId = _mainCat.value.id
                    )
                }

                // The query is rebuilt only after categories load, so the list waits for that
                // step.
                rebuildQuery()
            }.onFailure { throwable ->
                _uiState.update { it.copy(isCatsLoading = false, catsLoadingFailedMessage = throwable.message) }
            }
        }
    }


    /* ── وقتی سرویس مرتب‌سازی عوض شد ── */
    fun setSort(sort: BusSort) {
        // The same instance is kept, but the query is rebuilt either way.
        _sort.update { current -> if (current === sort) current else sort }
        rebuildQuery()
    }

    fun onMapSelected(selected: Boolean ) {
        _uiState.update { it.copy(isMapSelected = selected) }
        if(!selected) {
            // Assigning an equal value to a StateFlow is ignored, so the query is cleared first.
            // rebuildQuery then sets a value that differs from the current null.
            _inputQuery.value = null
            rebuildQuery()
        }
    }
    fun onSubCatClick(subCat: BusSubCatItemUi) {
        _uiState.update { it.copy(selectedCatId = subCat.id) }
        rebuildQuery()

        // In map mode, markers are refetched for the new category using the current viewport.
        if( uiState.value.isMapSelected) onSearch()
    }

    /* ١) دریافت ViewPort جدید */
    fun onViewportChanged(center: LatLng, zoom: Double) {
        _viewport.value = MapViewport(center, zoom)
    }

    /* ٢) تصمیم‌گیری داخل ViewModel */
    private fun handleViewportChange(mapViewport: MapViewport) {
        // The first settled viewport always triggers a fetch.
        if (cache.isEmpty()) {
            onSearch()
            return
        }

        val requestedDistance = zoomToDistanceMeters(mapViewport.zoom)
        // For example, zoom 12 asks for an 8000 m radius around the new center.
        val cachedItems = findCoveringCache(mapViewport.center, requestedDistance)

        if (cachedItems != null) {
            // ✅ موقع زوم ابتدا حداقل تعداد مارکر‌های لازم رو بفرست بالا
            _mapUi.update { ui ->
                ui.copy(
                    visibleBuses = pickVisibleBuses(
                        items = cachedItems,
                        zoom = mapViewport.zoom
                    ),
                    isLoadingBuses = false
                )
            }
        } else {
            // Only raises a flag; fetching waits for an explicit onSearch call.
            _mapUi.update { ui ->
                ui.copy(isNewAreaToSearch = true)
            }
        }
    }


    /* ٣) اجرای جستجو (Coil + Marker) */
    fun onSearch() {
        _mapUi.update {
            it.copy(
                isLoadingBuses = true,
                isNewAreaToSearch = false,
                errorMessage = null
            )
        }

        // Without any viewport yet there is nothing to search around.
        val viewport = _viewport.value ?: run {
            _mapUi.update { it.copy(isLoadingBuses = false) }
            return
        }
        val distanceMeters = zoomToDistanceMeters(viewport.zoom)
        // For example, center 35.6892, 51.389 at zoom 12 gives the key "3569,5139,8000".
        val cacheKey = buildCacheKey(viewport.center, distanceMeters)

        fetchBuses(viewport.center, viewport.zoom, cacheKey)
    }


    private fun fetchBuses(center: LatLng, zoom: Double, cacheKey: String) {
        // Cancelling first means only the latest fetch writes the cache and map state.
        fetchJob?.cancel()
        // A list query must exist, so the map inherits its category and search term.
        if (_inputQuery.value == null) {
            _mapUi.update { it.copy(isLoadingBuses = false) }
            return
        }

        fetchJob = viewModelScope.launch {
            try {
                val inputQuery = _inputQuery.value ?: run {
                    _mapUi.update { it.copy(isLoadingBuses = false) }
                    return@launch
                }
                // Reuses the list filters but centers on the map, limits the radius by zoom, sorts
                // by popularity and asks for one page of 50.
                val newInput = inputQuery.copy(
                    userLat = Optional.present(center.latitude),
                    userLon = Optional.present(center.longitude),
                    radiusMeters = Optional.present(zoomToDistanceMeters(zoom)),
                    sort = BusinessSortEnum.POPULARITY_DESC,
                    page = 1,
                    take = 50
                )
                if (newInput == null) return@launch
                val responseResolver  = repo.getBusesAround(newInput)
                if (!responseResolver.status) {
                    _mapUi.update { it.copy(isLoadingBuses = false, errorMessage = "خطا در دریافت اطلاعات") }
                    return@launch
                }
                // Loads one icon per category id, from the first item with a URL, one request
                // after another.
                val items = responseResolver.obj ?: emptyList()
                // one icon per category, keyed by category id
                val icons = mutableMapOf<Int, Bitmap>()
                items.forEach { item ->
                    val iconUrl = item.catIconUrl
                    if (iconUrl != null && !icons.containsKey(item.catId)) {
                        icons[item.catId] = loadBitmap(context, iconUrl)
                    }
                }
                // ✅ کش مطلق برای ادامه رفت و برگشت
                cache[cacheKey] = items
                _mapUi.update { ui ->
                    ui.copy(
                        visibleBuses = pickVisibleBuses(
                            items = items,
                            zoom = zoom
                        ),
                        isLoadingBuses = false,
                        busCatsIconBitmapMap = icons
                    )
                }

            } catch (e: CancellationException) {
                // Cancellation is rethrown so a superseded fetch ends quietly instead of showing
                // an error.
                throw e
            } catch (e: Exception) {
                // Other failures, including a failed icon load, end loading and show a fixed error
                // text.
                _mapUi.update { it.copy(isLoadingBuses = false, errorMessage = "خطا در دریافت اطلاعات") }
            }
        }
    }
    private fun pickVisibleBuses(
        items: List<BusListItem>,
        zoom: Double
    ): List<BusListItemUi> {
        val limit = visibleMarkerLimit(zoom)
        // Keeps the highest-rated items up to the zoom's limit; for example, zoom 12 shows the top
        // 15.
        return items
            .sortedByDescending { it.rate }   // یا logic ساده‌تر اگر backend مرتب داده
            .take(limit)
            .map { it.toUi() }
    }


    /* ٥) کلیک مارکر → نمایش BottomSheet */
    fun onBusMarkerClick(busId: Int) {
        // The selection becomes null if the id is not among the visible markers.
        _mapUi.update {
            it.copy(
                selectedBus = it.visibleBuses.firstOrNull { bus -> bus.id == busId }
            )
        }
        // A marker tap also counts as a card click with the Map position.
        onBusCardClicked(busId = busId, positionType = PositionType.Map)
    }


    /* ٦) بستن BottomSheet */
    fun dismissDetail() {
        _mapUi.update { it.copy(selectedBus = null) }
    }


    private fun buildCacheKey(center: LatLng, distanceMeters: Int): String {
        val roundedLat = (center.latitude * 100).roundToInt()
        val roundedLng = (center.longitude * 100).roundToInt()
        // Coordinates are rounded to hundredths of a degree, so nearby centers share a key with
        // the same radius.
        return "$roundedLat,$roundedLng,$distanceMeters"
    }

    private fun findCoveringCache(
        center: LatLng,
        requestedDistance: Int
    ): List<BusListItem>? {
        // Iterates in insertion order, and the first covering entry wins; keys that fail to parse
        // are skipped.
        cache.forEach { (key, value) ->
            val p = key.split(",")
            if (p.size != 3) return@forEach

            val lat = p[0].toIntOrNull()?.div(100.0) ?: return@forEach
            val lng = p[1].toIntOrNull()?.div(100.0) ?: return@forEach
            val distance = p[2].toIntOrNull() ?: return@forEach

            val distToCenter = haversineMeters(
                lat, lng,
                center.latitude, center.longitude
            )

            /* اگر مرکز جدید داخل radius کش باشد، کش معتبر استفاده می‌شود */
            if (distToCenter + requestedDistance <= distance * 1.2) {
                // Covering means the requested circle fits inside 1.2 times the cached radius. For
                // example, with a cached radius of 8000, a new center 5000 m away at radius 3000
                // gives 8000 ≤ 9600, so the cached items are reused.
                return value
            }
        }
        return null
    }



    // Map screen state. The bitmaps are keyed by category id to match each item's catId.
    data class BusMapUiState(
        val visibleBuses: List<BusListItemUi> = emptyList(),
        val isLoadingBuses: Boolean = false,
        val isNewAreaToSearch: Boolean = false,
        val selectedBus: BusListItemUi? = null,
        val errorMessage: String? = null,
        val busCatsIconBitmapMap: Map<Int, Bitmap> = emptyMap()
    )

    // Search radius in meters for each zoom band; higher zoom means a smaller area.
    private fun zoomToDistanceMeters(zoom: Double): Int =
        when {
            zoom >= 15 -> 1000
            zoom >= 13 -> 3000
            zoom >= 11 -> 8000
            zoom >= 9  -> 20000
            else       -> 50000
        }
    // Maximum marker count for each zoom band, growing as the radius shrinks.
    private fun visibleMarkerLimit(zoom: Double): Int =
        when {
            zoom >= 15 -> 40
            zoom >= 13 -> 25
            zoom >= 11 -> 15
            zoom >= 9  -> 8
            else       -> 5
        }


    private fun haversineMeters(
        lat1: Double, lon1: Double,
        lat2: Double, lon2: Double
    ): Int {
        // Great-circle distance using a mean Earth radius in meters.
        val r = 6371000
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)

        val a =
            sin(dLat / 2).pow(2) +
                    cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                    sin(dLon / 2).pow(2)

        // The result is truncated to whole meters.
        return (2 * r * atan2(sqrt(a), sqrt(1 - a))).toInt()
    }

    suspend fun loadBitmap(context: Context, url: String): Bitmap {
        // A new ImageLoader is created on each call.
        val imageLoader = ImageLoader(context)

        // With hardware bitmaps disabled, the returned Bitmap's pixels can be read when it is
        // drawn as a marker.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false) // مهم
            .build()

        val result = imageLoader.execute(request)
        // If the result's drawable is not a BitmapDrawable, the cast throws, and fetchBuses turns
        // that into its error state.
        return (result.drawable as BitmapDrawable).bitmap
    }

}
