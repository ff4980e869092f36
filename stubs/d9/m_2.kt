// Stands in for retrofit's executor callback call under its shrunk name (d9.m_2): a call whose
// callbacks run on the executor given.
package d9

import java.util.concurrent.Executor

class m_2(@JvmField val a: Executor, @JvmField val b: x_2) : x_2 by b
