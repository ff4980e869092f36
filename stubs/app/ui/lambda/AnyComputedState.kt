// Stand-in for the derived state as compiled callers name it, without a type argument (made-up name).
package app.ui.lambda

typealias AnyComputedState = ComputedState<*>
