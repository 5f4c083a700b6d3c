/*
 * Gets one device location inside a coroutine and wraps it in a UserLocationResult. It first
 * checks that GPS or network location is switched on, then returns the fused client's cached fix
 * unless it sits at (0, 0). Otherwise it requests a single high-accuracy update through a callback
 * flow, waits up to timeoutMillis for the first value, and unregisters the callback when the flow
 * ends. Caught failures become Error results instead of thrown exceptions, while a cancelled
 * caller still sees its cancellation.
 */
package com.garmetix.utils

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

object UserLocationProvider {

    suspend fun getCurrentLocation(
        context: Context,
        timeoutMillis: Long = 15_000L
    ): UserLocationResult {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Returns early when neither provider is on, so no fused request is started.
            if (!gpsEnabled && !networkEnabled) {
                return UserLocationResult.Error("لطفاً موقعیت مکانی گوشی را روشن کنید")
            }

            val fusedClient = LocationServices.getFusedLocationProviderClient(context)
            // One high-accuracy update is enough because only the first value is read; the 2 s
            // interval and 1 s minimum apply while waiting for it.
            val highPriorityRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                2_000L
            )
                .setMinUpdateIntervalMillis(1_000L)
                .setWaitForAccurateLocation(false)
                .setMaxUpdates(1)
                .build()

            LocationSettingsRequest.Builder()
                .addLocationRequest(highPriorityRequest)
                .setAlwaysShow(true)

            val lastKnownLocation = fusedClient.lastLocation.await()
            // A cached fix at exactly (0, 0) is treated as invalid
            if (lastKnownLocation != null && (lastKnownLocation.latitude != 0.0 || lastKnownLocation.longitude != 0.0)) {
                return UserLocationResult.Success(lastKnownLocation)
            }
            val location = withTimeoutOrNull(timeoutMillis) {
                // first() cancels the flow after one location, which runs awaitClose and removes
                // the callback; a timeout cancels it the same way.
                callbackFlow {
                    val callback = object : LocationCallback() {
                        override fun onLocationResult(result: LocationResult) {
                            result.lastLocation?.let { trySend(it) }
                        }
                    }

                    // A failed registration closes the flow with an exception, which first()
                    // rethrows and the generic catch turns into an Error carrying its message.
                    fusedClient.requestLocationUpdates(
                        highPriorityRequest,
                        callback,
                        context.mainLooper
                    ).addOnFailureListener { error ->
                        close(RuntimeException(error.message ?: "خطا در دریافت موقعیت مکانی."))
                    }

                    awaitClose { fusedClient.removeLocationUpdates(callback) }
                }.first()
            }

            if (location != null) {
                UserLocationResult.Success(location)
            } else {
                UserLocationResult.Error("خطا در دریافت موقعیت مکانی..")
            }
        } catch (e: CancellationException) {
            // A cancelled caller stops here; a cancelled location task gives this error.
            currentCoroutineContext().ensureActive()
            UserLocationResult.Error("خطا در دریافت موقعیت مکانی")
        } catch (e: SecurityException) {
            UserLocationResult.Error("دسترسی موقعیت مکانی داده نشده است")
        } catch (e: Exception) {
            UserLocationResult.Error(e.message ?: "خطای ناشناخته در دریافت موقعیت مکانی")
        }
    }
}
