// Stands in for Hilt's view-model factories entry point (made-up name); no members are called.
package app.viewmodel3

interface ViewModelFactoriesEntryPoint
