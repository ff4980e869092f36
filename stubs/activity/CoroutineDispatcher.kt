// Stands in for androidx.activity's OnBackPressedDispatcher under a made-up name (the onboarding graph's builder
// receives the activity's back dispatcher under it).
package activity

typealias CoroutineDispatcher = androidx.activity.OnBackPressedDispatcher
