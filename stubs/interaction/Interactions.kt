// Stand-in for Compose foundation's interactions under the made-up names of the interaction package: the same
// classes as the y package (hover enter/exit, focus gain/loss, press down/up/cancel).
package interaction

typealias Interaction = y.i
typealias EnterEvent = y.d_2
typealias ExitEvent = y.e_2
typealias GainEvent = y.n_2
typealias LossEvent = y.Unfocus
typealias DownEvent = y.l_2
typealias UpEvent = y.m_2
typealias CancelEvent = y.k_2
