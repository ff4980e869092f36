/*
 * Abstract base with no members; its only role is to make subclasses Java-serializable.
 */
package app.io;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
