/*
 * Member-less marker interface that only adds Cloneable to its implementers.
 */
package O8;

public interface e_2 extends Cloneable {
}
