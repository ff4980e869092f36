// Stand-in for Compose foundation's BringIntoViewSpec (obfuscated D.q_2): how far a scrollable scrolls to show a child.
package D

interface q_2
