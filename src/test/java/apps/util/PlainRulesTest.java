/*
 * Checks pure conversion, parsing and formatting helpers that need no Android runtime: unit
 * conversions, AppUtils parsing and time formatting, DateUtils and HexUtil. The test that changes
 * the JVM-wide default time zone restores it in a finally block.
 */
package apps.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landatia.shell.treadmillv2.UnitConverter;
import com.velrotro.util.HexUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class PlainRulesTest {

    @Test
    public void unitConverterConversions() {
        // Weights come back as whole numbers with the fraction dropped: 100 lb gives 45 kg and 45
        // kg gives 99 lb.
        assertEquals(45, UnitConverter.poundsToKilograms(100));
        assertEquals(99, UnitConverter.kilogramsToPounds(45));
        // milesToKilometers and milesToKilometersRaw use different factors for one mile, 1.611344
        // and 1.609. The double overload of kilometersToMiles gives 0.631371 per km, while the
        // float overload maps 1.609 km to exactly 1.0 mile.
        assertEquals(1.611344, UnitConverter.milesToKilometers(1), 1e-9);
        assertEquals(0.0, UnitConverter.milesToKilometers(0), 0);
        assertEquals(0.631371, UnitConverter.kilometersToMiles(1.0d), 1e-6);
        assertEquals(0.0, UnitConverter.kilometersToMiles(0.0d), 0);
        assertEquals(1.0, UnitConverter.kilometersToMiles(1.609f), 1e-6);
        assertEquals(1.609, UnitConverter.milesToKilometersRaw(1), 1e-6);
        // 2 kcal gives 8372 J, that is 4186 per kcal, and a null context is accepted.
        assertEquals(8372, UnitConverter.kcalToJoules(null, 2));
    }

    @Test
    public void appUtilsParsingFallsBackToItsDefaults() {
        // Input is trimmed before parsing, and unparseable or null text gives the default. An
        // integer parse of 3.5 fails rather than truncating.
        assertEquals(2.5, AppUtils.parseDoubleWithDefault(" 2.5 ", 0), 0);
        assertEquals(7.0, AppUtils.parseDoubleWithDefault("x", 7), 0);
        assertEquals(3.0, AppUtils.parseDoubleWithDefault(null, 3), 0);
        assertEquals(3.5f, AppUtils.parseFloatWithDefault("3.5", 0f), 0);
        assertEquals(42, (int) AppUtils.parseIntegerWithDefault(" 42 ", 0));
        assertEquals(9, (int) AppUtils.parseIntegerWithDefault("3.5", 9));
        // parseInteger and parseDoubleSafe take no default and return -1 instead.
        assertEquals(-1, (int) AppUtils.parseInteger("x"));
        assertEquals(-1.0, AppUtils.parseDoubleSafe(null), 0);
        assertEquals(3.14, AppUtils.roundDouble(3.14159, 2), 0);
        assertEquals(2.5, AppUtils.roundToDecimal(2.5, 2), 0);
        // The literal text <NULL> maps to the empty string. isEmptyOrNull trims its input and
        // treats the word null as empty, but not 0.
        assertEquals("", AppUtils.nullToEmpty("<NULL>"));
        assertTrue(AppUtils.isEmptyOrNull(" null "));
        assertFalse(AppUtils.isEmptyOrNull("0"));
        assertTrue(AppUtils.isEqualTrimmed(" a ", "a"));
        assertFalse(AppUtils.isEqualTrimmed(null, "a"));
    }

    @Test
    public void appUtilsTimeAndNumberFormatting() {
        // 3725 s is 1 h 2 min 5 s. formatTimeHms drops the hour field when it is zero, so 65 s
        // gives 01:05, and it does not wrap at 12 hours. formatDurationFromString keeps only hours
        // and minutes and drops the 5 s.
        assertEquals("01:02:05", AppUtils.formatDuration(3725));
        assertEquals("01:05", AppUtils.formatTimeHms(65));
        assertEquals("01:01:05", AppUtils.formatTimeHms(3665));
        assertEquals("12:00:00", AppUtils.formatTimeHms(43200));
        assertEquals("02:05", AppUtils.formatMinutesSeconds("125"));
        assertEquals("01:02", AppUtils.formatDurationFromString("3725"));
        assertEquals(2, AppUtils.getHours(7200));
        // formatDecimal pads to the given number of places; with zero places it drops the
        // fraction, so 3.2 gives 3.
        assertEquals("2.50", AppUtils.formatDecimal(2.5, 2));
        assertEquals("3.0", AppUtils.formatDecimal(3, 1));
        assertEquals("3", AppUtils.formatDecimal(3.2, 0));

        // A birthday whose anniversary is tomorrow still counts 19 full years, and on the day
        // itself it counts 20.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        birthday.add(Calendar.DATE, 1);
        assertEquals(19, AppUtils.getYearsBetween(birthday.getTime()));
        birthday.add(Calendar.DATE, -1);
        assertEquals(20, AppUtils.getYearsBetween(birthday.getTime()));

        // The offset string has the opposite sign of the zone's UTC offset, so GMT+02:00 gives -2,
        // and a zero offset gives +0. The default zone is JVM-wide, so it is restored in finally.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
            assertEquals("-2", AppUtils.getTimeZoneOffset(new Date()));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
            assertEquals("+5", AppUtils.getTimeZoneOffset(new Date()));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            assertEquals("+0", AppUtils.getTimeZoneOffset(new Date()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dateUtilsParseAndFormat() {
        Date date = DateUtils.parseDate("2024-03-01 08:05:09", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2024-03-01 08:05:09", DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        // Text that does not fit the pattern gives null rather than throwing.
        assertNull(DateUtils.parseDate("yesterday", "yyyy-MM-dd"));
        // formatDateGmt formats in GMT, so time zero prints as midnight on the epoch day whatever
        // the default zone is.
        assertEquals("1970-01-01 00:00", DateUtils.formatDateGmt(new Date(0), "yyyy-MM-dd HH:mm"));
        // The locale is given as a language code, and fr gives French month names.
        assertEquals("mars", DateUtils.formatDateWithLocale(date, "MMMM", "fr"));
    }

    @Test
    public void hexUtilWithByteConverter() {
        // Bytes print as two lowercase hex digits, and an empty array gives null.
        assertEquals("0a", HexUtil.toHex((byte) 0x0a));
        assertEquals("ff", HexUtil.toHex((byte) 0xff));
        assertEquals("01ab", HexUtil.toHex(new byte[]{1, (byte) 0xab}));
        assertNull(HexUtil.toHex(new byte[0]));
        // An odd trailing digit is dropped, so 01abc gives two bytes.
        assertArrayEquals(new byte[]{1, (byte) 0xab}, HexUtil.hexToBytes("01abc"));
        // parseHexPair reads four digits as an unsigned big-endian 16-bit value: 0102 is 1 * 256 +
        // 2 = 258 and ffff is 65535. 0080 stays 128, with no sign extension.
        assertEquals(258, HexUtil.parseHexPair("0102"));
        assertEquals(65535, HexUtil.parseHexPair("ffff"));
        assertEquals(128, HexUtil.parseHexPair("0080"));
    }
}
