/*
 * Single-method interface that maps a T8.f_2 input to an H_2.
 */
package O8;

public interface u_2 {
    H_2 a(T8.f_2 input);
}
