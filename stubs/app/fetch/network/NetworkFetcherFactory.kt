// Stands in for the image loader's network fetcher factory under its obfuscated name: the client it
// fetches with.
package app.fetch.network

import app.http.HttpClient

class NetworkFetcherFactory(val client: HttpClient)
