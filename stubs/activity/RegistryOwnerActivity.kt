// Stands in for androidx.activity's ComponentActivity as a result-registry owner, under a made-up name.
package activity

typealias RegistryOwnerActivity = androidx.activity.ComponentActivity
