// Stands in for Hilt's entry point to the retained component's builder (made-up name): the
// application component implements it; no members are called.
package retained

interface ViewModelComponentEntryPoint
