// Stand-in for okio's Buffer under the made-up name streams.BufferWriter; hands on to okio.Buffer.
package streams

class BufferWriter(val buffer: okio.Buffer = okio.Buffer())
