// Stand-in for okhttp's Interceptor under the made-up name http.CallFactory.
package http

import pipeline.CookieCallbackTask

interface CallFactory {
    fun newCall(chain: CookieCallbackTask): NetworkResponseSource
}
