// Stands in for androidx.activity's ActivityResultRegistryOwner under a made-up package: the same type.
package registry

typealias ActivityResultRegistryOwner = androidx.activity.result.ActivityResultRegistryOwner
