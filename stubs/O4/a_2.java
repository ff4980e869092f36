// Stands in for the image loader's image-source metadata base type, which R8 merged into the
// class O4.a_2; each kind of metadata (asset, content, resource, byte buffer) extends it.
package O4;

public class a_2 {
}
