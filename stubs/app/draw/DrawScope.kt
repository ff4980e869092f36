// Stand-in for Compose UI's DrawScope under the made-up name app.draw.DrawScope; the stand-in toolkit draws nothing.
package app.draw

class DrawScope
