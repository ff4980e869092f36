package app.network

import app.anim.MeltaVexRequest
import app.gossip.model.SearchGossipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The suggestions for one request, fetched on the IO dispatcher.
 */
fun NetworkDataSource.searchGossips(request: MeltaVexRequest): Flow<List<SearchGossipItem>> =
    flow { emit(request()) }.flowOn(dispatcherFactory.io)
