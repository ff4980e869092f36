// Stands in for gson's JsonTreeReader under the made-up name the code uses: reads one stored
// property value (a JSON tree) token by token. Tokens are gson's JsonToken ordinals + 1. It hands
// on to gson's own JsonTreeReader; read errors surface as MalformedJsonException.
package reader;

import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.MalformedJsonException;

import element.PropertyValue;

import java.io.IOException;
import java.io.Reader;

public final class JsonTokenReader {
    /** A reader that must never be read: the tokens come from the pushed tree. */
    public static final Reader EMPTY_READER = new Reader() {
        @Override
        public int read(char[] buffer, int offset, int count) {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    public Object[] stack;
    public int stackSize;
    public String[] pathNames;
    public int[] pathIndices;
    private JsonTreeReader tree;

    public JsonTokenReader(Reader reader) {
    }

    public void push(Object value) {
        tree = new JsonTreeReader(((PropertyValue) value).element);
    }

    private interface Step<T> {
        T run() throws IOException;
    }

    private static <T> T read(Step<T> step) throws MalformedJsonException {
        try {
            return step.run();
        } catch (MalformedJsonException e) {
            throw e;
        } catch (IOException e) {
            throw new MalformedJsonException(e);
        }
    }

    public int peekToken() throws MalformedJsonException {
        return read(() -> tree.peek().ordinal() + 1);
    }

    public void beginObject() throws MalformedJsonException {
        read(() -> { tree.beginObject(); return null; });
    }

    public void endObject() throws MalformedJsonException {
        read(() -> { tree.endObject(); return null; });
    }

    public void beginArray() throws MalformedJsonException {
        read(() -> { tree.beginArray(); return null; });
    }

    public void endArray() throws MalformedJsonException {
        read(() -> { tree.endArray(); return null; });
    }

    public boolean hasNext() throws MalformedJsonException {
        return read(() -> tree.hasNext());
    }

    public String nextName(boolean skipName) throws MalformedJsonException {
        return read(() -> tree.nextName());
    }

    public String nextString() throws MalformedJsonException {
        return read(() -> tree.nextString());
    }

    public boolean nextBoolean() throws MalformedJsonException {
        return read(() -> tree.nextBoolean());
    }

    public void nextNull() throws MalformedJsonException {
        read(() -> { tree.nextNull(); return null; });
    }
}
