package com.garmetix.ui.user.profile

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.utils.toImageMultipart
import okhttp3.MultipartBody

private fun getPickedName(state: MutableState<String>): String = state.value

// Stores the picked file name and, when an image was chosen, hands it on as a multipart part.
private fun onAvatarChosen(
    context: Context,
    uri: Uri?,
    nameFromPicker: String,
    flag: Boolean,
    pickedName: MutableState<String>,
    onEvent: (Uri, MultipartBody.Part?) -> Unit
) {
    // The picked name is stored even when the picker returns no Uri, so a cancelled pick still
    // updates the state.
    setPickedName(pickedName, nameFromPicker)
    if (uri != null) {
        // "avatarFile" is the form-field name of the part; the part itself may be null, and
        // onEvent is called with it anyway.
        onEvent(uri, uri.toImageMultipart(context, "avatarFile"))
    }
}

private fun onAvatarClick(
    state: UiState,
    onEvent: (String?) -> Unit
) {
    onEvent(state.userDataModelUi.avatarUrl)
}

private fun onBusIdClick(
    state: UiState,
    onEvent: (String?) -> Unit
) {
    onEvent(state.userDataModelUi.busId)
}

// Tappable profile row with an icon, a title, an optional description and an optional alert badge.
@Composable
private fun RowCell(
    title: String,
    desc: String? = null,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.onSurface,
    iconRes: Int,
    hasAlert: Boolean
){
    // Modifier order matters: the outer padding acts as a margin outside the shadow, and clip
    // comes before clickable so the ripple stays inside the rounded corners. The inner 6.dp
    // padding still lies within the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .shadow(2.dp, RoundedCornerShape(16.dp), clip = true)
            .border(
                1.dp,
                MaterialTheme.colorScheme.outlineVariant,
                RoundedCornerShape(16.dp)
            )
            .background(
                MaterialTheme.colorScheme.surface,
                RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(6.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Children run from the arrow at the start, through the weighted text column, to the icon
        // tile at the end; the column's weight takes up all spare width.
        Icon(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Column(
            horizontalAlignment = Alignment.End,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
            )
            // With a null desc the column holds only the title.
            desc?.let {
                Text(
                    desc,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))

        Box {
            // The tile's fill and border reuse the tint color at 10% and 30% alpha, so one color
            // parameter drives all three.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(40.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
                    .border(1.dp, color.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                    .padding(10.dp),
                tint = color,
            )
            if (hasAlert) {
                // The badge overlaps the tile's top-end corner. Its background-colored ring keeps
                // it visible against the tile.
                Box(
                    modifier = Modifier
                        .size(15.dp)
                        .align(Alignment.TopEnd)
                        .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                        .background(MaterialTheme.colorScheme.secondary, CircleShape)
                )
            }
        }
    }
}
