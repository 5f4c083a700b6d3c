package com.garmetix.ui.busdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.components.RatingStars
import com.garmetix.ui.components.brush

@Composable
private fun PartnerCommentItemScreen(
  ui: CommentItemUi
) {
  // Modifier order matters: the first padding adds space outside the card between items, the
  // background and border are drawn within it, and the last padding insets the content from the
  // border.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 4.dp)
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
      .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
      .padding(12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The review badge appears only for pending comments. When absent, the text column starts at
      // the row's leading edge.
      if (ui.isPending) {
        Column(
          modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(brush())
            .padding(6.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Icon(
            painterResource(R.drawable.time),
            null,
            modifier = Modifier.size(20.dp),
            tint = Color.White
          )
          Spacer(Modifier.height(4.dp))
          Text(
            "در حال بررسی",
            color = Color.White,
            style = MaterialTheme.typography.titleSmall
          )
        }
      }
      Column(
        modifier = Modifier
          .weight(1f)
          .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        Row(
          modifier = Modifier.align(Alignment.End),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            ui.date,
            style = MaterialTheme.typography.labelMedium
          )
          Spacer(Modifier.width(8.dp))
          Text(
            ui.author.name,
            style = MaterialTheme.typography.titleSmall
          )
        }
        RatingStars(Modifier.align(Alignment.End), ui.rate.toInt(), size = 15.dp)
      }
      Spacer(Modifier.width(6.dp))
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
          .data(ui.author.avatar)
          .size(100)
          .build(),
        contentDescription = null,
        modifier = Modifier
          .clip(CircleShape)
          .size(40.dp)
          .background(MaterialTheme.colorScheme.outline),
        placeholder = painterResource(R.drawable.person),
        error = painterResource(R.drawable.person),
        contentScale = ContentScale.Crop
      )
    }
    Spacer(Modifier.height(4.dp))
    Text(
      ui.message,
      modifier = Modifier.fillMaxWidth(),
      style = MaterialTheme.typography.labelMedium
    )
    Spacer(Modifier.height(8.dp))
    if (!ui.isPending) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Spacer(Modifier.width(1.dp))
      }
    }
  }
}
