/*
 * Checks the declineMath equations for exponential, harmonic and hyperbolic decline against
 * results worked by hand. It covers the constant K from two rates and years, the rate Q at a later
 * year, the cumulative volume Qc, the year an economic limit is reached, rate unit conversion, and
 * the zero that guarded inputs give.
 */
package production.math;

import static org.junit.Assert.*;
import static production.math.declineMath.*;

import org.junit.Test;

/** The decline equations on values worked out by hand. */
public class DeclineMathTest {
    /**
     * Period codes passed as the unit argument; the expected values assume 0, 1 and 2 mean day,
     * month and year.
     */
    private static final int DAILY = 0, MONTHLY = 1, YEARLY = 2;

    @Test
    public void exponential() {
        // 1000 to 500 in a year: K = ln 2
        assertEquals(Math.log(2), computeK(EXPONENTIAL, YEARLY, 0, 1000, 500, 2000, 2001), 1e-12);
        // Two years at K = ln 2 halve 1000 twice: 1000 · e^(-2 ln 2) = 250.
        assertEquals(250.0, computeQ(EXPONENTIAL, YEARLY, 0, Math.log(2), 1000, 2000, 2002), 1e-9);
        // The volume from 1000 down to 500 is (1000 - 500) / K.
        assertEquals(500 / Math.log(2), computeQc(EXPONENTIAL, 0, Math.log(2), 1000, 500), 1e-9);
        // The rate halves each year, 1000, 500, 250, 125, so the limit of 125 is met three years
        // on.
        assertEquals(2003, computeEconomicLimitDate(EXPONENTIAL, YEARLY, 0, Math.log(2), 1000, 125, 2000));
        // per month: K over 12 periods, and Q returned as a yearly volume
        double k = computeK(EXPONENTIAL, MONTHLY, 0, 1000, 500, 2000, 2001);
        assertEquals(Math.log(2) / 12, k, 1e-12);
        // The monthly rate after 12 periods is 500, and 500 · 12 = 6000 is the yearly volume
        // expected.
        assertEquals(6000.0, computeQ(EXPONENTIAL, MONTHLY, 0, k, 1000, 2000, 2001), 1e-9);
        // 1000 falling to 250 over two years matches a halving each year, a decline of 50.
        assertEquals(50.0, computeDecline(1000, 250, 2000, 2002), 1e-9);
    }

    @Test
    public void harmonic() {
        // Harmonic 1000 / (1 + K) = 500 gives K = 1.
        assertEquals(1.0, computeK(HARMONIC, YEARLY, 0, 1000, 500, 2000, 2001), 1e-12);
        assertEquals(1000 / 3.0, computeQ(HARMONIC, YEARLY, 0, 1.0, 1000, 2000, 2002), 1e-9);
        // qi / K · ln(qi / q) = 1000 ln 2.
        assertEquals(1000 * Math.log(2), computeQc(HARMONIC, 0, 1.0, 1000, 500), 1e-9);
        // 1000 / (1 + t) = 250 at t = 3.
        assertEquals(2003, computeEconomicLimitDate(HARMONIC, YEARLY, 0, 1.0, 1000, 250, 2000));
    }

    @Test
    public void hyperbolic() {
        // n = 0.5, 1000 to 250 in a year: K = (4^0.5 - 1) / 0.5 = 2
        assertEquals(2.0, computeK(HYPERBOLIC, YEARLY, 0.5, 1000, 250, 2000, 2001), 1e-12);
        assertEquals(250.0, computeQ(HYPERBOLIC, YEARLY, 0.5, 2.0, 1000, 2000, 2001), 1e-9);
        // qi^n / ((1 - n) K) · (qi^(1-n) - q^(1-n)) = 31.62 · (31.62 - 15.81) = 500.
        assertEquals(500.0, computeQc(HYPERBOLIC, 0.5, 2.0, 1000, 250), 1e-9);
        // The rate 1000 / (1 + t)^2 is 111.1 at t = 2, just above the limit of 111.
        assertEquals(2002, computeEconomicLimitDate(HYPERBOLIC, YEARLY, 0.5, 2.0, 1000, 111, 2000));
        // n = 1 is harmonic, n = 0 exponential
        assertEquals(1000 * Math.log(2), computeQc(HYPERBOLIC, 1, 1.0, 1000, 500), 1e-9);
        assertEquals(Math.log(2), computeK(HYPERBOLIC, YEARLY, 0, 1000, 500, 2000, 2001), 1e-12);
    }

    @Test
    public void ratesConvertBetweenUnits() {
        // The first argument is the unit converted to: 15 a day is 15 · 365 / 12 = 456.25 a month.
        assertEquals(456.25, computeQf(MONTHLY, DAILY, 15), 1e-9);
        assertEquals(10.0, computeQf(DAILY, YEARLY, 3650), 1e-9);
    }

    @Test
    public void guardsGiveZero() {
        // A zero end rate, equal years, a zero start rate, a zero K, a limit equal to the start
        // rate and a zero limit each give 0.
        assertEquals(0.0, computeK(EXPONENTIAL, YEARLY, 0, 1000, 0, 2000, 2001), 0.0);
        assertEquals(0.0, computeK(HARMONIC, YEARLY, 0, 1000, 500, 2001, 2001), 0.0);
        assertEquals(0.0, computeDecline(0, 500, 2000, 2001), 0.0);
        assertEquals(0.0, computeQc(EXPONENTIAL, 0, 0, 1000, 500), 0.0);
        assertEquals(0, computeEconomicLimitDate(EXPONENTIAL, YEARLY, 0, 0.5, 1000, 1000, 2000));
        assertEquals(0, computeEconomicLimitDate(EXPONENTIAL, YEARLY, 0, 0.5, 1000, 0, 2000));
    }
}
