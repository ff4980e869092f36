/*
 * Callback contract where a receives an H_2, and b an e_2 with an IOException.
 */
package O8;

import java.io.IOException;

public interface f_2 {

    void a(H_2 result);

    void b(e_2 source, IOException exception);

}
