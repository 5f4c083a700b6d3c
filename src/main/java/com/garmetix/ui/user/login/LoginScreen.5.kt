package com.garmetix.ui.user.login

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.domain.model.UserLocation
import com.garmetix.ui.components.ChooseLocScreen
import com.garmetix.ui.components.GradientRoundIcon
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.brush
import kotlinx.coroutines.delay
import org.maplibre.android.geometry.LatLng

@Composable
fun LocStepScreen(ui: LoginUiState,onLocSend:(UserLocation)->Unit, onPrev:()->Unit, onSubmit:()->Unit) {
    Column(Modifier.fillMaxSize(),horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(32.dp))
        GradientRoundIcon(iconRes = R.drawable.location, size = 85.dp)
        Spacer(Modifier.height(16.dp))
        Text("دسترسی به موقعیت مکانی", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text("برای ارائه بهترین پیشنهادات کسب\u200cکارهای نزدیک شما\u066c به دسترسی موقعیت مکانی نیاز داریم", textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 32.dp),style=MaterialTheme.typography.bodyMedium )
        Spacer(Modifier.height(24.dp))
        var showItem by remember { mutableStateOf<Boolean>(false) }
        // Show the map only after a short delay
        LaunchedEffect(Unit) {
          // The LaunchedEffect keyed on Unit runs once each time this screen enters composition.
          // Leaving composition resets showItem to false, so the delay repeats.
          delay(300)
          showItem = true
        }
        // The map appears only after the delay has passed and while ui.showMap is true. Otherwise
        // an empty box with the same padding, clip, border and 1.2 aspect ratio holds the space,
        // so the layout does not shift when the map loads.
        if(showItem && ui.showMap) {
            val c = RoundedCornerShape(16.dp)
            // With no ui.loc, the map centers on the fixed fallback point at zoom 11.0. A known
            // location zooms in to 12.5.
            ChooseLocScreen(
                modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(c)
                .background(MaterialTheme.colorScheme.surface)
                .border(1.dp, MaterialTheme.colorScheme.outline, c),
                center = LatLng(ui.loc?.lat ?: 35.76, ui.loc?.lng ?: 51.37),
                userName=ui.loc?.regionName,
                zoom = if(ui.loc==null )11.0 else 12.5,
                onMapSelect = { lat, lng, r, a ->
                    onLocSend(UserLocation(lat, lng, a ?: 0, r ?: "", ""))
                }
            )
        }
        else Box(
            Modifier.fillMaxWidth().padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .aspectRatio(1.2f)
        )
        Spacer(Modifier.height(16.dp))

        // Error text is shown only when it is neither null nor empty.
        if(!ui.error.isNullOrEmpty()){ Text(ui.error, color = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.CenterHorizontally)) }
        Row(Modifier.padding(16.dp).fillMaxWidth(),verticalAlignment= Alignment.CenterVertically,horizontalArrangement = Arrangement.Start){
            // Confirm is enabled only when a location is set and no request is in flight.
            RoundButton(modifier= Modifier.weight(1f),"تایید",icon= R.drawable.arrow_left,enabled= ui.loc!=null&&!ui.isLoading,loading=ui.isLoading,onClick= { onSubmit() },true)

            Spacer(Modifier.width(16.dp))
            val c =  RoundedCornerShape(16.dp)
            // The clip comes before clickable so the ripple stays inside the rounded shape. The
            // padding comes after it so the padded area is tappable too.
            Row(
            verticalAlignment= Alignment.CenterVertically,
            horizontalArrangement =Arrangement.Center,
            modifier = Modifier
            .weight(1f)
            .clip(c)
            .background(brush(),c).clickable{onPrev()}
            .padding(12.dp)) {
                Text("مرحله قبل", color = Color.White, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(8.dp))
                Icon(painterResource(R.drawable.arrow_right),null, tint = Color.White)
            }
        }
    }
}
