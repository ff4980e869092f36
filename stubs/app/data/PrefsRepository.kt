// Stands in for Compose foundation's PagerState under the made-up name the decompiled Kotlin files import
// (app.data.PrefsRepository): the same pager state as prefs.PrefsRepository.
package app.data

typealias PrefsRepository = prefs.PrefsRepository
