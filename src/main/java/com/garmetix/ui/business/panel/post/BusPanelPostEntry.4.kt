package com.garmetix.ui.business.panel.post

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmetix.R

/*---------------------------------------------------------------------------*/

@Composable
private fun FilterMenuAction(
    selected          : PostType,
    onSelectedChange  : (PostType) -> Unit,
    modifier          : Modifier = Modifier
) {
    // state
    var expanded by remember { mutableStateOf(false) }
    // ui
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { expanded = true }) { Icon(Icons.Default.FilterAlt, null) }
        // dot marking an active filter
        if (selected != PostType.ALL) {
            // Drawn after the IconButton so the dot sits on top of the icon, in the Box's top-end
            // corner; the border in the background colour keeps it apart from the icon.
            Box(
                modifier = Modifier.size(15.dp).align(Alignment.TopEnd)
                    .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
            )
        }
        // Dismissal (tap outside or back) only closes the menu and leaves the selection unchanged.
        DropdownMenu(
            expanded = expanded, onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White)
        ) {
            FilterItem(text = "همه", selected = selected == PostType.ALL) {
                // Each item closes the menu and then reports its type; picking the already active
                // type still calls onSelectedChange.
                expanded = false; onSelectedChange(PostType.ALL)
            }
            FilterItem(text = "پست‌ها", selected = selected == PostType.POSTS) {
                expanded = false; onSelectedChange(PostType.POSTS)
            }
            FilterItem(text = "تخفیف‌ها", selected = selected == PostType.DISCOUNT) {
                expanded = false; onSelectedChange(PostType.DISCOUNT)
            }
            FilterItem(text = "رویدادها", selected = selected == PostType.EVENT) {
                expanded = false; onSelectedChange(PostType.EVENT)
            }
        }
    }
}

/*---------------------------------------------------------------------------*/

@Composable
private fun FilterItem(
    text: String, selected : Boolean, onClick  : () -> Unit
) {
    // The selected flag comes from an equality check against one PostType, so only one item shows
    // as selected.
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {
                // The text colour is fixed to black because the menu background is forced to
                // white, so labels stay readable whatever the theme colours are.
                Text(text, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = Color.Black)
                if (selected) {
                    // Space between the label and the check icon, added only for the selected
                    // item.
                    Spacer(Modifier.width(8.dp))
                    Icon(painterResource(R.drawable.check), null)
                }
            }
        },
        onClick = onClick
    )
}

/*---------------------------------------------------------------------------*/
