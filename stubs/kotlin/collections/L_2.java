// Stands in for a standard-library class under its shrunk name, which the code only names as a
// cast type (HttpRequestBuilder.registerSerializer checks that its slot holds one).
package kotlin.collections;

public class L_2 {
}
