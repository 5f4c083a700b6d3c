/*
 * Records that the intro was read through the injected login store.
 */
package com.garmetix.ui.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.datastore.LoginStore
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntroVM @Inject constructor(
    private val dataStore: LoginStore,
) : ViewModel() {

    fun setIntroRead() {
        // Launched in viewModelScope, so clearing the view model cancels the write.
        viewModelScope.launch {
            dataStore.setIntroRead()
        }
    }

}
