/*
 * Checks how ExceptionCodes.classifyException maps text to a numeric code string; the text is
 * either a full printed stack trace or a bare class name. The first test covers plain matches,
 * causes, generic names and the fallback. The second covers names that contain a shorter listed
 * name.
 */
package apps.util;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class ExceptionCodesTest {

    /**
     * Renders the full stack trace, including any Caused by section, as the text the classifier
     * receives.
     */
    private static String trace(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    @Test
    public void aCrashTraceGetsTheCodeOfTheFirstNameThatMatches() {
        assertEquals("10001", ExceptionCodes.classifyException(trace(new ArithmeticException("/ by zero"))));
        // The outer exception here is IllegalStateException, yet the expected code is that of the
        // bare ArithmeticException, which appears only in the Caused by line.
        assertEquals("10001", ExceptionCodes.classifyException(
                trace(new IllegalStateException("wrapped", new ArithmeticException()))));
        assertEquals("10019", ExceptionCodes.classifyException(trace(new NullPointerException())));
        // Names not listed on their own fall back by suffix: one code for names ending in
        // Exception and another for names ending in Error. ExceptionInInitializerError contains
        // Exception but gets a code of its own.
        assertEquals("10238", ExceptionCodes.classifyException("my.app.BeltException"));
        assertEquals("30005", ExceptionCodes.classifyException("java.lang.ExceptionInInitializerError"));
        assertEquals("30014", ExceptionCodes.classifyException("java.lang.OutOfMemoryError: Java heap space"));
        assertEquals("30022", ExceptionCodes.classifyException("my.app.BeltError"));
        // Text with no exception name, null and a lowercase name all give 10000, so matching is
        // case-sensitive.
        assertEquals("10000", ExceptionCodes.classifyException("all is well"));
        assertEquals("10000", ExceptionCodes.classifyException(null));
        assertEquals("10000", ExceptionCodes.classifyException("arithmeticexception"));
    }

    @Test
    public void aNameThatHoldsAShorterNameGetsItsOwnCode() {
        String[][] codes = {
                {"10024", trace(new StringIndexOutOfBoundsException("index 5, length 3"))},
                {"10208", "android.database.CursorIndexOutOfBoundsException"},
                {"10069", "java.nio.channels.NoConnectionPendingException"},
                {"10098", "java.security.GeneralSecurityException"},
                {"10110", "java.security.UnrecoverableKeyException"},
                {"10128", "java.util.concurrent.RejectedExecutionException"},
                {"10162", "javax.net.ssl.SSLKeyException"},
                {"10164", "javax.net.ssl.SSLProtocolException"},
                {"10179", "org.apache.http.conn.ConnectTimeoutException"},
                {"10200", "android.database.sqlite.SQLiteDiskIOException"},
                {"10225", "android.os.ParcelFormatException"},
                {"10233", "android.util.AndroidRuntimeException"},
                {"10237", "android.util.TimeFormatException"},
                {"10013", trace(new IndexOutOfBoundsException())},
                {"10127", "java.util.concurrent.ExecutionException"},
        };
        for (String[] code : codes) {
            // Each row's text doubles as the failure message. Each row expects the longer name's
            // code, not the code of a shorter name it contains, such as IndexOutOfBoundsException
            // inside StringIndexOutOfBoundsException.
            assertEquals(code[1], code[0], ExceptionCodes.classifyException(code[1]));
        }
    }
}
