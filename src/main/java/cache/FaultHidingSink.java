/*
 * Wraps an okio sink so that IOExceptions from write, flush and close go to onErrorAction instead
 * of being thrown. After the first failure, writes discard their bytes, while flush and close
 * still reach the delegate.
 */
package cache;

import kotlin.Unit;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.jvm.functions.Function1;

public final class FaultHidingSink extends ForwardingSink {
    /**
     * Set by any caught failure and never cleared, so once it is true the delegate has missed
     * data.
     */
    public boolean hasErrorOccurred;
    public final Function1<IOException, Unit> onErrorAction;

    @SuppressWarnings("unchecked")
    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onErrorAction) {
        super(delegate);
        this.onErrorAction = (Function1<IOException, Unit>) onErrorAction;
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            hasErrorOccurred = true;
            onErrorAction.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            hasErrorOccurred = true;
            onErrorAction.invoke(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        if (hasErrorOccurred) {
            // Skipping consumes the bytes from source as a real write would, so the caller's
            // buffer does not keep growing.
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrorOccurred = true;
            onErrorAction.invoke(e);
        }
    }
}
