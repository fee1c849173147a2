/*
 * Builds a curve from a parenthesized, comma-separated list of y values and evaluates it, and its
 * slope, through a Spline. The values are set on evenly spaced x positions from 0 to 1. The data
 * is then extended on both sides with copies shifted by one in both x and y, so the spline follows
 * f(x+1) = f(x) + 1 near the ends.
 */
package unnamed;

import java.util.Arrays;

public class SplineCurve extends ParametricFunction {
    public Spline spline;

    public SplineCurve(String expression) {
        this.expression = expression;

        // Length / 2 bounds the value count, since each value takes at least one character plus a
        // separator; copyOf trims the unused tail.
        double[] nodes = new double[expression.length() / 2];
        int start = expression.indexOf('(') + 1;
        int end = expression.indexOf(',', start);
        int count = 0;
        while (end != -1) {
            nodes[count++] = Double.parseDouble(expression.substring(start, end).trim());
            start = end + 1;
            end = expression.indexOf(',', start);
        }
        // The last value ends at the closing parenthesis instead of a comma.
        nodes[count++] = Double.parseDouble(expression.substring(start,
                expression.indexOf(')', start)).trim());

        spline = buildSpline(Arrays.copyOf(nodes, count));
    }

    public static Spline buildSpline(double[] nodes) {
        int count = nodes.length;
        int dimensions = (3 * count) - 2;
        int currentIndex;
        int xVariable = 1;
        double period = xVariable - 0;

        double dx = period / (count - 1);
        double[][] points = new double[dimensions][1];
        double[] abscissas = new double[dimensions];

        for (int store = 0; store < nodes.length; ++store) {
            double y = nodes[store];
            // Original values fill the middle slots, count-1 to 2*count-2. Example: (0, 0.5, 1)
            // gives dx 0.5 and 7 points, x = -1, -0.5, 0, 0.5, 1, 1.5, 2, each with y equal to x.
            points[store + count - 1][0] = y;
            abscissas[store + count - 1] = store * dx + 0;
            if (store > 0) {
                currentIndex = (store + (2 * (count - 1)));
                // Right copy: value y+1 at x+1, placed after the middle block; store 0 is skipped
                // so x = 1 is not duplicated.
                points[currentIndex][0] = y + xVariable;
                abscissas[currentIndex] = abscissas[store + count - 1] + period;

                currentIndex = (store - 1);
                // Left copy: the previous value minus 1, at its x minus 1, filling slots 0 to
                // count-2 in rising x order.
                points[currentIndex][0] = nodes[store - 1] - period;
                abscissas[currentIndex] = abscissas[store + count - 1] - period - dx;
            }
        }
        final Spline spline = new Spline(abscissas, points);

        System.out.println(" 0 " + spline.value(0, 0));
        System.out.println(" 1 " + spline.value(1, 0));

        return spline;
    }

    @Override
    public double evaluate(double x) {
        return spline.value(x, 0);
    }

    @Override
    public double derivative(double x) {
        return spline.slope(x, 0);
    }
}
