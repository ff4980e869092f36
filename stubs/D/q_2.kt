// Stand-in for Compose foundation's PagerBringIntoViewSpec (obfuscated D.q_2), the BringIntoViewSpec a pager hands its
// scrollable: how far it scrolls to show a child (the pager state's and the ambient default spec's say).
package D

class q_2(@JvmField val pagerState: L_2, @JvmField val defaultSpec: w.A_2) : w.A_2
