// Stands in for an R8-merged one-argument lambda (obfuscated name A7.e_2): kinds 3 and 4 are kotlinx.serialization's
// cache compute functions (a class's serializer, and its nullable form), which app.widget.StateReducer holds under
// the same kinds.
package A7

typealias e_2 = app.widget.StateReducer
