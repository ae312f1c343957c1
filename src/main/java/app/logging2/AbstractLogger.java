package app.logging2;

import q00.e_2;
import q00.f_2;

public abstract class AbstractLogger extends e_2 {
    public AbstractLogger(String name) {
        this.a_7 = name;
    }

    public abstract void writeLog(p00.b_2 level, String message, Throwable throwable);

    @Override
    public void l(p00.b_2 level, o00.e_2 marker, String format, Object[] args, Throwable throwable) {
        // Formats the message and args with f_2.a and passes the original throwable through; the
        // marker is ignored.
        writeLog(level, f_2.a(format, args, throwable).a(), throwable);
    }
}
