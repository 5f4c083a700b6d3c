package com.garmetix.ui.buslist

/**
 * Function reference to [BusListVM.dismissDetail].
 */
internal fun dismissDetailRef(viewModel: BusListVM): () -> Unit = viewModel::dismissDetail
