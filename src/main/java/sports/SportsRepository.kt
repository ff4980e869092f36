package sports

import app.network.NetworkDataSource

/** The sports section's source: the network data source and the sports API. */
class SportsRepository(
    val networkDataSource: NetworkDataSource,
    val api: SportsApi,
)
