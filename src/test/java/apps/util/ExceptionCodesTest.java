package apps.util;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class ExceptionCodesTest {

    private static String trace(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    @Test
    public void aCrashTraceGetsTheCodeOfTheFirstNameThatMatches() {
        assertEquals("10001", ExceptionCodes.classifyException(trace(new ArithmeticException("/ by zero"))));
        assertEquals("10001", ExceptionCodes.classifyException(
                trace(new IllegalStateException("wrapped", new ArithmeticException()))));
        assertEquals("10019", ExceptionCodes.classifyException(trace(new NullPointerException())));
        assertEquals("10238", ExceptionCodes.classifyException("my.app.BeltException"));
        assertEquals("10238", ExceptionCodes.classifyException("java.lang.ExceptionInInitializerError"));
        assertEquals("30014", ExceptionCodes.classifyException("java.lang.OutOfMemoryError: Java heap space"));
        assertEquals("30022", ExceptionCodes.classifyException("my.app.BeltError"));
        assertEquals("10000", ExceptionCodes.classifyException("all is well"));
        assertEquals("10000", ExceptionCodes.classifyException(null));
        assertEquals("10000", ExceptionCodes.classifyException("arithmeticexception"));
    }
}
