// Stands in for the standard library's AbstractCollection under its shrunk name (k_2): the collection a
// toString prints itself as "(this Collection)" inside; hands on to java.util.AbstractCollection.
package kotlin.collections;

public abstract class k_2<E> extends java.util.AbstractCollection<E> {
}
